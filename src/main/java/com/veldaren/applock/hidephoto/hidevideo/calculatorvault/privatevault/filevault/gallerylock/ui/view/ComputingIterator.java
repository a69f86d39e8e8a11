/*
 * Implements a lazily computed iterator over the pieces of a split text. hasNext computes the
 * following piece only when needed and caches it in next, and next hands that piece out and resets
 * the state so the following call computes again. The state field moves between NOT_READY, READY,
 * DONE and FAILED. FAILED is set while computeNext runs, so if it throws, the iterator stays
 * FAILED and any later hasNext throws. computeNext reads and advances offset, limit and the
 * trimming and omission settings, which it reaches through this instance viewed as a split
 * iterator.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ComputingIterator<T> implements Iterator<T> {
    @NullableDecl
    public T next;

    public State state = State.NOT_READY;

    public final boolean hasNext() {
        // A computeNext that threw leaves the state FAILED, and iteration cannot resume from it.
        if (!(state != State.FAILED)) {
            throw new IllegalStateException();
        }
        switch (state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
        }
        // NOT_READY is the only case left at this point, so the next piece is computed now.
        return tryToComputeNext();
    }

    private boolean tryToComputeNext() {
        // If computeNext throws, the state stays FAILED, and hasNext reports this on its next
        // call.
        state = State.FAILED; // temporary pessimism
        next = computeNext();
        // computeNext signals the end by setting DONE itself; in every other case the piece it
        // returned becomes the cached next element.
        if (state != State.DONE) {
            state = State.READY;
            return true;
        }
        return false;
    }

    /** Computes the next piece of the split text, or marks the iteration as done when none is left. */
    @SuppressWarnings("unchecked")
    private T computeNext() {
        TextSplitter.SplitIterator iterator = (TextSplitter.SplitIterator) this;
        // start marks where the current piece begins; offset is where the next separator search
        // begins, and -1 means the text is used up.
        int start = iterator.offset;
        while (iterator.offset != -1) {
            SeparatorSplitIterator separatorIterator = (SeparatorSplitIterator) iterator;
            int end = separatorIterator.strategy.separator.indexIn(separatorIterator.toSplit, iterator.offset);
            // With no further separator, this piece runs to the end of the text, and the loop ends
            // after it.
            if (end == -1) {
                end = iterator.toSplit.length();
                iterator.offset = -1;
            } else {
                iterator.offset = end + 1;
            }
            if (iterator.offset == start) {
                // An empty match; step past it
                iterator.offset++;
                if (iterator.offset > iterator.toSplit.length()) {
                    iterator.offset = -1;
                }
                continue;
            }
            // Trims matching characters from both ends of the piece; the bounds keep start at or
            // below end, so an all-trimmed piece becomes empty rather than inverted.
            while (start < end && iterator.trimmer.matches(iterator.toSplit.charAt(start))) {
                start++;
            }
            while (end > start && iterator.trimmer.matches(iterator.toSplit.charAt(end - 1))) {
                end--;
            }
            // When empty pieces are omitted, the next piece starts at the new offset and the
            // search goes on from there.
            if (iterator.omitEmptyStrings && start == end) {
                start = iterator.offset;
                continue;
            }
            // limit counts the pieces still allowed. At 1, the left trim already applied stays,
            // only the right end of the remaining text is trimmed, and iteration finishes after
            // this piece.
            if (iterator.limit == 1) {
                // The last piece takes the rest of the text
                end = iterator.toSplit.length();
                iterator.offset = -1;
                while (end > start && iterator.trimmer.matches(iterator.toSplit.charAt(end - 1))) {
                    end--;
                }
            } else {
                iterator.limit--;
            }
            return (T) iterator.toSplit.subSequence(start, end).toString();
        }
        // Reached once offset is -1, after the final piece was returned by an earlier call.
        state = State.DONE;
        return null;
    }

    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to NOT_READY makes the following hasNext compute a fresh piece; clearing next
        // drops the iterator's reference to the value handed out.
        state = State.NOT_READY;
        T result = next;
        next = null;
        return result;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public enum State {

        READY,

        NOT_READY,

        DONE,

        FAILED,
    }
}
