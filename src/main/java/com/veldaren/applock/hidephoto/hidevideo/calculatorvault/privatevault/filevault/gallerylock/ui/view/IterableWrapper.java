/*
 * Keeps one iterable of any element type in a public, mutable field.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** Holds an iterable. */
public abstract class IterableWrapper {
    public Iterable<?> iterable;
}
