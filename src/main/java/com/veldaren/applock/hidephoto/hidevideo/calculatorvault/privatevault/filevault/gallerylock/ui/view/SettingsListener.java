/*
 * Declares a deprecated callback for visibility and scale changes.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

@Deprecated
public interface SettingsListener {
    void onVisibilityChanged(boolean visible);

    void onScaleChanged(float scale);
}
