package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.graphics.Rect;
import android.view.View;

/** A transition framework's hooks. */
public abstract class TransitionImpl {
    /** Sets rect to the view's bounds on screen. */
    public abstract void getBoundsOnScreen(View view, Rect rect);
}
