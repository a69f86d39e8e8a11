/*
 * Lists the device's videos grouped into albums in a two-column grid, built from one MediaStore
 * query sorted by modification date, newest first. Each row becomes a LockModel item that is added
 * to its album's FolderModel, and each new album goes to the adapter as soon as it is found.
 * Tapping a folder hands that album's items to VideoActivity through the static
 * AppUtils.lockModels and starts it for a result. When VideoActivity reports success, this
 * activity reloads, passes success on to its own caller and closes.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.FolderModel;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.LockModel;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AdsHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.FolderAdapter;

import java.util.ArrayList;

public class VideoFolderActivity extends AppCompatActivity {

    public RecyclerView folderRecyclerView;

    public ProgressDialog progressDialog;

    /**
     * The click handler looks folders up in this list by the adapter position it receives.
     */
    public ArrayList<FolderModel> folders;

    public FolderAdapter adapter;

    public ImageView backButton;

    /**
     * Builds a new list and adapter on every call, so a reload replaces what the grid shows
     * instead of adding to it.
     */
    public void loadFolders() {
        this.folders = new ArrayList<>();
        FolderAdapter folderAdapter = new FolderAdapter(this.folders, this);
        this.adapter = folderAdapter;
        this.folderRecyclerView.setAdapter(folderAdapter);
        // Local list with one FolderModel per album; the contains and indexOf lookups below run
        // against it and match albums through FolderModel's equals.
        ArrayList<FolderModel> imagelistfolder = new ArrayList<>();

        String[] strArr = {"_data", "title", "datetaken", "date_modified", "bucket_display_name", "bucket_id", "_id", "duration"};
        // Because of the sort order, the first row seen for an album is its newest video, and that
        // row's path becomes the folder's albumpath; later rows of the album only join its list.
        Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, strArr, null, null, "LOWER(date_modified) DESC");
        if (query != null) {
            // These four column indexes are resolved once, outside the loop; the other columns are
            // resolved on every row.
            int columnIndexOrThrow = query.getColumnIndex("bucket_display_name");
            int columnIndexOrThrow2 = query.getColumnIndex("bucket_id");
            int columnIndexOrThrow3 = query.getColumnIndex("title");
            int columnIndexOrThrow4 = query.getColumnIndex("duration");
            // Walks the rows by position; moveToPosition is needed because a new cursor starts
            // before its first row.
            for (int i = 0; i < query.getCount(); i++) {
                query.moveToPosition(i);
                query.getString(query.getColumnIndexOrThrow("datetaken"));
                String string2 = query.getString(query.getColumnIndexOrThrow("date_modified"));
                String string3 = query.getString(columnIndexOrThrow3);
                String abspath = query.getString(query.getColumnIndexOrThrow("_data"));
                query.getString(query.getColumnIndexOrThrow("_id"));
                // A failure on one row is caught here, so the remaining videos still load.
                try {
                    LockModel imageModel = new LockModel();
                    imageModel.setImagepath(abspath);
                    imageModel.setImageName(string3);
                    // Rows without a modification date are stamped with the current time in
                    // seconds, as date_modified is, so they never carry a null date.
                    if (string2 == null) {
                        imageModel.setCreateddate(String.valueOf(System.currentTimeMillis() / 1000));
                    } else {
                        imageModel.setCreateddate(string2);
                    }
                    imageModel.setAlbumname(query.getString(columnIndexOrThrow));
                    imageModel.setAlbumid(query.getString(columnIndexOrThrow2));
                    // The raw duration column is passed through AppUtils.formatDuration before it
                    // is stored on the item.
                    imageModel.setDuration(AppUtils.formatDuration(query.getLong(columnIndexOrThrow4)));
                    // A fresh list and folder are built for every row but kept only when the row
                    // starts a new album; for example, rows A1, B1, A2 give folder A with [A1, A2]
                    // and folder B with [B1], in that order.
                    ArrayList<LockModel> imagelistamodel = new ArrayList<>();
                    FolderModel folderModel = new FolderModel();
                    folderModel.setAlbumid(query.getString(columnIndexOrThrow2));
                    folderModel.setAlbumname(query.getString(columnIndexOrThrow));
                    folderModel.setAlbumpath(abspath);

                    // Group videos by album: a new album gets its own folder entry
                    if (!imagelistfolder.contains(folderModel)) {
                        imagelistamodel.add(imageModel);
                        folderModel.setPhotosDatas(imagelistamodel);
                        imagelistfolder.add(folderModel);
                        this.adapter.addFolder(folderModel);
                    } else {
                        // indexOf finds the album's stored entry, so the video joins that entry's
                        // list and not the new folderModel, which is dropped.
                        int i2 = imagelistfolder.indexOf(folderModel);
                        if (i2 != -1) {
                            imagelistfolder.get(i2).getPhotosDatas().add(imageModel);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            query.close();
        }
        // The listener is set after loading, so each reload installs it again on the new adapter.
        this.adapter.folderClickListener = new FolderAdapter.OnFolderClickListener() {
            @Override
            public void onFolderClick(int i) {
                Intent intent = new Intent(VideoFolderActivity.this, VideoActivity.class);
                // The album's videos travel through a shared static field and not through the
                // intent, so VideoActivity reads whatever the last click stored there.
                AppUtils.lockModels = VideoFolderActivity.this.folders.get(i).getPhotosDatas();
                // The path extra this activity was started with is forwarded unchanged, together
                // with the album name.
                intent.putExtra("path", VideoFolderActivity.this.getIntent().getStringExtra("path"));
                intent.putExtra("folder", VideoFolderActivity.this.folders.get(i).getAlbumname());
                VideoFolderActivity.this.startActivityForResult(intent, 100);
            }
        };
    }

    /**
     * Runs the same back handling as the back button's listener.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        try {
            super.onActivityResult(i, i2, intent);
            // 100 matches the request code used for VideoActivity, and -1 is Activity.RESULT_OK.
            if (i == 100 && i2 == -1) {
                loadFolders();
                // Success is returned with this activity's own start intent, so the caller gets
                // its original extras back in the result.
                setResult(-1, getIntent());
                finish();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.folder_act);
        AdsHelper.loadBanner((LinearLayout) findViewById(R.id.banner_ads_layout), this);
        this.progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        this.progressDialog.setMessage("Loading.....");
        this.folderRecyclerView = (RecyclerView) findViewById(R.id.folder_recycle_view);
        // Two folders per row.
        this.folderRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.backButton.setImageResource(R.drawable.ic_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoFolderActivity.this.onBackPressed();
            }
        });
        // The MediaStore query runs synchronously on the main thread as part of creation.
        loadFolders();
    }
}
