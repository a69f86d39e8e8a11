/*
 * Pairs an IterableWrapper with an iterator that is taken from the wrapper's iterable once, at
 * construction, and kept alongside it.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import java.util.Iterator;

public class WrappedIterator extends BaseIterator {

    public final IterableWrapper wrapper;
    public final Iterator iterator;

    public WrappedIterator(IterableWrapper wrapper){
        super();
        this.wrapper = wrapper;
        this.iterator = wrapper.iterable.iterator();
    }
}
