package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** Told of a move's progress. */
public interface MoveAnimationListener {
}
