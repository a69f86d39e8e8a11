/*
 * One shared zero-length array, so empty results need no new allocation.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

public final class EmptyCollections {
    public static final Object[] EMPTY = new Object[0];
}
