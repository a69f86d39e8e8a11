/*
 * Builds the vault home screen, where each button either opens a named vault folder through
 * openVault or starts the notes, contacts or status screen. openVault makes the folder under
 * external storage's hidden folder and passes its path and a type index to HideActivity. copyFonts
 * runs on every creation but copies the note fonts from assets only when the Font folder did not
 * exist and could be made. Back opens ExitActivity instead of closing the screen.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The vault's home screen, opened after unlock: one entry for each kind of hidden thing. */
public class HomeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_act);
        // Indexes 0 to 3 go with Photos, Videos, Audio and Files and reach HideActivity as the
        // "index" extra.
        findViewById(R.id.photos_button).setOnClickListener(view -> openVault("Photos", 0));
        findViewById(R.id.videos_button).setOnClickListener(view -> openVault("Videos", 1));
        findViewById(R.id.audio_button).setOnClickListener(view -> openVault("Audio", 2));
        findViewById(R.id.files_button).setOnClickListener(view -> openVault("Files", 3));
        findViewById(R.id.notes_button).setOnClickListener(view -> startActivity(new Intent(this, ViewNoteListActivity.class)));
        findViewById(R.id.contacts_button).setOnClickListener(view -> startActivity(new Intent(this, ContactActivity.class)));
        findViewById(R.id.status_button).setOnClickListener(view -> startActivity(new Intent(this, StatusActivity.class)));
        copyFonts();
    }

    /** Once: the note fonts go from the assets to the hidden folder's Font/, where the note screens read them. */
    public void copyFonts() {
        File fonts = new File(Environment.getExternalStorageDirectory() + "/" + AppUtils.getHiddenFolderName(this), "Font");
        // Returns when Font is already a folder, so copying happens once; it also returns if the
        // folder cannot be made. A font that fails to copy is not retried on later launches,
        // because the folder then exists.
        if (fonts.isDirectory() || !fonts.mkdirs()) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (String name : AppUtils.fontFiles) {
            try (InputStream in = getAssets().open("Font/" + name); OutputStream out = new FileOutputStream(new File(fonts, name))) {
                // read returns -1 at end of stream, which ends the loop, and only the bytes
                // actually read are written.
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Makes the vault folder under the hidden folder and opens it in HideActivity. */
    public void openVault(String folder, int index) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + AppUtils.getHiddenFolderName(this), folder);
        // mkdirs returns false when the folder already exists, and the screen opens either way.
        dir.mkdirs();
        startActivity(new Intent(this, HideActivity.class).putExtra("path", dir.getPath()).putExtra("index", index));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen stays open beneath ExitActivity.
        startActivity(new Intent(this, ExitActivity.class));
    }
}
