/*
 * Backs a list with the given array as passed, exposing only the indexes below length. EMPTY is
 * one shared zero-length instance.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** An ImmutableList of the first length elements of an array. */
public class ImmutableListImpl<E> extends ImmutableList<E> {
    public static final ImmutableList<Object> EMPTY = new ImmutableListImpl<>(new Object[0], 0);
    public final transient Object[] array;
    public final transient int length;

    public ImmutableListImpl(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // Checks against length rather than array.length, so slots past length stay out of reach
        // even when the array is larger.
        Checks.checkElementIndex(index, length);
        return (E) array[index];
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public Object[] internalArray() {
        return array;
    }

    @Override
    public int internalArrayStart() {
        // Elements start at index 0 of the array, and internalArrayEnd returns length as the
        // exclusive end.
        return 0;
    }

    @Override
    public int internalArrayEnd() {
        return length;
    }
}
