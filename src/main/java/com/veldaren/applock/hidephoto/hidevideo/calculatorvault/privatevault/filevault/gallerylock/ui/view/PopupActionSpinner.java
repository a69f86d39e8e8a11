/*
 * Extends the compat Spinner so that a click first notifies the TouchInterceptor, if one is set,
 * and then opens the dropdown through the normal click path.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** A Spinner that tells its TouchInterceptor when it is opened; spinners holds its group. */
public class PopupActionSpinner extends AppCompatSpinner {
    public TouchInterceptor touchInterceptor;
    public PopupActionSpinner[] spinners;

    public PopupActionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // With no interceptor set it behaves as a plain spinner.
        if (touchInterceptor != null) {
            touchInterceptor.onTouchIntercepted(this);
        }
        // Runs after the notification, so the interceptor sees the click before the popup opens.
        return super.performClick();
    }
}
