/*
 * Shows a swipeable full-screen view of the shared AppUtils.albumList, starting at the "position"
 * extra, with share, delete and optional download buttons. The list is taken by reference, so
 * removals made here also change AppUtils.albumList. Back, and deleting the last remaining item,
 * both finish with RESULT_OK (-1). Deletion runs in DeleteImageTask: it fixes the target index on
 * the UI thread, deletes off that thread, then removes the index from the list and repositions the
 * pager. copyRecursively is a standalone static copy of a file or a directory tree into a
 * directory.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AdsHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.FileDeleter;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.PageChangeListener2;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.DownloadClickListener;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ShareClickListener3;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.DeleteClickListener3;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ImagePagerAdapter2;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AlbumItem;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class StatusSlideActivity extends AppCompatActivity {
    public ImageView backButton, shareButton, deleteButton, downloadButton;
    public ImagePagerAdapter2 pagerAdapter;
    public ArrayList<AlbumItem> mediaItems;
    public ViewPager viewPager;
    /**
     * The index passed in by the caller; later actions use the pager's current item instead.
     */
    public int currentPosition;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_sliding);
        AdsHelper.showBanner((LinearLayout) findViewById(R.id.banner_ads_layout), StatusSlideActivity.this);


        shareButton = findViewById(R.id.share_button);
        deleteButton = findViewById(R.id.delele_button);
        backButton = findViewById(R.id.back_button);
        downloadButton = findViewById(R.id.download);

        downloadButton.setImageResource(R.drawable.ic_download_dark);
        deleteButton.setImageResource(R.drawable.ic_trash);
        shareButton.setImageResource(R.drawable.ic_share);
        backButton.setImageResource(R.drawable.ic_back);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatusSlideActivity.this.onBackPressed();
            }
        });

        // Defaults to the first item when no position extra is given.
        this.currentPosition = getIntent().getIntExtra("position", 0);
        this.mediaItems = AppUtils.albumList;
        this.viewPager = findViewById(R.id.pager);


        this.pagerAdapter = new ImagePagerAdapter2(this, this.mediaItems);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCurrentItem(this.currentPosition);
        setTitle(this.currentPosition);
        ViewPager viewPager2 = this.viewPager;

        viewPager2.addOnPageChangeListener(new PageChangeListener2(this));
        this.shareButton.setOnClickListener(new ShareClickListener3(this));
        this.deleteButton.setOnClickListener(new DeleteClickListener3(this));
        // Download is hidden only for the exact string "0"; any other value shows it.
        if (getIntent().getStringExtra("img").equals("0")) {
            this.downloadButton.setVisibility(View.GONE);
        } else {
            this.downloadButton.setVisibility(View.VISIBLE);
        }
        this.downloadButton.setOnClickListener(new DownloadClickListener(this));
    }


    /**
     * Every exit through back reports RESULT_OK, whether or not anything was deleted.
     */
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(-1, intent);
        finish();
    }

    /**
     * Overrides Activity.setTitle(int) with an empty body, so the page position passed in onCreate
     * is never looked up as a string resource id.
     */
    public void setTitle(int i) {
    }


    public void shareImage(String str) {
        Intent intent = new Intent("android.intent.action.SEND");
        if (this.mediaItems.get(this.viewPager.getCurrentItem()).path.contains(".mp4")) {
            intent.setType("video/*");
        } else {
            intent.setType("image/*");
        }
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, "com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.provider", new File(str)));
        startActivity(Intent.createChooser(intent, "Share Image!"));
    }


    // Deletes the current item from disk and updates the pager.
    public class DeleteImageTask extends AsyncTask<File, Long, Boolean> {
        /**
         * The index is fixed before the background work, so doInBackground and onPostExecute act
         * on the same item even if the user swipes in between.
         */
        public int position;

        public DeleteImageTask() {
        }

        public void onPreExecute() {
            // Read here because onPreExecute runs on the UI thread, where the ViewPager may be
            // touched.
            position = StatusSlideActivity.this.viewPager.getCurrentItem();
        }

        /**
         * The target is the page's item shown when the delete started, and fileArr is ignored.
         * File.delete fails on a non-empty directory, so a directory's children go first. The
         * result is always true, whatever the deletes did.
         */
        public Boolean doInBackground(File... fileArr) {
            File file = new File(StatusSlideActivity.this.mediaItems.get(position).path);
            FileDeleter deleter = new FileDeleter(file);

            if (file.exists() && deleter.file.isDirectory()) {
                for (File child : deleter.file.listFiles()) {
                    deleter.delete(child);
                }
            }
            file.delete();
            return true;

        }

        public void onProgressUpdate(Long... lArr) {
        }

        /**
         * After the index is removed, the pager shows the item that slid into its place, or the
         * new last item if the last one was removed. For example, with three items, deleting index
         * 2 leaves two and shows index 1, while deleting index 0 shows index 0. When nothing is
         * left, the screen finishes with RESULT_OK. The adapter is set again so the pager rebuilds
         * its pages from the shortened list.
         */
        public void onPostExecute(Boolean bool) {
            int currentItem = position;
            StatusSlideActivity.this.mediaItems.remove(currentItem);
            if (StatusSlideActivity.this.mediaItems.size() <= 0 || currentItem != StatusSlideActivity.this.mediaItems.size()) {
                if (StatusSlideActivity.this.mediaItems.size() > 0 && currentItem != StatusSlideActivity.this.mediaItems.size()) {
                    StatusSlideActivity.this.viewPager.setAdapter(StatusSlideActivity.this.pagerAdapter);
                    StatusSlideActivity.this.viewPager.setCurrentItem(currentItem);
                    return;
                }
                Intent intent = new Intent();
                StatusSlideActivity.this.setResult(-1, intent);
                StatusSlideActivity.this.finish();
                return;
            }
            StatusSlideActivity.this.viewPager.setAdapter(StatusSlideActivity.this.pagerAdapter);
            StatusSlideActivity.this.viewPager.setCurrentItem(currentItem - 1);
        }
    }


    // Copies a file or a whole directory tree into the target directory.
    public static boolean copyRecursively(File file, File file2) throws IOException {
        // The copy lands at target/name, so a.jpg copied into /x becomes /x/a.jpg; a directory is
        // recreated there under its own name.
        File file3 = new File(file2 + "/" + file.getName());
        // Besides a failed mkdirs or a caught IOException, a missing source or target is the other
        // case that returns false.
        if (!file.exists() || !file2.exists()) {
            return false;
        }
        if (file.isFile() && file.canRead() && file2.isDirectory() && file2.canWrite()) {
            BufferedOutputStream bufferedOutputStream = null;
            BufferedInputStream bufferedInputStream = null;
            try {
                bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file3));
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = bufferedInputStream.read(bArr);
                    // read gives -1 at end of stream, which ends the loop. Each chunk of up to
                    // 1024 bytes is written and its size logged.
                    if (read <= 0) {
                        break;
                    }
                    bufferedOutputStream.write(bArr, 0, read);
                    Log.d("MMMMMM", "" + read);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed read or write leaves no whole copy.
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                return false;
            } catch (Throwable th) {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                throw th;
            }
            if (bufferedInputStream != null) {
                bufferedInputStream.close();
            }
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
        } else if (file.isDirectory() && file.canRead() && file2.isDirectory() && file2.canExecute()) {
            File[] listFiles = file.listFiles();
            // mkdirs also returns false when target/name already exists, so an existing folder of
            // that name stops the copy.
            if (!file3.mkdirs()) {
                return false;
            }
            // Child results are not checked. A source that fits neither branch, such as an
            // unreadable file, also ends in true.
            for (File copyRecursively : listFiles) {
                copyRecursively(copyRecursively, file3);
            }
        }
        return true;
    }
}
