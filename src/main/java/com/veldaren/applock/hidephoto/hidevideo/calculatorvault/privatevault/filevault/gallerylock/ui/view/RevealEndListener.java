/*
 * When the animator it listens to finishes, it sets the reveal widget's radius to Float.MAX_VALUE.
 * That is Material's invalid-radius marker, so the widget stops clipping to a circle and shows its
 * full bounds.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealEndListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealView;

    public RevealEndListener(FabTransformationBehavior fabTransformationBehavior, CircularRevealWidget view) {
        this.revealView = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Reads the current reveal state, changes only its radius so the center is kept, and
        // passes it back through setRevealInfo so the widget applies it.
        CircularRevealWidget.RevealInfo revealInfo = this.revealView.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        this.revealView.setRevealInfo(revealInfo);
    }
}
