package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.app.Activity;
import android.content.Intent;

public class ActivityLauncher {
    /** Leaves the splash for the next screen of packageName. */
    public static void launch(Activity activity, String packageName, Intent intent) {
        // With a package set, the intent resolves only to components of packageName.
        intent.setPackage(packageName);
        activity.startActivity(intent);
        // Finishing the splash keeps Back from returning to it.
        activity.finish();
    }
}
