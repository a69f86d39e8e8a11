package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/**
 * Enables the transformation of {@link InsetsCompat} instances.
 */
public interface InsetsTransformer {
    /**
     * Returns a transformed <code>insets</code> object.
     *
     * @param insets A received {@link InsetsCompat}.
     * @return The transformed {@link InsetsCompat}.
     */
    InsetsCompat transform(InsetsCompat insets);
}
