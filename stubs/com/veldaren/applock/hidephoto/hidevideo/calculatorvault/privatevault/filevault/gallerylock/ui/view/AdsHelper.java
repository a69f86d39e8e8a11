// Stand-in for the ad service: it loads and shows no ad. Named in the README.
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.app.Activity;
import android.view.ViewGroup;

public class AdsHelper {
    public static void loadBanner(ViewGroup layout, Activity activity) {
    }

    public static void showBanner(ViewGroup layout, Activity activity) {
    }

    public static void showNativeAd(ViewGroup layout, Activity activity) {
    }

    public static void showAd(Activity activity) {
    }

    public static void showInterstitial(Activity activity) {
    }
}
