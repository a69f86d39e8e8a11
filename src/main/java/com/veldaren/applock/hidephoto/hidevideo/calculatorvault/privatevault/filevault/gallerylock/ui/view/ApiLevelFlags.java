/*
 * Exposes a single constant that is true when the device runs API level 27 or later.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.os.Build;

public interface ApiLevelFlags {
    boolean IS_API_27_OR_LATER = (Build.VERSION.SDK_INT >= 27);
}
