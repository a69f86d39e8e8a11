package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** Told of a zoom's progress. */
public interface ZoomAnimationListener {
}
