// Stand-in for the ad service's start-up: it starts no ad service. Named in the README.
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.app.Application;

public class AdPrefs {
    public static void init(Application application) {
    }
}
