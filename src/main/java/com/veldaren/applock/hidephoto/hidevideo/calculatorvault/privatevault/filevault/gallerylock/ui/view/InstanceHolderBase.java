package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** Base of a holder built around one instance. */
public abstract class InstanceHolderBase {
    protected InstanceHolderBase(Object instance) {
    }
}
