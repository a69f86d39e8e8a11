/*
 * Null-safe equality that delegates to Objects.equals, so two nulls count as equal.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import java.util.Objects;

public final class Util {
    /** Equal, or both null. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
