/*
 * Property whose value is the view's screen-reader-focusable flag from
 * View.isScreenReaderFocusable, returned boxed as a Boolean.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.view.View;

public class ScreenReaderFocusableTag extends ViewAccessibilityCompat.Property {
    public ScreenReaderFocusableTag(int key, Class cls, int i) {
        super(key, cls, i);
    }

    @Override
    public Object getValue(View view) {
        return view.isScreenReaderFocusable();
    }
}
