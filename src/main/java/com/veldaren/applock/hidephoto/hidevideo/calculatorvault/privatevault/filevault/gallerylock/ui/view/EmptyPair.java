/*
 * Offers a shared instance, EMPTY, built by passing EmptyCollections.EMPTY and 0 to the
 * PairCollection constructor.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

public class EmptyPair extends PairCollection<Object, Object> {
    public static final EmptyPair EMPTY = new EmptyPair();

    public EmptyPair() {
        super(EmptyCollections.EMPTY, 0);
    }
}
