/*
 * Lists device audio from MediaStore, lets the user pick some or all of the entries, and moves the
 * picked files into the folder named by the launching intent's "path" extra. audioList and
 * selectedList are shared with a LockListAdapter. refreshList must run after either field is
 * replaced, so that the adapter sees the new list objects. HideFilesTask does the moving off the
 * UI thread and removes each moved file's MediaStore row. It then clears the selection and
 * finishes with RESULT_OK.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.LockModel;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AdsHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AudioItemClickListener;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AudioListLoader;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.LockListAdapter;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.MoveResultRunnable;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.StringHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AudioActivity extends AppCompatActivity {
    public ImageView backButton;
    /**
     * Every row loaded from the MediaStore query, in cursor order.
     */
    public ArrayList<LockModel> audioList;
    public LockListAdapter adapter;
    /**
     * The entries chosen for hiding. This list is replaced by a new one rather than cleared, which
     * is why refreshList hands it to the adapter again.
     */
    public ArrayList<LockModel> selectedList;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public TextView titleText;
    /**
     * Drives the select-all toggle: false means the next click selects everything.
     */
    public boolean allSelected = false;
    public ImageView selectAllButton;
    public boolean selectMode = true;
    public LinearLayout hideButton;

    /**
     * Moves each given file into the target folder on a background thread, shows a progress dialog
     * before starting and ends the activity when done.
     */
    public class HideFilesTask extends AsyncTask<Void, String, Void> {

        public ArrayList<LockModel> files;

        public HideFilesTask(ArrayList<LockModel> files) {
            this.files = files;
        }

        @Override
        public Void doInBackground(Void... params) {

            for (int i = 0; i < this.files.size(); i++) {
                File file = new File(this.files.get(i).getImagepath());
                // The folder extra is joined to the file name by plain concatenation, so it must
                // end with a separator; the extra is read again for every file.
                File target = new File(getIntent().getStringExtra("path") + file.getName());
                // The timestamp is set to now before the move, so a renamed file carries the
                // current time in its new place.
                file.setLastModified(System.currentTimeMillis());
                // renameTo returns false when the move cannot be done in place, for example across
                // storage volumes, and that sends the file down the copy path.
                if (!file.renameTo(target)) {
                    // Rename failed, so copy the file to the target and remove the original
                    try {
                        if (!file.getAbsolutePath().equals(target.getAbsolutePath())) {
                            try (FileInputStream fileInputStream = new FileInputStream(file); FileOutputStream fileOutputStream = new FileOutputStream(target)) {
                                // Copies in 1 KB chunks. read returns -1 at end of file, which
                                // ends the loop, and try-with-resources closes both streams even
                                // if a write throws.
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = fileInputStream.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed copy leaves the file and its media row where they are.
                        continue;
                    }

                    // Once the copy is done, the MediaStore row and the original file are removed.
                    AudioActivity.this.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getPath()});
                    file.delete();
                } else {
                    // After a rename the old path is gone from disk, so only its MediaStore row,
                    // matched by _data, is deleted. A provider error is printed and the loop moves
                    // on.
                    try {
                        AudioActivity.this.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getPath()});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only this rename branch posts MoveResultRunnable to the UI thread, passing
                    // the task and the index of the moved file.
                    AudioActivity.this.runOnUiThread(new MoveResultRunnable(this, i));
                }

            }
            return null;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The try also absorbs the case where onPreExecute failed and progressDialog was never
            // set.
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception unused) {
            }

            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.parse(StringHelper.newBuilder("file://").append(Environment.getExternalStorageDirectory()).toString()));
            sendBroadcast(intent);
            int i = 0;
            // Each selected entry is removed from the shown list through equals, whether or not
            // its move succeeded.
            if (selectedList.size() > 0) {
                while (i < selectedList.size()) {
                    audioList.remove(selectedList.get(i));
                    i++;
                }
                adapter.notifyDataSetChanged();
            }
            selectMode = false;
            selectedList = new ArrayList<>();
            refreshList();
            Intent intent2 = getIntent();
            AudioActivity.this.setResult(-1, intent2);
            AudioActivity.this.finish();

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog = new ProgressDialog(AudioActivity.this, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage("Hide Videos...");
                progressDialog.show();
            } catch (Exception unused) {
            }
        }

        @Override
        public void onProgressUpdate(String... strings) {
            super.onProgressUpdate(strings);
        }
    }

    /**
     * Hands the current list objects to the adapter, then redraws the rows and updates the title.
     * Both UI steps are posted, so this can be called from any thread. The title text is built by
     * StringHelper.appendSize with "/" and ends with the total count.
     */
    public void refreshList() {
        this.adapter.selectedItems = this.selectedList;
        this.adapter.items = this.audioList;
        this.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                AudioActivity.this.adapter.notifyDataSetChanged();
            }
        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudioActivity activity = AudioActivity.this;
                StringBuilder builder = StringHelper.newBuilder("");
                StringHelper.appendSize(AudioActivity.this.selectedList, builder, "/");
                activity.setTitleCount(builder.append(AudioActivity.this.audioList.size()).toString());
            }
        });
    }

    public void setTitleCount(String str) {
        this.titleText.setText("Audio(" + str + ")");
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.photo_activity);

        AdsHelper.loadBanner((LinearLayout) findViewById(R.id.banner_ads_layout), this);

        this.titleText = (TextView) findViewById(R.id.title_text);
        this.recyclerView = (RecyclerView) findViewById(R.id.photo_recycle_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.selectAllButton = (ImageView) findViewById(R.id.all_select);
        this.hideButton = (LinearLayout) findViewById(R.id.hide_button);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.backButton.setImageResource(R.drawable.ic_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioActivity.this.onBackPressed();
            }
        });
        // An empty selection only shows a toast. An empty "path" extra ends the screen with
        // RESULT_OK without moving anything. Otherwise the task receives the current selected
        // list.
        this.hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AudioActivity.this.selectedList.size() != 0) {
                    if (AudioActivity.this.getIntent().getStringExtra("path").equals("")) {
                        Intent intent = AudioActivity.this.getIntent();
                        AudioActivity.this.setResult(-1, intent);
                        AudioActivity.this.finish();
                        return;
                    }

                    new HideFilesTask(AudioActivity.this.selectedList).execute(new Void[0]);

                    return;
                }
                Toast.makeText(AudioActivity.this, "Please Choose File", Toast.LENGTH_SHORT).show();
            }
        });
        this.selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click copies every loaded entry into a new selected list, and the next
                // click replaces it with an empty one. Both branches refresh the adapter and title
                // and swap the icon.
                if (!AudioActivity.this.allSelected) {
                    AudioActivity.this.selectedList = new ArrayList<>();
                    AudioActivity.this.allSelected = true;
                    AudioActivity.this.selectMode = true;
                    for (int i = 0; i < AudioActivity.this.audioList.size(); i++) {
                        AudioActivity.this.selectedList.add(AudioActivity.this.audioList.get(i));
                    }
                    AudioActivity activity = AudioActivity.this;
                    StringBuilder builder = StringHelper.newBuilder("");
                    StringHelper.appendSize(AudioActivity.this.selectedList, builder, "/");
                    activity.setTitleCount(builder.append(AudioActivity.this.audioList.size()).toString());
                    AudioActivity.this.refreshList();
                    AudioActivity.this.selectAllButton.setImageResource(R.drawable.ic_check_circle);
                    return;
                }
                AudioActivity.this.allSelected = false;
                AudioActivity.this.selectMode = false;
                AudioActivity.this.selectedList = new ArrayList<>();
                AudioActivity activity2 = AudioActivity.this;
                StringBuilder builder2 = StringHelper.newBuilder("");
                StringHelper.appendSize(AudioActivity.this.selectedList, builder2, "/");
                activity2.setTitleCount(builder2.append(AudioActivity.this.audioList.size()).toString());
                AudioActivity.this.refreshList();
                AudioActivity.this.selectAllButton.setImageResource(R.drawable.ic_circle);
            }
        });
        // The lists are created before the adapter, which is given these same objects.
        this.selectedList = new ArrayList<>();
        this.audioList = new ArrayList<>();
        this.adapter = new LockListAdapter(this.audioList, this.selectedList, this);
        // post queues the loader to run later on the UI thread, so it cannot run before the cursor
        // loop below.
        this.recyclerView.post(new AudioListLoader(this));
        // The projection holds the path, title, modification time and duration, and rows are
        // sorted descending on LOWER(date_modified).
        Cursor query = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "title", "date_modified", "duration"}, null, null, "LOWER(date_modified) DESC");
        if (query != null) {
            query.getColumnIndex("bucket_display_name");
            query.getColumnIndex("bucket_id");
            int titleIndex = query.getColumnIndex("title");
            int durationIndex = query.getColumnIndex("duration");
            // Rows are read by position; a row whose model fails to build is printed and skipped.
            for (int i = 0; i < query.getCount(); i++) {
                query.moveToPosition(i);
                String date = query.getString(query.getColumnIndexOrThrow("date_modified"));
                String title = query.getString(titleIndex);
                String path = query.getString(query.getColumnIndexOrThrow("_data"));
                try {
                    LockModel imageModal = new LockModel();
                    imageModal.setImagepath(path);
                    imageModal.setImageName(title);
                    // date_modified is in seconds, so a missing value falls back to the current
                    // time in milliseconds divided by 1000.
                    if (date == null) {
                        imageModal.setCreateddate(String.valueOf(System.currentTimeMillis() / 1000));
                    } else {
                        imageModal.setCreateddate(date);
                    }
                    // MediaStore reports duration in milliseconds; it is stored as the string
                    // returned by AppUtils.formatDuration.
                    imageModal.setDuration(AppUtils.formatDuration(query.getLong(durationIndex)));
                    this.adapter.addItem(imageModal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            query.close();
        }
        // The item click listener is attached after loading and receives this activity.
        this.adapter.clickListener = new AudioItemClickListener(this);
    }
}
