package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** Base of the iterators over wrapped iterables. */
public abstract class BaseIterator {
}
