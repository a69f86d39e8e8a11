package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** Creates instances of T. */
public interface InstanceCreator<T> {
}
