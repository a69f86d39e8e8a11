package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.google.common.collect.UnmodifiableIterator;

import java.util.AbstractCollection;

/** An immutable collection over a part of an array of elements. */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {
    public abstract ImmutableList<E> asList();

    /** Whether this is a view into a larger collection's array. */
    public abstract boolean isPartialView();

    public abstract UnmodifiableIterator<E> unmodifiableIterator();

    /** Copies the elements into dst from offset and returns the offset after them. */
    public abstract int copyIntoArray(Object[] dst, int offset);

    /**
     * The elements are internalArray() from internalArrayStart() up to, but not including,
     * internalArrayEnd().
     */
    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    /** Collects elements in contents; forceCopy is set once contents is shared with a built collection. */
    public abstract static class Builder<E> {
        public Object[] contents;
        public int size;
        public boolean forceCopy;

        public Builder(int initialCapacity) {
            contents = new Object[initialCapacity];
        }
    }

    public static final class BuilderCapacity {
        /** At least minCapacity: the old capacity grown by half, or the next power of two. */
        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            // Grows by half plus one: 10 becomes 16, and 0 becomes 1.
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                // When that is too small, takes the power of two at or above minCapacity: 17 gives
                // 32, and 16 gives 16.
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            // A negative value means the int overflowed, so the capacity stops at
            // Integer.MAX_VALUE.
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
    }
}
