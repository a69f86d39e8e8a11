/*
 * Rejects a null element with a NullPointerException that names its index, such as "at index 3",
 * and returns a non-null element unchanged.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** ImmutableList holds no null element. */
public final class ElementChecks {
    public static Object checkElement(Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
        return element;
    }
}
