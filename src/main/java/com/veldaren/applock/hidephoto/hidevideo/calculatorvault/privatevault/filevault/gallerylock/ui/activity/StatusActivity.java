/*
 * Lists saved status files in a three-column grid and opens them in a full-screen viewer.
 * loadStatuses reads the saved-status folder into statusPaths, shows or hides the empty view, and
 * binds a fresh adapter. That adapter's click rebuilds the shared AppUtils.albumList, then starts
 * StatusSlideActivity with request code 1000. The add button starts GetStatusActivity with the
 * same code once a WhatsApp status folder or package is found. Any RESULT_OK (-1) that comes back
 * under 1000 reloads the list. onCreate binds the views before its final loadStatuses call,
 * because that method writes to emptyView and statusList.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.StringHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AdsHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.StatusAdapter2;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AlbumItem;

import java.io.File;
import java.util.ArrayList;

public class StatusActivity extends AppCompatActivity {
    /**
     * Passed as the Toast duration, where 0 equals Toast.LENGTH_SHORT; it is set in the static
     * block at the end of the class.
     */
    public static final int defaultIndex;
    public StatusAdapter2 adapter;
    public ImageView backButton;
    public LinearLayout emptyView;
    public RecyclerView statusList;
    /**
     * The last listing of the status folder, refreshed only when the folder exists.
     */
    public File[] statusFiles;
    public File altStatusDir;
    public File whatsappStatusDir;

    /**
     * Absolute paths shown in the grid, in listFiles order. Both the adapter and the viewer's
     * album list are built from it, so a click position indexes both the same way.
     */
    public ArrayList<String> statusPaths = new ArrayList<>();

    /**
     * Builds the two WhatsApp status folders that the add button checks on API 30 and above: one
     * directly under the storage root, the other under Android/Media/com.whatsapp. They are only
     * tested for existence, never listed.
     */
    public StatusActivity() {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory());
        String str = File.separator;
        this.whatsappStatusDir = new File(StringHelper.appendToString(sb, str, "WhatsApp/Media/.Statuses"));
        this.altStatusDir = new File(Environment.getExternalStorageDirectory() + str + "Android/Media/com.whatsapp/WhatsApp/Media/.Statuses");
    }

    public void loadStatuses() {
        File file = statusFolder();
        // If the folder is missing, statusPaths keeps what it had, which is empty on the first
        // call and after onActivityResult clears it.
        if (file.exists()) {
            statusFiles = file.listFiles();
            if (statusPaths.size() != 0) {
                statusPaths.clear();
            }
            for (int i = 0; i < statusFiles.length; i++) {
                statusPaths.add(statusFiles[i].getAbsolutePath());
            }
        }
        if (statusPaths.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }

        // Each call makes a new adapter and listener, so a reload replaces the old binding rather
        // than updating it.
        adapter = new StatusAdapter2(this, statusPaths);
        statusList.setAdapter(adapter);
        adapter.listener = new StatusAdapter2.StatusAdapterListener() {
            @Override
            public void onStatusClick(int position) {
                // The viewer reads this static list rather than an extra, so it is rebuilt from
                // statusPaths on every click to match the grid order; position 2 opens the third
                // path.
                AppUtils.albumList = new ArrayList<>();
                for (String path : statusPaths) {
                    AppUtils.albumList.add(new AlbumItem(path));
                }
                Intent intent = new Intent(StatusActivity.this, StatusSlideActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("img", img());
                startActivityForResult(intent, 1000);
            }
        };
    }

    /** The folder listed: the saved statuses. */
    public File statusFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Status Saver/WhatsApp");
    }

    /** "0": the viewer offers no download, since these are saved already. */
    public String img() {
        return "0";
    }

    public void onActivityResult(int i, int i2, Intent intent) {
        try {
            super.onActivityResult(i, i2, intent);
            // 1000 is the request code both launches here use, and -1 is RESULT_OK.
            // StatusSlideActivity sets -1 on every back press, so returning from the viewer always
            // reloads.
            if (i == 1000 && i2 == -1) {
                if (statusPaths.size() != 0) {
                    statusPaths.clear();
                }
                loadStatuses();
            }
        } catch (Exception unused) {
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.status_act);
        AdsHelper.showBanner((LinearLayout) findViewById(R.id.banner_ads_layout), StatusActivity.this);

        statusList = findViewById(R.id.creation_recycle);


        this.emptyView = findViewById(R.id.no_file);
        ImageView findViewById = findViewById(R.id.back_button);
        this.backButton = findViewById;
        findViewById.setImageResource(R.drawable.ic_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                StatusActivity.this.onBackPressed();
            }
        });

        GridLayoutManager layoutManager3 = new GridLayoutManager(this, 3);
        statusList.setLayoutManager(layoutManager3);

        View findViewById2 = findViewById(R.id.add_img);
        findViewById2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // API 30 is Android 11. There the code looks for either status folder on disk
                // instead of asking PackageManager, and it tries the Android/Media path first.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (StatusActivity.this.altStatusDir.exists()) {
                        StatusActivity.this.startActivityForResult(new Intent(StatusActivity.this, GetStatusActivity.class), 1000);
                    } else if (StatusActivity.this.whatsappStatusDir.exists()) {
                        StatusActivity.this.startActivityForResult(new Intent(StatusActivity.this, GetStatusActivity.class), 1000);
                    } else {
                        Toast.makeText(StatusActivity.this, "App is Not Install", defaultIndex).show();
                    }
                } else {
                    PackageManager packageManager = StatusActivity.this.getPackageManager();
                    boolean existsApp = true;
                    try {
                        // getPackageInfo throws NameNotFoundException when no package of that name
                        // is installed, and that is the only thing that clears existsApp.
                        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException e) {
                        existsApp = false;
                    }
                    if (existsApp) {
                        StatusActivity.this.startActivityForResult(new Intent(StatusActivity.this, GetStatusActivity.class), 1000);
                    } else {
                        Toast.makeText(StatusActivity.this, "App is Not Install", defaultIndex).show();
                    }
                }
            }
        });

        loadStatuses();
    }


    static {
        defaultIndex = 0;
    }
}
