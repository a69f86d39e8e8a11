/*
 * Shows one note whose whole content arrives in the starting intent's extras: title, text,
 * gravity, style, color, font, database id and an optional image path. The text is styled from
 * those codes, and an image that decodes is scaled against the screen size before it is displayed.
 * The more button opens a popup menu with edit, delete and share. Edit and delete both end by
 * returning success to the caller and closing, so the screen that started this one can reload its
 * notes.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AdsHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.DatabaseHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ImageLayoutListener2;

import java.io.File;

public class ViewNoteActivity extends AppCompatActivity {

    public TextView titleText;

    public TextView desText;

    public ImageView backButton;

    public ImageView image;

    /**
     * Used only by delete, to remove this note's row.
     */
    public DatabaseHelper dbHelper;

    /**
     * Screen size in pixels, read in onCreate, against which the image is scaled.
     */
    public int screenWidth;

    public int screenHeight;

    /**
     * Scaled image size, computed from the screen size and the image's own proportions.
     */
    public int bitmapWidth;

    public int bitmapHeight;

    /**
     * Height divided by width; comparing this with screenRatio decides which side of the screen
     * the image fills.
     */
    public double bitmapRatio;

    public double screenRatio;

    /**
     * Holds the decoded image at first, then the scaled copy that is displayed.
     */
    public Bitmap bitmap;

    public RelativeLayout layout;

    public ImageView moreButton;

    public Point screenSize;

    /**
     * Kept so that the previous menu can be dismissed before a new one opens.
     */
    public PopupMenu popupMenu;

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        try {
            super.onActivityResult(i, i2, intent);
            // 1000 is the request code used for EditActivity; after a successful edit this screen
            // closes with success, since its text came from the old extras and isn't refreshed
            // here.
            if (i == 1000 && i2 == -1) {
                setResult(-1, getIntent());
                finish();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.view_not_activity);
        AdsHelper.loadBanner((LinearLayout) findViewById(R.id.banner_ads_layout), this);
        this.dbHelper = new DatabaseHelper(this);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.moreButton = (ImageView) findViewById(R.id.more);
        this.backButton.setImageResource(R.drawable.ic_back);
        this.moreButton.setImageResource(R.drawable.more);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewNoteActivity.this.onBackPressed();
            }
        });
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewNoteActivity.this.showPopupMenu(view);
            }
        });
        this.titleText = (TextView) findViewById(R.id.title_text);
        this.layout = (RelativeLayout) findViewById(R.id.layout_c);
        this.desText = (TextView) findViewById(R.id.des_text);
        this.image = (ImageView) findViewById(R.id.image);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        // A missing title or text extra leaves that view empty.
        this.titleText.setText(getIntent().getStringExtra("title"));
        this.desText.setText(getIntent().getStringExtra("des"));
        // Font code 101 keeps the default typeface with only the style applied; any other value
        // indexes AppUtils.fontFiles and must be within its bounds.
        if (getIntent().getIntExtra("font", 0) == 101) {
            TextView textView = this.desText;
            // The style extra is passed to setTypeface as the style flag; when it is absent it
            // defaults to 0, the normal style.
            textView.setTypeface(this.desText.getTypeface(), getIntent().getIntExtra("style", 0));
        } else {
            // Any font code other than 101 loads a typeface from the app's assets on every call;
            // for example, font 2 loads AppUtils.fontFiles[2] from the Font folder.
            this.desText.setTypeface(Typeface.createFromAsset(getAssets(), "Font/" + AppUtils.fontFiles[getIntent().getIntExtra("font", 0)]), getIntent().getIntExtra("style", 0));
        }
        // Color 101 keeps the layout's text color; any other value indexes the textcolor array
        // resource, so color 0 takes its first entry.
        if (getIntent().getIntExtra("color", 0) != 101) {
            this.desText.setTextColor(AppUtils.getColorArray(getResources(), R.array.textcolor)[getIntent().getIntExtra("color", 0)]);
        }
        // An empty path means the note has no image, and an image file that was since deleted or
        // moved doesn't decode: either way the image is hidden.
        this.bitmap = getIntent().getStringExtra("path").equals("") ? null : BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        if (this.bitmap == null) {
            this.image.setVisibility(View.GONE);
        } else {
            this.image.setVisibility(View.VISIBLE);
            float f = getResources().getDisplayMetrics().density;
            // Display metrics give the whole display in pixels, so the image is scaled against the
            // screen and not against the layout.
            this.screenWidth = getResources().getDisplayMetrics().widthPixels;
            this.screenHeight = getResources().getDisplayMetrics().heightPixels;
            double d = (double) this.screenHeight;
            double d2 = (double) this.screenWidth;
            Double.isNaN(d);
            Double.isNaN(d2);
            this.screenRatio = d / d2;
            double height = (double) this.bitmap.getHeight();
            double width = (double) this.bitmap.getWidth();
            Double.isNaN(height);
            Double.isNaN(width);
            this.bitmapRatio = height / width;
            double d3 = this.bitmapRatio;
            double d4 = this.screenRatio;
            // Scale the image to fill the screen width or height, keeping its aspect ratio
            if (d3 < d4) {
                // For example, on a 1080x1920 screen the ratio is about 1.78; an 800x600 image has
                // a ratio of 0.75, so it gets width 1080 and height 1080 x 0.75 = 810.
                this.bitmapWidth = this.screenWidth;
                double d5 = (double) this.bitmapWidth;
                double height2 = (double) this.bitmap.getHeight();
                double width2 = (double) this.bitmap.getWidth();
                Double.isNaN(height2);
                Double.isNaN(width2);
                double d6 = d5 * (height2 / width2);
                Double.isNaN(d5);
                this.bitmapHeight = (int) d6;
            } else {
                // For example, a 1000x4000 image has a ratio of 4, so it gets height 1920 and
                // width 1920 x 0.25 = 480; equal ratios also take this branch.
                this.bitmapHeight = this.screenHeight;
                double d7 = (double) this.bitmapHeight;
                double width3 = (double) this.bitmap.getWidth();
                double height3 = (double) this.bitmap.getHeight();
                Double.isNaN(width3);
                Double.isNaN(height3);
                double d8 = d7 * (width3 / height3);
                Double.isNaN(d7);
                this.bitmapWidth = (int) d8;
            }
            Bitmap bitmap2 = this.bitmap;
            // The scaled copy replaces the field; passing false for filter turns off bilinear
            // filtering when the image is resized.
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap2, this.bitmapWidth, this.bitmapHeight, false);
            this.bitmap = createScaledBitmap;
            RelativeLayout relativeLayout = this.layout;
            // The layout listener is attached only when the layout exists and its observer is
            // still alive, since adding a listener to a dead observer throws.
            if (relativeLayout != null) {
                ViewTreeObserver viewTreeObserver = relativeLayout.getViewTreeObserver();
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.addOnGlobalLayoutListener(new ImageLayoutListener2(this, relativeLayout));
                }
            }
            this.image.setImageBitmap(this.bitmap);
        }
        // The gra extra is applied as the gravity of the text, unchanged.
        this.desText.setGravity(getIntent().getIntExtra("gra", 0));
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewNoteActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Each call first dismisses any menu that is still open, so repeated taps never leave two
     * menus showing.
     */
    public void showPopupMenu(View view) {
        PopupMenu popupMenu2 = this.popupMenu;
        if (popupMenu2 != null) {
            popupMenu2.dismiss();
        }
        this.popupMenu = new PopupMenu(this, view);
        this.popupMenu.inflate( R.menu.rename);
        this.popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.edit) {
                    // Edit forwards every extra this screen received, unchanged, so EditActivity
                    // starts from the same note.
                    Intent intent = new Intent(ViewNoteActivity.this, EditActivity.class);
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    intent.putExtra("des", getIntent().getStringExtra("des"));
                    intent.putExtra("gra", getIntent().getIntExtra("gra", 0));
                    intent.putExtra("style", getIntent().getIntExtra("style", 0));
                    intent.putExtra("color", getIntent().getIntExtra("color", 0));
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    intent.putExtra("font", getIntent().getIntExtra("font", 0));
                    intent.putExtra("path", getIntent().getStringExtra("path"));
                    // Started with 1000 so that onActivityResult above can close this screen when
                    // the edit succeeds.
                    startActivityForResult(intent, 1000);
                } else if (id == R.id.delete) {
                    // Deletes the row whose ID matches the id extra, then returns success so the
                    // list reloads; if no row matches, nothing is deleted but success is still
                    // returned.
                    dbHelper.getWritableDatabase().delete("student_table", "ID = ?", new String[]{getIntent().getStringExtra("id")});
                    Intent intent2 = getIntent();
                    setResult(-1, intent2);
                    finish();
                } else if (id == R.id.share) {
                    // An empty path gives a text-only share with the title as its subject;
                    // otherwise the image file is sent as a stream with the text, typed image/png.
                    // In both cases a line pointing to this app's store page is appended to the
                    // text.
                    if (getIntent().getStringExtra("path").equals("")) {
                        Activity activity = ViewNoteActivity.this;
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra("android.intent.extra.SUBJECT", activity.getIntent().getStringExtra("title"));
                        shareIntent.putExtra("android.intent.extra.TEXT", activity.getIntent().getStringExtra("des") + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                        activity.startActivity(Intent.createChooser(shareIntent, "Share Text"));
                    } else {
                        Activity activity = ViewNoteActivity.this;
                        // AppUtils.getFileUri turns the stored file path into the Uri that the
                        // receiving app gets.
                        Uri uri = AppUtils.getFileUri(new File(activity.getIntent().getStringExtra("path")), activity);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setFlags(268435456);
                        shareIntent.putExtra("android.intent.extra.STREAM", uri);
                        shareIntent.putExtra("android.intent.extra.TEXT", activity.getIntent().getStringExtra("des") + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                        shareIntent.setType("image/png");
                        activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                    }
                }
                return false;
            }
        });
        this.popupMenu.show();
    }
}
