package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import androidx.core.view.WindowInsetsCompat;

/**
 * Enables the transformation of {@link WindowInsetsCompat} instances.
 */
public interface InsetsTransformer {
    /**
     * Returns a transformed <code>insets</code> object.
     *
     * @param insets A received {@link WindowInsetsCompat}.
     * @return The transformed {@link WindowInsetsCompat}.
     */
    WindowInsetsCompat transform(WindowInsetsCompat insets);
}
