/*
 * Opens a private preferences file named after the app's string resource when the process starts,
 * and keeps it in static fields so any code can read the lock flag, view type and password without
 * a Context. Ad preferences are set up only when a second preferences file leaves its ad switch on
 * or unset.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.other;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AdPrefs;

public class PreferenceManager extends Application {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public static PreferenceManager instance;

    /**
     * These static getters use the preferences field set in onCreate, so calling one before the
     * Application is created throws a NullPointerException.
     */
    public static boolean isLocked() {
        return preferences.getBoolean("lock", false);
    }

    public static String getViewType() {
        return preferences.getString("Type", "grid");
    }

    public static String getPassword() {
        return preferences.getString("txt_password", "7544");
    }

    public static void setPassword(String str) {
        // commit writes synchronously on the calling thread and returns whether it succeeded, but
        // that result is ignored here.
        editor.putString("txt_password", str).commit();
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = preferences.edit();
        // This reads a different file from the one opened above. A missing "SwitchOpenAds" key
        // counts as "on", so ads are initialised by default.
        SharedPreferences prefs = instance.getSharedPreferences("appname_prefs", 0);
        String restoredText = prefs.getString("SwitchOpenAds", "on");
        if (restoredText.equals("on")) {
            PreferenceManager app;
            synchronized (PreferenceManager.class) {
                app = instance;
            }
            AdPrefs.init(app);
        }
    }


}
