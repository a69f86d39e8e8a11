/*
 * Splash screen that animates the logo and gates entry on runtime permissions. On API level 29 and
 * below it needs external storage read and write plus contacts read and write; above 29 only
 * storage read and contacts read. When all are already granted it launches CalcualtorLockActivity
 * through ActivityLauncher; otherwise it requests them with code 100 or 200, and
 * onRequestPermissionsResult launches only if every requested permission was granted. If any is
 * denied nothing more happens and the splash stays open.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ActivityLauncher;

public class SplshActivity extends Activity {

    public ImageView logo_s;

    public Animation top;


    //check internet is available or not
    public boolean isNetworkAvailable() {

        ConnectivityManager cmr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cmr.getActiveNetworkInfo();

        return (info != null && info.isConnectedOrConnecting());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_act);

        logo_s = (ImageView) findViewById(R.id.imageView);
        TextView textView = (TextView) findViewById(R.id.textView);
        top = AnimationUtils.loadAnimation(this, R.anim.top);
        AnimationUtils.loadAnimation(this, R.anim.bottom);
        // Only the top animation is attached; it plays on the logo while permissions are checked.
        logo_s.setAnimation(top);

        boolean permission;
        if (Build.VERSION.SDK_INT <= 29) {
            int perm_1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int perm_2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS);
            int perm_3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_CONTACTS);
            int perm_4 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // 0 is PackageManager.PERMISSION_GRANTED, so all four must be granted for the launch
            // path.
            permission = perm_1 == 0
                    && perm_2 == 0 && perm_3 == 0 && perm_4 == 0;
        } else {
            int perm_1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int perm_2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS);
            permission = perm_1 == 0
                    && perm_2 == 0;
        }


        if (permission) {
            ActivityLauncher.launch(SplshActivity.this, getPackageName(), new Intent(SplshActivity.this, CalcualtorLockActivity.class));
        } else {
            if (Build.VERSION.SDK_INT <= 29) {
                // Code 100 marks the four-permission request; onRequestPermissionsResult reads
                // results in this array's order.
                ActivityCompat.requestPermissions(SplshActivity.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 100);
            } else {

                // Code 200 marks the two-permission request used above API level 29.
                ActivityCompat.requestPermissions(SplshActivity.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_CONTACTS
                }, 200);
            }


        }

    }


    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        switch (code) {
            case 100:
                if (grantResults.length > 0) {
                    // Permission
                    boolean READ_EXTERNAL_STORAGE = grantResults[0] == 0;
                    boolean READ_CONTACTS = grantResults[1] == 0;
                    boolean WRITE_CONTACTS = grantResults[2] == 0;
                    boolean WRITE_EXTERNAL_STORAGE = grantResults[3] == 0;

                    if (READ_EXTERNAL_STORAGE && READ_CONTACTS && WRITE_CONTACTS && WRITE_EXTERNAL_STORAGE) {

                        // Both branches launch the same screen, so network state does not change
                        // the outcome.
                        if (isNetworkAvailable()) {
                            ActivityLauncher.launch(SplshActivity.this, getPackageName(), new Intent(SplshActivity.this, CalcualtorLockActivity.class));
                        } else {
                            ActivityLauncher.launch(SplshActivity.this, getPackageName(), new Intent(SplshActivity.this, CalcualtorLockActivity.class));
                        }

                    }
                }
                break;
            case 200:
                if (grantResults.length > 0) {
                    // Index 0 is storage read and 1 is contacts read, matching the code 200
                    // request.
                    boolean READ_EXTERNAL_STORAGE = grantResults[0] == 0;
                    boolean READ_CONTACTS = grantResults[1] == 0;

                    if (READ_EXTERNAL_STORAGE && READ_CONTACTS) {

                        if (isNetworkAvailable()) {
                            ActivityLauncher.launch(SplshActivity.this, getPackageName(), new Intent(SplshActivity.this, CalcualtorLockActivity.class));
                        } else {
                            ActivityLauncher.launch(SplshActivity.this, getPackageName(), new Intent(SplshActivity.this, CalcualtorLockActivity.class));
                        }

                    }
                }
        }
    }

}
