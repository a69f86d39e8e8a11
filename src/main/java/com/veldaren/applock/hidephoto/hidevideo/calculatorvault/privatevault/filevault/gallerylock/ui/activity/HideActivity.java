/*
 * Shows the files of one hidden folder in a RecyclerView as a one-column list or a three-column
 * grid. It also lets the user select items and either move them out to AppUtils.downloadsPath or
 * delete them, each on a background AsyncTask with a progress dialog. loadFiles builds lockList
 * from the folder listing, newest first, and tags each item with a type from its file extension.
 * lockList, selectedList and selectMode are shared by the adapter, the long-press and select-all
 * handlers, and the listener objects that receive this activity. When a task finishes it calls
 * resetSelection, which drops the selected items from lockList and returns the toolbar to normal
 * mode. The add button opens a picker chosen by type with request code 49, and a successful result
 * reloads the folder.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.other.PreferenceManager;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.LockModel;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.DeleteClickListener;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.StringHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AdsHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.HiddenFilesAdapter;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ShareClickListener;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.UnhideClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

/**
 * Fields are public, and the unhide, delete, share and item-click listener objects are each built
 * with a reference to this activity.
 */
public class HideActivity extends AppCompatActivity {
    /**
     * Comes from the "path" extra. loadFiles lists it, updateToolbar shows its last name segment
     * as the title, and the pickers receive it with a trailing "/".
     */
    public String folderPath;
    public RecyclerView recyclerView;
    public HiddenFilesAdapter adapter;
    public LinearLayout hideButton;
    public TextView countText,titleText;
    public ImageView backButton;
    public ImageView unhideButton, deleteButton, shareButton, selectAllButton, listGridButton,addButton;
    public RelativeLayout  hiddenLayout,toolbarLayout;
    /**
     * True while the selection toolbar is meant to show. Long press and select-all set it; back,
     * resetSelection and loadFiles clear it.
     */
    public boolean selectMode = false;
    /**
     * Holds no list until the first long press, select-all or reset. It is always replaced by a
     * new list rather than cleared, which is why updateCount hands the current object to the
     * adapter again.
     */
    public ArrayList<LockModel> selectedList;
    public ArrayList<LockModel> lockList;
    public ProgressDialog progressDialog;
    /**
     * Read from the "index" extra, defaulting to 0. Values 0 to 3 pick the image, video, audio or
     * file picker opened by the add button.
     */
    public int type;
    public boolean allSelected = false;
    /**
     * Has one column for the "list" view type and three for "grid". If the stored type is neither,
     * no branch assigns it and the field keeps its previous value.
     */
    public GridLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_act);

        LinearLayout mainLayout = findViewById(R.id.banner_ads_layout);
        AdsHelper.loadBanner(mainLayout, this);

        folderPath = getIntent().getStringExtra("path");
        // When the extra is missing, type 0 selects the image picker.
        type = getIntent().getIntExtra("index", 0);

        titleText = findViewById(R.id.title_text);
        hiddenLayout = findViewById(R.id.hidden_layout);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        countText = findViewById(R.id.count_text);
        unhideButton = findViewById(R.id.Unhide_button);
        deleteButton =  findViewById(R.id.delele_button);
        backButton =  findViewById(R.id.back_button);
        shareButton = findViewById(R.id.share_button);
        recyclerView = findViewById(R.id.photo_recycle_view);
        selectAllButton = findViewById(R.id.all_select);
        hideButton = findViewById(R.id.hide_button);
        listGridButton = findViewById(R.id.list_grid);

        unhideButton.setImageResource(R.drawable.ic_unlock);
        deleteButton.setImageResource(R.drawable.ic_trash);
        shareButton.setImageResource(R.drawable.ic_share);
        backButton.setImageResource(R.drawable.ic_back);

        // Flips the stored "Type" preference between "list" and "grid", then reads it back to
        // choose the icon and column count. For example, "list" becomes "grid", which shows
        // ic_grid and three columns.
        listGridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferenceManager.getViewType().equals("list")){
                    PreferenceManager.editor.putString("Type", "grid");
                    PreferenceManager.editor.commit();
                } else if (PreferenceManager.getViewType().equals("grid")){
                    PreferenceManager.editor.putString("Type", "list");
                    PreferenceManager.editor.commit();
                }
                if (PreferenceManager.getViewType().equals("list")) {
                    listGridButton.setImageResource(R.drawable.ic_list);
                    layoutManager = new GridLayoutManager(HideActivity.this, 1);
                } else if (PreferenceManager.getViewType().equals("grid")) {
                    listGridButton.setImageResource(R.drawable.ic_grid);
                    layoutManager = new GridLayoutManager(HideActivity.this, 3);
                }
                recyclerView.setLayoutManager(layoutManager);
                // Rebinds every row under the new layout manager.
                adapter.notifyDataSetChanged();
            }
        });
        unhideButton.setOnClickListener(new UnhideClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        // Looks up the same share_button view already held in shareButton.
        findViewById(R.id.share_button).setOnClickListener(new ShareClickListener(this));

        addButton = findViewById(R.id.add_img);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // The type branches are independent ifs. For a type outside 0 to 3, the empty
                // Intent created first is the one started.
                if (type == 0) {
                    i = new Intent(HideActivity.this, ImageFolderActivity.class);
                    i.putExtra("path", folderPath+"/");
                } else if (type == 1) {
                    i = new Intent(HideActivity.this, VideoFolderActivity.class);
                    i.putExtra("path", folderPath+"/");
                }
                if (type==2){
                    i = new Intent(HideActivity.this,AudioActivity.class);
                    i.putExtra("path", folderPath+"/");
                }
                if (type==3){
                    i = new Intent(HideActivity.this,FileActivity.class);
                    i.putExtra("path",folderPath+"/");
                }
                // Code 49 is the one onActivityResult checks before reloading the folder.
                startActivityForResult(i, 49);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The first tap copies every lockList item into a fresh selectedList and enters select
        // mode. The next tap empties the selection and leaves select mode. Neither branch calls
        // updateToolbar, so the toolbar views keep their current visibility.
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!allSelected) {
                    selectedList = new ArrayList<>();
                    allSelected = true;
                    selectMode = true;
                    for (int i = 0; i < lockList.size(); i++) {
                        selectedList.add(lockList.get(i));
                    }
                    StringBuilder builder = StringHelper.builder("");
                    StringHelper.appendSize(selectedList, builder, "/");
                    // The count text is selectedList's size written by StringHelper.appendSize
                    // with "/", followed by lockList.size(). updateCount then writes the same text
                    // again on the UI thread.
                    countText.setText(builder.append(lockList.size()).toString());
                    selectAllButton.setImageResource(R.drawable.ic_check_circle);
                    updateCount();
                } else {
                    allSelected = false;
                    selectMode = false;
                    selectedList = new ArrayList<>();
                    StringBuilder builder = StringHelper.builder("");
                    StringHelper.appendSize(selectedList, builder, "/");
                    countText.setText(builder.append(lockList.size()).toString());
                    selectAllButton.setImageResource(R.drawable.ic_circle);
                    updateCount();
                }

            }
        });

        if (PreferenceManager.getViewType().equals("list")) {
            listGridButton.setImageResource(R.drawable.ic_list);
            layoutManager = new GridLayoutManager(this, 1);
        } else if (PreferenceManager.getViewType().equals("grid")) {
            listGridButton.setImageResource(R.drawable.ic_grid);
            layoutManager = new GridLayoutManager(this, 3);
        }
        recyclerView.setLayoutManager(layoutManager);
        loadFiles();
    }

    /**
     * Moves each listed file to AppUtils.downloadsPath and keeps MediaStore rows in step with the
     * new location.
     */
    @SuppressLint("WrongConstant")
    public class UnhideFilesTask extends AsyncTask<Void, String, Void> {

        public ArrayList<LockModel> fileList;

        public UnhideFilesTask(ArrayList<LockModel> fileList) {
            this.fileList = fileList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // progressDialog is a field shared with DeleteFilesTask. Any failure to create or
                // show it is swallowed.
                progressDialog = new ProgressDialog(HideActivity.this, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage("UnLock Photos... ");
                progressDialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        public Void doInBackground(Void... unused) {
            // The total is fixed before the loop, so the third of five files reports "3/5".
            int total = fileList.size();
            for (int i = 0; i < fileList.size(); i++) {
                File from = new File(fileList.get(i).getImagepath());
                // The target is AppUtils.downloadsPath joined to the bare file name by plain
                // concatenation, so downloadsPath has to end with a path separator. A second file with
                // the same name goes to the same target.
                File to = new File(AppUtils.downloadsPath + from.getName());
                publishProgress((i+1) + "/" + total);
                Activity activity = HideActivity.this;
                Objects.requireNonNull(activity);
                // A file whose target equals its source is skipped completely, including the scan
                // broadcast.
                if (!from.equals(to)) {
                    // On a successful rename, the media row matching the old path through
                    // "_data=?" is deleted. A row is then inserted for the new path, with
                    // datetaken set to the file's lastModified, and observers are notified. An
                    // insert failure is ignored and does not undo the move.
                    if (from.renameTo(to)) {
                        activity.getContentResolver().delete(AppUtils.getFileUri(new File(from.getPath()), activity), "_data=?", new String[]{from.getPath()});
                        ContentValues values = new ContentValues();
                        values.put("_data", to.getPath());
                        values.put("datetaken", Long.valueOf(to.lastModified()));
                        try {
                            activity.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                        } catch (Exception e) {
                        }
                        activity.getContentResolver().notifyChange(AppUtils.getFileUri(to, activity), null);
                    } else {
                        // Rename failed: copy the file over, then drop the original
                        try {
                            // The same-file check is repeated on absolute paths before any stream
                            // is opened.
                            if (!from.getAbsolutePath().equals(to.getAbsolutePath())) {
                                try (FileInputStream in = new FileInputStream(from); FileOutputStream out = new FileOutputStream(to)) {
                                    // The file is copied in 1024-byte chunks. The loop ends on the
                                    // first read that returns 0 or -1; both streams are closed
                                    // however the copy ends.
                                    byte[] buf = new byte[1024];
                                    while (true) {
                                        int len = in.read(buf);
                                        if (len > 0) {
                                            out.write(buf, 0, len);
                                        } else {
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (IOException e2) {
                            e2.printStackTrace();
                            // A failed copy leaves the file and its media row where they are.
                            continue;
                        }
                        // Once the copy is done, the media store is updated before the source
                        // file is deleted.
                        activity.getContentResolver().delete(AppUtils.getFileUri(new File(from.getPath()), activity), "_data=?", new String[]{from.getPath()});
                        ContentValues values = new ContentValues();
                        values.put("_data", to.getPath());
                        values.put("datetaken", Long.valueOf(to.lastModified()));
                        try {
                            activity.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                        } catch (Exception e2) {
                        }
                        activity.getContentResolver().notifyChange(AppUtils.getFileUri(to, activity), null);
                        // The source is deleted only after the copy completes and the media rows
                        // are updated, and its return value is not checked.
                        from.delete();
                    }
                    // Requests a media scan of the external storage root once for each moved file.
                    // A failed copy skips this because of the continue.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.parse(StringHelper.builder("file://").append(Environment.getExternalStorageDirectory()).toString()));
                    activity.sendBroadcast(intent);
                }
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Runs on the UI thread with the string from publishProgress. For example, "2/3" shows
            // as "2/3 Unhide File... ".
            progressDialog.setMessage(values[0]+" Unhide File... ");
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                // resetSelection removes the entries of selectedList from lockList, not those of
                // fileList. The list view matches the moved files only when the task was built
                // with selectedList.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            } catch (Exception e) {
            }
            Toast.makeText(HideActivity.this, "UnLock Successfully", Toast.LENGTH_LONG).show();
            AdsHelper.showAd(HideActivity.this);
            resetSelection();
        }
    }

    /**
     * Deletes each listed file and its media row. An exception on one item is logged and the loop
     * goes on to the next.
     */
    public class DeleteFilesTask extends AsyncTask<Void, String, Void> {

        public ArrayList<LockModel> fileList;

        public DeleteFilesTask(ArrayList<LockModel> fileList) {
            this.fileList = fileList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog = new ProgressDialog(HideActivity.this);
                progressDialog.setMessage("Delete Videos... ");
                progressDialog.show();
            } catch (Exception ignored) {

            }
        }
        @Override
        public Void doInBackground(Void... unused) {
            int tota = fileList.size();
            for (int i = 0; i < fileList.size(); i++) {
                try {
                    File file = new File(fileList.get(i).getImagepath());
                    try {
                        // The media row is deleted before the file itself, and file.delete's
                        // result is ignored.
                        getContentResolver().delete(AppUtils.getFileUri(new File(file.getPath()), HideActivity.this), "_data=?", new String[]{fileList.get(i).getImagepath()});
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Progress is published for every item, including ones whose delete threw.
                publishProgress(StringHelper.join((i + 1) + "/", tota));
            }
            // Unlike the unhide task, this task sends a single scan broadcast after the whole
            // loop.
            final Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.parse(StringHelper.builder("file://").append(Environment.getExternalStorageDirectory()).toString()));
            sendBroadcast(intent);
            return null;
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            progressDialog.setMessage(values[0] + "  Delete File... ");
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            } catch (Exception ignored) {
            }
            // Here the selection is reset before the ad is shown, which is the reverse of the
            // unhide task's order.
            Toast.makeText(HideActivity.this,"File deleted", Toast.LENGTH_LONG).show();
            resetSelection();
            AdsHelper.showAd(HideActivity.this);
        }
    }

    /**
     * Removes each selected item from lockList with remove(Object), which takes out the first
     * equal element. It then starts an empty selection, refreshes the adapter and count, and
     * restores the normal toolbar. allSelected and the select-all icon are left as they are.
     */
    public void resetSelection() {
        if (selectedList.size() > 0) {
            for (int i = 0; i < selectedList.size(); i++) {
                lockList.remove(selectedList.get(i));
            }
            adapter.notifyDataSetChanged();
        }
        selectMode = false;
        selectedList = new ArrayList<>();
        updateCount();
        updateToolbar();
    }

    /**
     * Selection mode shows hidden_layout, hide_button and select-all, and hides the normal toolbar
     * and the add button. Normal mode reverses this and resets the title to the folder's name.
     */
    public void updateToolbar() {
        if (selectMode) {
            hiddenLayout.setVisibility(View.VISIBLE);
            hideButton.setVisibility(View.VISIBLE);
            selectAllButton.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
        } else {
            titleText.setText(new File(folderPath).getName());
            hiddenLayout.setVisibility(View.GONE);
            hideButton.setVisibility(View.GONE);
            selectAllButton.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call starts a new lockList and a new adapter, which receives whatever selectedList
     * currently holds. The adapter is attached before the folder is read, so rows appear as they
     * are added.
     */
    public void loadFiles() {
        selectMode = false;
        lockList = new ArrayList<>();
        adapter = new HiddenFilesAdapter(lockList, selectedList, this);
        recyclerView.setAdapter(adapter);
        File[] files = new File(folderPath).listFiles();
        // Negating Long.compare puts later timestamps first. For times 100 and 200, compare
        // returns -1, negated to 1, so the file at 200 comes first.
        Arrays.sort(files, new Comparator()
        {
            public int compare(Object o1, Object o2) {

                Long a = ((File) o1).lastModified();
                Long d = ((File) o2).lastModified();
                int res = Long.compare(a, d);
                // newest first
                return -res;
            }
        });

        if (files.length != 0) {
            showEmptyView(false);
        } else {
            showEmptyView(true);
        }
        for (File fileEntry : files)  {
            LockModel temp = new LockModel();
            // The extension is the text after the last dot, compared case-sensitively. "clip.MP4"
            // gives "MP4" and matches no branch. A name with no dot yields the whole name, because
            // lastIndexOf returns -1 and adding 1 gives 0.
            String gh = fileEntry.getName().substring((fileEntry.getName().lastIndexOf(".")) + 1);
            temp.setImagepath(fileEntry.getPath());
            temp.setImageName(fileEntry.getName());
            if (gh.equals("png") || gh.equals("jpeg") || gh.equals("jpg")) {
                temp.setType(0);
            }
            else if (gh.equals("mp4") || gh.equals("3gp") || gh.equals("wmv") || gh.equals("avi") || gh.equals("mkv")) {
                temp.setType(1);
            }
            else if (gh.equals("ogg") || gh.equals("mp3") || gh.equals("amr") || gh.equals("m4a") || gh.equals("wav") || gh.equals("aac") || gh.equals("opus")) {
                temp.setType(2);
            }
            else if (gh.equals("pdf") || gh.equals("xlsx") || gh.equals("xls") || gh.equals("pptx") || gh.equals("ppt") || gh.equals("docx") || gh.equals("txt") || gh.equals("zip") || gh.equals("rar")) {
                temp.setType(3);
            }
            // Items go into adapter.items, with a notify after every file. updateCount later
            // points adapter.items at lockList.
            adapter.items.add(temp);
            adapter.notifyDataSetChanged();
        }

        adapter.clickListener = new HideActivityHolder(this);

        // A long press enters select mode with only the pressed item selected. The position is
        // used directly as an index into lockList.
        adapter.longClickListener = new HiddenFilesAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                selectMode = true;
                // Each selection mode starts with nothing selected by select all.
                allSelected = false;
                selectAllButton.setImageResource(R.drawable.ic_circle);
                selectedList = new ArrayList<>();
                selectedList.add(lockList.get(position));
                updateToolbar();
                updateCount();
            }
        };
    }
    /**
     * Acts like the back button, so it leaves select mode before it closes the screen.
     */
    public void close(View v) {
        onBackPressed();
    }

    public void showEmptyView(boolean value) {
        if (value) {
            findViewById(R.id.no_file).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.no_file).setVisibility(View.GONE);
        }
    }

    /**
     * The adapter must be handed the current lists, because selectedList and lockList are replaced
     * with new objects elsewhere. The data refresh is posted to the RecyclerView's queue, and the
     * count text is set on the UI thread, so this is also safe to call off the UI thread.
     */
    public void updateCount() {
        adapter.selectedItems = selectedList;
        adapter.items = lockList;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = StringHelper.builder("");
                StringHelper.appendSize(selectedList, builder, "/");
                countText.setText(builder.append(lockList.size()).toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a successful return from the picker started with code 49 reloads the folder.
            // Any exception here is swallowed.
            if (requestCode == 49 && resultCode == RESULT_OK) {
                loadFiles();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves select mode, judged by the visibility of the selection views rather
        // than by selectMode, and only a second back finishes the activity.
        if (hiddenLayout.getVisibility() == View.VISIBLE && hideButton.getVisibility() == View.VISIBLE) {
            selectMode = false;
            updateToolbar();
            selectedList = new ArrayList<>();
            updateCount();
        } else {
            super.onBackPressed();
        }
    }

}
