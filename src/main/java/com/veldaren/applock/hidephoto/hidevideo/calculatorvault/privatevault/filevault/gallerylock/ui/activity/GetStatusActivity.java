package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;

import java.io.File;

/**
 * The statuses in WhatsApp's status folder, on StatusActivity's screen; the viewer offers to
 * download them. Returns RESULT_OK so that the saved list reloads.
 */
public class GetStatusActivity extends StatusActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        findViewById(R.id.add_img).setVisibility(View.GONE);
        setResult(RESULT_OK, getIntent());
    }

    @Override
    public File statusFolder() {
        return altStatusDir.exists() ? altStatusDir : whatsappStatusDir;
    }

    @Override
    public String img() {
        return "1";
    }
}
