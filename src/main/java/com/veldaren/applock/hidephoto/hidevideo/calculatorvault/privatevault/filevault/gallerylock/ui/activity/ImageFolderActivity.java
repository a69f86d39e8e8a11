/*
 * Lists the device's image albums in a two-column grid and opens the chosen album's images in
 * ImageActivity for hiding. loadFolders queries the media store for images, newest modified first,
 * builds a LockModel for each row, and groups the rows into FolderModel albums, finding an album
 * it has already seen through list equality. A folder click hands that album's image list to
 * ImageActivity through the static AppUtils.lockModels and forwards the "path" extra. When
 * ImageActivity returns RESULT_OK for request 100, the albums are reloaded and this activity
 * finishes with the same result.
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
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.FolderAdapter;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AdsHelper;

import java.util.ArrayList;

public class ImageFolderActivity extends AppCompatActivity {

    public RecyclerView folderRecyclerView;
    public ProgressDialog loadingDialog;
    public ArrayList<FolderModel> folders;
    public FolderAdapter folderAdapter;
    public ImageView backButton;

    // Groups all images from the media store into folders by bucket
    public void loadFolders() {

        // Each call starts from new lists and a new adapter, so reloading replaces the whole album
        // set rather than adding to it.
        folders = new ArrayList();
        // Holds each album already seen in this load, used only to decide whether a row starts a
        // new album or joins one.
        ArrayList arrayList2 = new ArrayList();
        this.folderAdapter = new FolderAdapter(this.folders, this);
        folderRecyclerView.setAdapter(this.folderAdapter);
        // Rows come back sorted by modification date, newest first, so the first row of each
        // bucket becomes that album's path and the list order within each album is newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "title", "datetaken", "date_modified", "bucket_display_name", "bucket_id", "_id"}, null, null, "LOWER(date_modified) DESC");
        if (cursor != null) {
            int index = cursor.getColumnIndex("bucket_display_name");
            int id = cursor.getColumnIndex("bucket_id");
            int title = cursor.getColumnIndex("title");
            int cursorIndexDuration = cursor.getColumnIndex("duration");
            for (int index2 = 0; index2 < cursor.getCount(); index2++) {
                cursor.moveToPosition(index2);
                String folderdate = cursor.getString(cursor.getColumnIndexOrThrow("datetaken"));
                String imagedate = cursor.getString(cursor.getColumnIndexOrThrow("date_modified"));
                String name = cursor.getString(title);
                String imagepath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                String imageid = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                try {
                    LockModel lockModel = new LockModel();

                    lockModel.setImagepath(imagepath);
                    lockModel.setImageName(name);
                    // A missing modification date falls back to the current time in seconds, the
                    // same unit the media store uses for date_modified.
                    if (imagedate == null) {
                        lockModel.setCreateddate(String.valueOf(System.currentTimeMillis() / 1000));
                    } else {
                        lockModel.setCreateddate(imagedate);
                    }
                    lockModel.setAlbumname(cursor.getString(index));
                    lockModel.setAlbumid(cursor.getString(id));


                    ArrayList listdata = new ArrayList<LockModel>();
                    FolderModel folderModel = new FolderModel();
                    folderModel.setAlbumid(cursor.getString(id));
                    folderModel.setAlbumname(cursor.getString(index));
                    folderModel.setAlbumpath(imagepath);
                    // Whether a row joins an existing album depends on how FolderModel defines
                    // equals, since a fresh FolderModel is built for every row before the lookup.
                    if (!arrayList2.contains(folderModel)) {
                        // The first image of an album starts its list. Later images are added to
                        // the stored model's list, not to the temporary one built for the lookup.
                        listdata.add(lockModel);
                        folderModel.setPhotosDatas(listdata);
                        arrayList2.add(folderModel);
                        folderAdapter.addFolder(folderModel);

                    } else if (arrayList2.indexOf(folderModel) != -1) {

                        FolderModel folderModel1 = (FolderModel) arrayList2.get(arrayList2.indexOf(folderModel));
                        folderModel1.getPhotosDatas().add(lockModel);
                    }

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            cursor.close();
        }
        // The click listener is attached only after all rows have been grouped.
        this.folderAdapter.folderClickListener = new folderclick();
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        try {
            super.onActivityResult(paramInt1, paramInt2, paramIntent);
            // Request 100 matches the one used when opening ImageActivity, and -1 is RESULT_OK,
            // which ImageActivity sets after hiding or on an empty path.
            if (paramInt1 == 100 && paramInt2 == -1) {
                loadFolders();
                setResult(-1, getIntent());
                finish();
            }
        } catch (Exception exception) {
        }
    }

    private class folderclick implements FolderAdapter.OnFolderClickListener {

        @Override
        public void onFolderClick(int position) {
            Intent intent = new Intent(ImageFolderActivity.this, ImageActivity.class);
            // The album's image list travels through a static field rather than the intent, so it
            // must be set before ImageActivity starts.
            AppUtils.lockModels = folders.get(position).getPhotosDatas();
            intent.putExtra("path", getIntent().getStringExtra("path"));
            intent.putExtra("folder", folders.get(position).getAlbumname());
            // Forwards the destination path and the album name, which ImageActivity shows in its
            // title.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.folder_act);
        AdsHelper.loadBanner((LinearLayout) findViewById(R.id.banner_ads_layout),this);
        loadingDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        loadingDialog.setMessage("Loading.....");


        folderRecyclerView = (RecyclerView) findViewById(R.id.folder_recycle_view);
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                onBackPressed();
            }
        });

        // Shows the albums two per row.
        folderRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // onCreate already runs on the UI thread, so runOnUiThread calls loadFolders immediately,
        // and the media query runs on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadFolders();
            }
        });
    }
}
