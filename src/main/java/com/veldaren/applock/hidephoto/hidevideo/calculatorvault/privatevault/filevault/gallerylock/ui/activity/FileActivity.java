/*
 * Reuses the audio picker's screen, adapter and selection, but fills its list from the external
 * MediaStore files table. A file is listed only if its extension is one of DOCUMENT_EXTENSIONS,
 * and the query returns the newest modification first.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.LockModel;

import java.util.Arrays;
import java.util.List;

/**
 * The documents picker: AudioActivity's screen and move, listing the device's files of the
 * document types that HideActivity shows as files.
 */
public class FileActivity extends AudioActivity {
    public static final List<String> DOCUMENT_EXTENSIONS = Arrays.asList("pdf", "xlsx", "xls", "pptx", "ppt", "docx", "txt", "zip", "rar");

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Cleared first so that only the rows added below remain in the shared list.
        audioList.clear();
        Cursor query = getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_data", "date_modified"}, null, null, "LOWER(date_modified) DESC");
        if (query != null) {
            while (query.moveToNext()) {
                String path = query.getString(0);
                String name = path.substring(path.lastIndexOf('/') + 1);
                // For a name with no dot, lastIndexOf gives -1, so the whole name is compared. The
                // match is case-sensitive: "a.pdf" is kept and "a.PDF" is skipped.
                if (DOCUMENT_EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1))) {
                    LockModel item = new LockModel();
                    item.setImagepath(path);
                    item.setImageName(name);
                    item.setCreateddate(query.getString(1));
                    adapter.addItem(item);
                }
            }
            query.close();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTitleCount(String str) {
        // str is the count passed in by the parent, shown for example as "Files(12)".
        titleText.setText("Files(" + str + ")");
    }
}
