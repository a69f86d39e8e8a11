package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** A collection of key and value pairs over an array of entries. */
public abstract class PairCollection<K, V> {
    protected PairCollection(Object[] entries, int size) {
    }
}
