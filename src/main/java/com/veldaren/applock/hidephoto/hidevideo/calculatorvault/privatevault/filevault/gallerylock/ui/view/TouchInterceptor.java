package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.view.View;

/** Told when a PopupActionSpinner is touched, before its popup opens. */
public interface TouchInterceptor {
    /**
     * Called before the popup opens, with the touched spinner as view.
     */
    void onTouchIntercepted(View view);
}
