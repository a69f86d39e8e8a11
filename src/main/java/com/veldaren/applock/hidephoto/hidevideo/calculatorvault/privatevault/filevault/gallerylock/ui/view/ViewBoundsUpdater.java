/*
 * Delays a call to target.getBoundsOnScreen(view, rect) as a Runnable, so the rect is filled when
 * the runnable runs, not when it is built.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.graphics.Rect;
import android.view.View;

public class ViewBoundsUpdater implements Runnable {
    public final TransitionImpl target;
    public final View view;
    public final Rect rect;

    public ViewBoundsUpdater(SpecialEffectsHandler renderEffect, TransitionImpl target, View view, Rect rect) {
        this.target = target;
        this.view = view;
        this.rect = rect;
    }

    @Override
    public void run() {
        target.getBoundsOnScreen(this.view, this.rect);
    }
}
