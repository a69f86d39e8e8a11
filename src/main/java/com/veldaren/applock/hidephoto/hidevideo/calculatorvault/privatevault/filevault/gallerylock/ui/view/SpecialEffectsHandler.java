package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** Runs the special effects of a fragment transaction. */
public abstract class SpecialEffectsHandler {
}
