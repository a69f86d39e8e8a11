package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** Told of a fling's progress. */
public interface FlingAnimationListener {
}
