/*
 * Thin static wrappers over Guava; each one throws whatever the Guava method throws.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

/** ImmutableList's checks: Guava's Objects.equal and index Preconditions. */
public final class Checks {
    public static boolean equal(Object first, Object second) {
        // Null-safe: equal(null, null) is true.
        return Objects.equal(first, second);
    }

    public static void checkPositionIndex(int index, int size) {
        // Accepts 0 through size inclusive, so index 5 passes for size 5; any other value throws
        // IndexOutOfBoundsException.
        Preconditions.checkPositionIndex(index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Requires 0 <= start <= end <= size.
        Preconditions.checkPositionIndexes(start, end, size);
    }

    public static void checkElementIndex(int index, int size) {
        // Accepts 0 through size - 1, so index 5 fails for size 5.
        Preconditions.checkElementIndex(index, size);
    }
}
