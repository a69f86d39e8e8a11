/*
 * Walks a list with a single cursor, position, that sits between elements. next reads at the
 * cursor and then moves right; previous moves left and then reads. Subclasses supply only get.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

/** A list iterator over positions 0 to size - 1, reading each element with get. */
public abstract class IndexedListIterator<E> extends UnmodifiableListIterator<E> {
    public final int size;
    public int position;

    public IndexedListIterator(int size, int position) {
        // The start may equal size, which puts the cursor after the last element, but it may not
        // exceed size.
        Checks.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    public abstract E get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: at position 2 it reads get(2) and leaves the cursor at 3.
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: at position 3 it moves to 2 and reads get(2), so next followed by
        // previous returns the same element.
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start.
        return position - 1;
    }
}
