/*
 * Shows vault images full screen in a swipeable pager and lets the user share, unhide, delete or
 * slideshow them. onCreate reads the list and start index from the launching intent and hands that
 * same list to ImagePagerAdapter, so removing from imageurls changes what the pager shows once the
 * adapter is set again. Button and page-change handling is done by helper listener classes that
 * receive this activity. UnhideTask moves files out through moveFile, then drops the shown entry
 * and reselects a page. Leaving returns the current list as "data" with RESULT_OK, so the caller
 * sees removed entries.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.LockModel;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AdsHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.DeleteClickListener2;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ImagePagerAdapter;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.PageChangeListener;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ShareClickListener2;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.SlideshowRunnable;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.UnhideClickListener2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageSlideActivity extends AppCompatActivity {

    /**
     * The image buttons are looked up in onCreate and stay null until then.
     */
    public ImageView Unhide_b, deleteButton, shareButton;

    public ImageView back_button;

    public ImagePagerAdapter adapter;
    /**
     * The same list object the adapter reads and the one returned to the caller; entries removed
     * here disappear from both.
     */
    public ArrayList<LockModel> imageurls;
    public int position;
    public ViewPager vp;
    public TextView title_toolbar;
    /**
     * Read by showFilterPopup to choose the menu title and to decide whether a click starts or
     * stops the slideshow.
     */
    public boolean slideshowRunning = false;//check if slideshow is running or not

    /**
     * Created only when a slideshow starts, and stopping is only offered while slideshowRunning is
     * true, so it is set before it is cleared.
     */
    public Handler slideHandler; //handler to implement image slide show

    public void More(View view) {
        showFilterPopup(view);
    }


    /**
     * Moves a file and updates its MediaStore row to match, first by rename and otherwise by copy
     * and delete.
     */
    @SuppressLint("WrongConstant")
    public void moveFile(File src, File dst) {
        if (!src.equals(dst)) {
            // A rename keeps the bytes in place; it can fail, for example across storage volumes,
            // which leads to the copy branch.
            if (src.renameTo(dst)) {
                // Drops the media row matched by the old _data path, then inserts a row for the
                // new path with datetaken set to the file's modification time.
                getContentResolver().delete(AppUtils.getFileUri(new File(src.getPath()), this), "_data=?", new String[]{src.getPath()});
                ContentValues values = new ContentValues();
                values.put("_data", dst.getPath());
                values.put("datetaken", Long.valueOf(dst.lastModified()));
                getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                getContentResolver().notifyChange(AppUtils.getFileUri(dst, this), null);
            } else {
                try {
                    if (!src.getAbsolutePath().toString().equals(dst.getAbsolutePath().toString())) {
                        try (FileInputStream inputStream = new FileInputStream(src); FileOutputStream outputStream = new FileOutputStream(dst)) {
                            // Copies in 1024-byte chunks until read returns -1 at end of stream;
                            // try-with-resources closes both streams even if a write throws.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed copy leaves the file and its media row where they are.
                    return;
                }
                // Reached only after a complete copy; the media rows are updated before the source
                // is deleted, so the original stays until the copy exists.
                getContentResolver().delete(AppUtils.getFileUri(new File(src.getPath()), this), "_data=?", new String[]{src.getPath()});
                ContentValues values2 = new ContentValues();
                values2.put("_data", dst.getPath());
                values2.put("datetaken", Long.valueOf(dst.lastModified()));
                getContentResolver().insert(MediaStore.Files.getContentUri("external"), values2);
                getContentResolver().notifyChange(AppUtils.getFileUri(dst, this), null);
                src.delete();
            }
            // Runs after either branch, but not when src equals dst, since then nothing moved.
            scanMedia();
        }
    }


    /**
     * Asks the media scanner to rescan the whole external storage root rather than one file.
     */
    public void scanMedia() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        sendBroadcast(intent);
    }


    @Override
    @SuppressLint({"WrongConstant"})
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Returns the list, possibly shortened by unhide, so the caller can refresh; -1 is
        // RESULT_OK.
        intent.putExtra("data", imageurls);
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagesliding);
        title_toolbar = (TextView) findViewById(R.id.title_toolbar);
        AdsHelper.loadBanner((LinearLayout) findViewById(R.id.banner_ads_layout), this);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ImageSlideActivity.this.onBackPressed();
            }
        });
        Unhide_b = (ImageView) findViewById(R.id.Unhide_button);
        deleteButton = (ImageView) findViewById(R.id.delele_button);
        back_button = (ImageView) findViewById(R.id.back_button);
        shareButton = (ImageView) findViewById(R.id.share_button);

        Unhide_b.setImageResource(R.drawable.ic_unlock);
        deleteButton.setImageResource(R.drawable.ic_trash);
        shareButton.setImageResource(R.drawable.ic_share);
        back_button.setImageResource(R.drawable.ic_back);

        // Defaults to the first image when no position is passed; an index outside the list would
        // make setTitle fail.
        position = getIntent().getIntExtra("position", 0);
        imageurls = (ArrayList) getIntent().getSerializableExtra("arrylist");

        vp = (ViewPager) findViewById(R.id.pager);

        ImagePagerAdapter adapter2 = new ImagePagerAdapter(this, imageurls);
        adapter = adapter2;
        vp.setAdapter(adapter2);

        vp.setCurrentItem(position);
        setTitle(position);

        // The listener receives this activity, presumably to keep the title in step as the page
        // changes.
        vp.addOnPageChangeListener(new PageChangeListener(this));

        shareButton.setOnClickListener(new ShareClickListener2(this));

        Unhide_b.setOnClickListener(new UnhideClickListener2(this));
        deleteButton.setOnClickListener(new DeleteClickListener2(this));
    }


    //Set Title Data
    @Override
    public void setTitle(int i) {
        // Index i must be valid in imageurls; the title is the file name from the stored path,
        // without directories.
        imageurls.get(i).getRotate();
        title_toolbar.setText(new File(imageurls.get(i).getImagepath()).getName());

    }


    /**
     * Moves the given images to the downloads folder on a background thread while a progress
     * dialog counts them.
     */
    @SuppressLint({"WrongConstant"})
    public class UnhideTask extends AsyncTask<Void, String, Void> {
        public ArrayList<LockModel> images;
        public ProgressDialog dialog;

        public UnhideTask(ArrayList<LockModel> arrayList) {
            images = arrayList;
        }

        // Progress counts from 1, so the third of five files shows "3/5" before that file is
        // moved.
        public Void doInBackground(Void... voids) {
            int size = images.size();
            int i = 0;
            for (int i2 = 0; i2 < images.size(); i2++) {
                File file = new File(images.get(i2).getImagepath());
                // The file name is appended straight to downloadsPath, so that prefix must end
                // with a separator.
                File file2 = new File(AppUtils.downloadsPath + file.getName());
                i++;
                publishProgress(new String[]{i + "/" + size});
                file2.getName();
                moveFile(file, file2);
            }
            return null;
        }

        public void onPostExecute(Void r3) {
            super.onPostExecute(r3);
            try {
                // Exceptions are swallowed because the dialog may not exist or be attached if
                // onPreExecute failed or the activity went away.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception unused) {
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            ImageSlideActivity.this.sendBroadcast(intent);

            // Only the page shown now is removed from imageurls, whatever the size of images.
            int currentItem = vp.getCurrentItem();
            imageurls.remove(currentItem);

            // Removing the last page leaves currentItem equal to the new size, so it steps back
            // one; with 3 items and index 2, size becomes 2 and page 1 is shown.
            if (imageurls.size() > 0 && currentItem == imageurls.size()) {
                vp.setAdapter(adapter);
                currentItem--;
                vp.setCurrentItem(currentItem);
                title_toolbar.setText(imageurls.get(currentItem).getImageName());
            } else if (imageurls.size() > 0 && currentItem != imageurls.size()) {
                // Setting the adapter again makes the pager rebuild its pages for the shortened
                // list.
                vp.setAdapter(adapter);
                vp.setCurrentItem(currentItem);
                title_toolbar.setText(imageurls.get(currentItem).getImageName());
            } else {
                Intent intent2 = new Intent();
                intent2.putExtra("data", imageurls);
                setResult(-1, intent2);
                finish();
            }
            Toast.makeText(ImageSlideActivity.this, "Photos Unhidden", Toast.LENGTH_LONG).show();
            AdsHelper.showInterstitial(ImageSlideActivity.this);
        }

        public void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = new ProgressDialog(ImageSlideActivity.this);
                dialog.setMessage("Unhide Photos... ");
                dialog.show();
            } catch (Exception unused) {
            }
        }

        // strings[0] is the "done/total" text built in doInBackground.
        public void onProgressUpdate(String... strings) {
            super.onProgressUpdate(strings);
            dialog.setMessage(strings[0] + " Unhide Photos... ");
        }
    }


    /**
     * Builds the overflow menu each time so the slideshow item's title matches slideshowRunning.
     */
    public void showFilterPopup(View v) {
        PopupMenu popup = new PopupMenu(new ContextThemeWrapper(getApplicationContext(), R.style.YourActionBarWidget), v);
        popup.getMenuInflater().inflate(R.menu.menu_popup, popup.getMenu());

        if (!slideshowRunning) {
            popup.getMenu().findItem(R.id.menu_startslideshow).setTitle("Start slideshow");
        } else {
            popup.getMenu().findItem(R.id.menu_startslideshow).setTitle("Stop slideshow");
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @SuppressLint({"WrongConstant"})
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    // Rename is consumed with true but does nothing.
                    case R.id.menu_rename:
                        break;
                    case R.id.menu_startslideshow:
                        if (!slideshowRunning) {
                            menuItem.setTitle("Stop slideshow");
                            slideshowRunning = true;
                            int currentItem = vp.getCurrentItem();

                            slideHandler = new Handler();
                            // The delay is the stored "slide" setting in seconds times 1000; a
                            // value of 3 gives 3000 ms before SlideshowRunnable runs from the
                            // current page.
                            slideHandler.postDelayed(new SlideshowRunnable(ImageSlideActivity.this, currentItem), AppUtils.getSharedPrefInt(getApplicationContext(), "slide") * 1000);
                        } else {
                            menuItem.setTitle("Start slideshow");
                            slideshowRunning = false;
                            // Passing null removes every pending callback and message on this
                            // handler, so no queued slide step runs after stopping.
                            slideHandler.removeCallbacksAndMessages(null);
                        }
                        break;
                    default:
                        // Returning false leaves items this listener does not handle unconsumed.
                        return false;
                }
                return true;
            }
        });
        popup.show();
    }

}
