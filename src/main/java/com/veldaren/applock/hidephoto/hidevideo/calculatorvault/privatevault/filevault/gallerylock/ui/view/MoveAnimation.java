package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** A move of the image. */
public class MoveAnimation {
    public MoveAnimationListener listener;
}
