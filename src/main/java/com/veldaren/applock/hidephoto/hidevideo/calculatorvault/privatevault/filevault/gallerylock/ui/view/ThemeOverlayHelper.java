/*
 * Builds a context that applies the theme overlay named by materialThemeOverlay, read from the
 * given attributes and default style. If an overlay is set and the context is not already a
 * wrapper with that same theme, it wraps the context with the overlay. It then reapplies the
 * view's own theme (android:theme, else the app-namespace theme attribute) with force on, so those
 * values win over the overlay's. Otherwise the original context is returned unchanged.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;

public class ThemeOverlayHelper {

    public static final int[] themeAttrs =
            new int[]{
                    android.R.attr.theme, R.attr.theme
            };

    public static final int[] overlayAttrs =
            new int[]{
                    R.attr.materialThemeOverlay
            };

    public static Context createOverlayContext(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {

        TypedArray overlayAttr =
                context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);

        int themeOverlayId = overlayAttr.getResourceId(0, 0);

        // Recycled as soon as the id is read; the array must not be used afterwards.
        overlayAttr.recycle();

        boolean hasOverlay =
                !(context instanceof ContextThemeWrapper)
                        || ((ContextThemeWrapper) context).getThemeResId() != themeOverlayId;

        if (themeOverlayId != 0 && hasOverlay) {
            Context overlayContext = new ContextThemeWrapper(context, themeOverlayId);

            TypedArray themeAttr = context.obtainStyledAttributes(attrs, themeAttrs);

            int themeResId = themeAttr.getResourceId(0, 0);
            int appThemeResId = themeAttr.getResourceId(1, 0);

            themeAttr.recycle();

            themeResId = themeResId != 0 ? themeResId : appThemeResId;

            if (themeResId != 0) {
                overlayContext.getTheme().applyStyle(themeResId, true);
            }

            return overlayContext;
        }

        return context;
    }
}
