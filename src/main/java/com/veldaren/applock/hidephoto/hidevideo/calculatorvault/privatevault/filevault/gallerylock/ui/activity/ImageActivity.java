/*
 * Shows one album's images in a three-column grid, lets the user pick some or all of them, and
 * moves the picked files into the folder named by the "path" extra. The selectedImages and
 * allImages fields are shared with PhotoAdapter: each change replaces or edits a list, and then
 * refreshSelection hands both references to the adapter and redraws the "folder(selected/total)"
 * title. The hide button finishes at once with result -1 when "path" is empty; otherwise it runs
 * HideFilesTask. That task tries to rename or copy each file in the background, then drops the
 * moved items, requests a media scan and finishes. Grid loading and item clicks are handled by
 * PhotoGridLoader, PhotoListLoader and ItemClickHandler, which receive this activity.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.LockModel;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.PhotoGridLoader;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.PhotoListLoader;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ItemClickHandler;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.RemoveItemRunnable;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.StringHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AdsHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.PhotoAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageActivity extends AppCompatActivity {

    public RecyclerView photoRecyclerView;
    public PhotoAdapter adapter;
    /**
     * Select-all, clear and the end of hiding each assign a new list here instead of clearing the
     * old one, so the adapter only sees the change after refreshSelection copies the reference.
     */
    public ArrayList<LockModel> selectedImages;
    public ArrayList<LockModel> allImages;
    public LinearLayout hideButton;
    public ImageView allSelectButton,backButton;
    public TextView titleText;
    public ProgressDialog progressDialog;
    /**
     * Decides which branch the select-all button takes and which icon it shows, ic_check_circle
     * when true and ic_circle when false.
     */
    public boolean allSelected=false;
    /**
     * Set to true by select-all, and to false by clearing the selection and by the end of hiding.
     */
    public boolean pendingRefresh = true;

    /**
     * Pushes both current list references into the adapter before redrawing. The redraw is posted
     * to the RecyclerView's queue so it runs after any layout pass in progress, and the title is
     * rebuilt on the UI thread from the selected list and the total count.
     */
    public void refreshSelection() {
        adapter.selectedItems = selectedImages;
        adapter.items = allImages;
        photoRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = StringHelper.newBuilder("");
                StringHelper.appendCount(selectedImages, builder, "/");
                setTitleText(builder.append(allImages.size()).toString());
            }
        });
    }

    /**
     * Puts the given text in brackets after the "folder" extra; for example "3/10" with folder
     * "Camera" gives "Camera(3/10)". If the extra is missing, StringBuilder appends the word
     * "null" in its place.
     */
    public void setTitleText(String paramString) {
        this.titleText.setText((new StringBuilder()).append(getIntent().getStringExtra("folder")).append("(").append(paramString).append(")").toString());
    }

    public void back(View paramView) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.photo_activity);
        AdsHelper.loadBanner((LinearLayout) findViewById(R.id.banner_ads_layout),this);
        TextView textView = (TextView) findViewById(R.id.title_text);
        this.titleText = textView;
        photoRecyclerView = (RecyclerView) findViewById(R.id.photo_recycle_view);
        // Lays the images out in a grid three columns wide.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        this.allSelectButton = (ImageView) findViewById(R.id.all_select);
        this.hideButton = (LinearLayout) findViewById(R.id.hide_button);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                onBackPressed();
            }
        });

        hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                // Hiding needs at least one selected image; with none, a toast is shown and
                // nothing else happens.
                if (selectedImages.size() != 0) {


                    // With an empty destination path, no files are moved and the caller just gets
                    // RESULT_OK (-1).
                    if (getIntent().getStringExtra("path").equals("")) {
                        Intent intent = getIntent();
                        setResult(-1, intent);
                        finish();
                    } else {
                        // The task keeps this exact list reference, so any item indexes it reports
                        // refer to positions in this list.
                        new HideFilesTask(selectedImages).execute(new Void[0]);


                    }
                } else {
                    Toast.makeText(ImageActivity.this, "Please Choose File", Toast.LENGTH_SHORT).show();
                }

            }
        });
        this.allSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                if (!allSelected) {
                    // Select-all copies every item of allImages into a fresh list, so later
                    // removals from one list do not change the other.
                    selectedImages = new ArrayList<LockModel>();

                    allSelected = true;
                    pendingRefresh = true;
                    for (int i = 0; i < allImages.size(); i++) {
                        selectedImages.add(allImages.get(i));
                    }
                    StringBuilder builder = StringHelper.newBuilder("");
                    StringHelper.appendCount(selectedImages, builder, "/");
                    setTitleText(builder.append(allImages.size()).toString());
                    refreshSelection();
                    allSelectButton.setImageResource(R.drawable.ic_check_circle);
                } else {
                    allSelected = false;
                    pendingRefresh = false;
                    selectedImages = new ArrayList<LockModel>();
                    StringBuilder builder = StringHelper.newBuilder("");
                    StringHelper.appendCount(selectedImages, builder, "/");
                    setTitleText(builder.append(allImages.size()).toString());
                    refreshSelection();
                    allSelectButton.setImageResource(R.drawable.ic_circle);
                }


            }
        });
        // Both lists are created before the adapter so that the adapter starts with these same
        // references; the loaders and the click handler are attached after it exists.
        selectedImages = new ArrayList();
        allImages = new ArrayList();
        adapter = new PhotoAdapter(allImages, selectedImages, this);
        photoRecyclerView.post(new PhotoGridLoader(this));
        runOnUiThread(new PhotoListLoader(this));
        adapter.itemClickListener = new ItemClickHandler(this);
    }


    // Moves the chosen files into the vault folder given by the "path" extra
    public class HideFilesTask extends AsyncTask {
        /**
         * The list to move, in the order the background loop processes it; loop index i is what
         * RemoveItemRunnable receives.
         */
        public ArrayList<LockModel> images;

        public HideFilesTask(ArrayList<LockModel> paramArrayList) {
            images = paramArrayList;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // If building or showing the dialog throws, the error is swallowed and hiding goes
                // on; onPostExecute guards its dismiss the same way.
                progressDialog = new ProgressDialog(ImageActivity.this, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage("Hide Videos...");
                progressDialog.show();
            } catch (Exception exception) {
            }
        }


        @Override
        public void onProgressUpdate(Object[] paramArrayOfString) {
            super.onProgressUpdate((String[]) paramArrayOfString);
        }

        @Override
        public void onPostExecute(Object param1) {
            super.onPostExecute((Void) param1);
            try {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            } catch (Exception e) {
            }
            // Asks the media scanner to rescan the external storage root so that other apps stop
            // listing the moved files.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.parse(StringHelper.newBuilder("file://").append(Environment.getExternalStorageDirectory()).toString()));
            sendBroadcast(intent);

            // Each selected item is removed from the full list, and then the selection is reset,
            // the view is refreshed, and the activity returns RESULT_OK (-1) so the folder screen
            // reloads.
            if (selectedImages.size() > 0) {
                for (int i = 0; i < selectedImages.size(); i++) {
                    allImages.remove(selectedImages.get(i));
                }
                adapter.notifyDataSetChanged();
            }
            pendingRefresh = false;
            selectedImages = new ArrayList<LockModel>();
            refreshSelection();
            Intent intent1 = getIntent();
            setResult(-1, intent1);
            ImageActivity.this.finish();
        }


        @Override
        public Object doInBackground(Object[] param1) {
            for (int i = 0; i < images.size(); i++) {
                boolean b = true;
                File file = new File(images.get(i).getImagepath());
                // The destination is the "path" extra joined directly to the file name with no
                // separator added, so the extra must already end with one; for example
                // "/sdcard/.vault/" + "a.jpg".
                File file1 = new File(getIntent().getStringExtra("path") + file.getName());
                // The file's modified time is stamped with the current time before the move, so it
                // travels with the file.
                file.setLastModified(System.currentTimeMillis());
                // renameTo only succeeds within one filesystem. On success the media-store row for
                // the old path is deleted, and removal of item i is posted to the UI thread.
                if (file.renameTo(file1)) {
                    try {
                        getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getPath()});
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    runOnUiThread(new RemoveItemRunnable(this, i));
                } else {
                    // Rename failed: copy the file, then delete the original
                    try {
                        // The copy is skipped when source and destination resolve to the same
                        // absolute path, because opening the output stream would truncate the
                        // source before it is read.
                        if (file.getAbsolutePath().equals(file1.getAbsolutePath())) {
                            b = false;
                        }
                        if (b) {
                            // try-with-resources closes both streams even if a read or write
                            // throws.
                            try (FileInputStream fileInputStream = new FileInputStream(file); FileOutputStream fileOutputStream = new FileOutputStream(file1)) {
                                // Copies the file in 1 KB chunks; read returns -1 at end of file,
                                // and the check also stops on 0.
                                byte[] array = new byte[1024];
                                while (true) {
                                    int read = fileInputStream.read(array);
                                    if (read <= 0) {
                                        break;
                                    }
                                    fileOutputStream.write(array, 0, read);
                                }
                            }
                        }
                    } catch (IOException exception) {
                        exception.printStackTrace();
                        // A failed copy leaves the file and its media row where they are.
                        continue;
                    }
                    // Once the copy is done, the original and its media row are deleted.
                    getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getPath()});
                    file.delete();
                }
            }
            return null;
        }
    }
}
