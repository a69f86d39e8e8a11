/*
 * Lets the user pick videos from a three-column grid and move them into a hidden folder. The
 * activity holds the full list and the selection, and PhotoAdapter points at both. refreshList
 * must run after either list is replaced, so the adapter sees the new objects and the title shows
 * the counts. The hide button either returns at once when the "path" extra is empty, or runs
 * HideVideosTask. That task moves each selected file off the UI thread, removes the moved entries,
 * sets RESULT_OK (-1) and finishes. Loading and item clicks are handled by runnables and a
 * listener that receive this activity.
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
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.StringHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AdsHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.PhotoAdapter;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.InitVideosRunnable;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.LoadVideosRunnable;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.VideoSelectListener;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.RemoveMovedRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class VideoActivity extends AppCompatActivity {
    public ArrayList<LockModel> allVideos;
    public LinearLayout hideButton;
    public PhotoAdapter videoAdapter;
    public ImageView backButton;
    public ImageView selectAllButton;
    public RecyclerView recyclerView;
    public ArrayList<LockModel> selectedVideos;
    /**
     * Starts true; it is set with allSelected by the select-all button and cleared after a hide,
     * and nothing in this class reads it.
     */
    public boolean selectMode = true;
    public boolean allSelected = false;
    public TextView titleText;
    public ProgressDialog progressDialog;

    public void refreshList() {

        // The select-all button swaps in new list objects, so the adapter's fields are reassigned
        // here before it is notified.
        videoAdapter.selectedItems = selectedVideos;
        videoAdapter.items = allVideos;


        // Posting queues the notify on the UI thread behind work already waiting on the
        // RecyclerView.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                videoAdapter.notifyDataSetChanged();
            }
        });


        // runOnUiThread lets refreshList be called from a background thread; when called from the
        // UI thread, it runs at once.
        runOnUiThread(new Runnable() {

            public void run() {
                VideoActivity videoActivity = VideoActivity.this;
                StringBuilder sb = StringHelper.newBuilder("");
                StringHelper.appendSize(selectedVideos, sb, "/");
                sb.append(allVideos.size());
                videoActivity.showTitleCount(sb.toString());
            }
        });
    }


    public void showTitleCount(String str) {
        // The title is the "folder" extra followed by the count text in parentheses.
        this.titleText.setText(getIntent().getStringExtra("folder") + "(" + str + ")");
    }


    public void back(View view) {
        onBackPressed();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.photo_activity);
        AdsHelper.showBanner((LinearLayout) findViewById(R.id.banner_ads_layout), VideoActivity.this);

        titleText = findViewById(R.id.title_text);


        recyclerView = findViewById(R.id.photo_recycle_view);
        GridLayoutManager layoutManager3 = new GridLayoutManager(this, 3);

        recyclerView.setLayoutManager(layoutManager3);


        selectAllButton = findViewById(R.id.all_select);
        hideButton = findViewById(R.id.hide_button);
        backButton = findViewById(R.id.back_button);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                VideoActivity.this.onBackPressed();
            }
        });

        hideButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (selectedVideos.size() != 0) {
                    // An empty "path" extra skips moving: the launching intent comes back as
                    // RESULT_OK and no files are touched here.
                    if (VideoActivity.this.getIntent().getStringExtra("path").equals("")) {
                        final Intent intent = VideoActivity.this.getIntent();
                        VideoActivity.this.setResult(-1, intent);
                        VideoActivity.this.finish();
                        return;
                    }
                    // The task is given the current selection list object itself, not a copy.
                    VideoActivity.this.new HideVideosTask(selectedVideos).execute(new Void[0]);
                    return;
                }
                Toast.makeText(VideoActivity.this, "Please Choose File", Toast.LENGTH_SHORT).show();
            }
        });

        selectAllButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The first press copies every video into a new selection, and the next press
                // empties it. Both update the title and repoint the adapter through refreshList.
                if (!allSelected) {
                    selectedVideos = new ArrayList<>();
                    allSelected = true;
                    selectMode = true;
                    for (int i = 0; i < allVideos.size(); i++) {
                        selectedVideos.add(allVideos.get(i));
                    }
                    VideoActivity videoActivity = VideoActivity.this;
                    StringBuilder sb = StringHelper.newBuilder("");
                    StringHelper.appendSize(selectedVideos, sb, "/");
                    sb.append(allVideos.size());
                    videoActivity.showTitleCount(sb.toString());
                    refreshList();
                    selectAllButton.setImageResource(R.drawable.ic_check_circle);
                    return;
                }
                allSelected = false;
                selectMode = false;
                selectedVideos = new ArrayList<>();
                VideoActivity videoActivity2 = VideoActivity.this;
                StringBuilder sb2 = StringHelper.newBuilder("");
                StringHelper.appendSize(selectedVideos, sb2, "/");
                sb2.append(allVideos.size());
                videoActivity2.showTitleCount(sb2.toString());
                refreshList();
                selectAllButton.setImageResource(R.drawable.ic_circle);
            }
        });

        // The lists exist before the adapter is built around them and before the runnables that
        // receive this activity are queued.
        this.selectedVideos = new ArrayList<>();
        this.allVideos = new ArrayList<>();
        this.videoAdapter = new PhotoAdapter(this.allVideos, this.selectedVideos, this);
        recyclerView.post(new InitVideosRunnable(this));
        // onCreate runs on the main thread, so runOnUiThread executes LoadVideosRunnable at once,
        // before the InitVideosRunnable posted above.
        runOnUiThread(new LoadVideosRunnable(this));
        videoAdapter.itemClickListener = new VideoSelectListener(this);
    }

    // Moves the selected videos into the hidden folder given by the "path" extra.
    public class HideVideosTask extends AsyncTask<Void, String, Void> {
        public ArrayList<LockModel> videosToHide;

        public HideVideosTask(ArrayList<LockModel> arrayList) {
            videosToHide = arrayList;
        }

        public void onPreExecute() {
            super.onPreExecute();
            try {
                // Failures building or showing the dialog are swallowed and can leave
                // progressDialog null; onPostExecute guards its use with its own catch.
                VideoActivity.this.progressDialog = new ProgressDialog(VideoActivity.this, R.style.AppCompatAlertDialogStyle);
                VideoActivity.this.progressDialog.setMessage("Hide Videos...");
                VideoActivity.this.progressDialog.show();
            } catch (Exception unused) {
            }
        }

        public Void doInBackground(Void... voidArr) {

            for (int i = 0; i < videosToHide.size(); i++) {
                File file = new File(this.videosToHide.get(i).getImagepath());
                // The target is plain string concatenation, so the "path" extra must end with a
                // separator: "/v/h/" plus "a.mp4" gives "/v/h/a.mp4".
                File file2 = new File(VideoActivity.this.getIntent().getStringExtra("path") + file.getName());
                // The timestamp is set to now before moving, so the moved file carries the time it
                // was hidden.
                file.setLastModified(System.currentTimeMillis());
                // renameTo can fail, for instance across file systems; the else branch then copies
                // the bytes and deletes the source.
                if (file.renameTo(file2)) {
                    try {
                        // Removes the MediaStore row for the old path so the media index no longer
                        // lists the moved file; failures here are only logged.
                        VideoActivity.this.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getPath()});
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    // Index i refers to videosToHide; the runnable is handed the task and that
                    // index.
                    runOnUiThread(new RemoveMovedRunnable(this, i));
                } else {
                    try {
                        Objects.requireNonNull(VideoActivity.this);
                        // When source and target are the same path, no bytes are copied.
                        if (!file.getAbsolutePath().equals(file2.getAbsolutePath())) {
                            try (FileInputStream fileInputStream = new FileInputStream(file); FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                                byte[] bArr = new byte[1024];
                                while (true) {
                                    int read = fileInputStream.read(bArr);
                                    if (read <= 0) {
                                        break;
                                    }
                                    fileOutputStream.write(bArr, 0, read);
                                }
                            }
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        // A failed copy leaves the file and its media row where they are.
                        continue;
                    }
                    // The source's MediaStore row and file are removed once the copy is done.
                    VideoActivity.this.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getPath()});
                    file.delete();
                }
            }

            return null;
        }

        public void onCancelled() {
            super.onCancelled();
        }

        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            try {
                // The catch also covers a dialog that was never created in onPreExecute.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception unused) {
            }
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.parse(StringHelper.newBuilder("file://").append(Environment.getExternalStorageDirectory()).toString()));
            sendBroadcast(intent);
            ArrayList<LockModel> arrayList = VideoActivity.this.selectedVideos;
            if (arrayList.size() > 0) {
                for (int i = 0; i < VideoActivity.this.selectedVideos.size(); i++) {
                    // Entries are removed from the full list by equals, using the activity's
                    // selection at this moment rather than videosToHide.
                    VideoActivity.this.allVideos.remove(VideoActivity.this.selectedVideos.get(i));
                }
                VideoActivity.this.videoAdapter.notifyDataSetChanged();
            }
            selectMode = false;
            selectedVideos = new ArrayList<>();
            refreshList();
            Intent intent2 = VideoActivity.this.getIntent();
            // Finishes with RESULT_OK and the launching intent, after the selection has been
            // reset.
            VideoActivity.this.setResult(-1, intent2);
            VideoActivity.this.finish();
        }

        public void onProgressUpdate(String... strArr) {
            super.onProgressUpdate(strArr);
        }
    }
}
