/*
 * Builds and saves one note: a title, a description whose alignment, bold and italic style,
 * underline, color and font can be changed, and an optional gallery picture. Formatting clicks in
 * onClick change the description view directly and copy the choice into string fields. Color and
 * font picks are handed to listener objects that receive this activity and their dialog. A picked
 * picture is decoded in onActivityResult, scaled to the screen and remembered by its file path.
 * The check button validates the two texts, inserts one row built from those fields through
 * DatabaseHelper, and closes with RESULT_OK.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ColorAdapter;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ColorPickListener;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.DatabaseHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.FontAdapter;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.FontPickListener;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ImageFitLayoutListener;
import com.google.android.material.snackbar.Snackbar;

public class AddNoteActivity extends AppCompatActivity implements View.OnClickListener {
    public DatabaseHelper dbHelper;
    public TextView desText;
    /**
     * Font, color, gravity and style are kept as strings because they are written as they are into
     * the row on save; these initial values are what gets saved when the matching control is never
     * touched.
     */
    public String fontName = "101";
    public RelativeLayout rootLayout;
    public TextView titleText;
    public String textColor = "101";
    /**
     * 3 is Gravity.LEFT, the same constant the left button passes; textStyle "0" below is
     * Typeface.NORMAL.
     */
    public String gravity = "3";
    public String textStyle = "0";

    public ImageView backButton;
    public ImageView boldButton;
    public ImageView centerButton;
    public ImageView colorButton;

    public ImageView fontButton;
    public ImageView italicButton;
    public ImageView leftButton;
    public ImageView okButton;
    public ImageView rightButton;
    public ImageView underlineButton;
    public ImageView cameraButton;
    public ImageView imagePreview;
    public Point screenSize;
    /**
     * Stays empty until a picture decodes and is saved as PATH, so a note without a picture stores
     * the empty string.
     */
    public String imagePath = "";
    /**
     * Never changed in this class, so each note saved here gets LOCK "0".
     */
    public String lockState = "0";
    /**
     * After a pick this holds the scaled copy; the size and ratio fields below are the working
     * values used to compute it.
     */
    public Bitmap selectedBitmap;
    public int screenWidth;
    public int screenHeight;
    public double screenRatio;
    public double imageRatio;
    public int imageWidth;
    public int imageHeight;

    /**
     * Handles the gallery pick started by the camera button: request code 100 matches the
     * startActivityForResult call there and -1 is RESULT_OK. Any other result, or a null intent,
     * is ignored.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 100 && i2 == -1 && intent != null) {
            Uri data = intent.getData();
            // Asks the media provider for the _data column, which holds the picked file's path on
            // disk.
            String[] projection = {"_data"};
            Cursor query = getContentResolver().query(data, projection, null, null, null);
            // A provider that returns no row or no file path, or a file that doesn't decode,
            // leaves the note without a picture.
            if (query == null) return;
            // moveToFirst fails on an empty cursor and getColumnIndex gives -1 for a missing
            // column; both cases lead to a null path.
            int columnIndex = query.moveToFirst() ? query.getColumnIndex(projection[0]) : -1;
            String path = columnIndex == -1 ? null : query.getString(columnIndex);
            // The cursor is closed before decoding, so it is released on every path past the null
            // check.
            query.close();
            Bitmap picked = BitmapFactory.decodeFile(path);
            if (picked == null) return;
            this.imagePath = path;
            this.imagePreview.setVisibility(View.VISIBLE);
            this.selectedBitmap = picked;
            float f = getResources().getDisplayMetrics().density;
            // Both ratios are height over width, so a larger value means a taller shape.
            screenWidth = getResources().getDisplayMetrics().widthPixels;
            screenHeight = getResources().getDisplayMetrics().heightPixels;
            this.screenRatio = ((double) this.screenHeight) / ((double) this.screenWidth);
            this.imageRatio = ((double) this.selectedBitmap.getHeight()) / ((double) this.selectedBitmap.getWidth());
            double d = this.imageRatio;
            double d2 = this.screenRatio;
            // Fit the picked image to the screen width or height, keeping its aspect ratio
            if (d < d2) {
                // The image is wider in shape than the screen, so its width is pinned to the
                // screen and its height follows. On a 1080x2160 screen (ratio 2.0), a 4000x3000
                // bitmap (ratio 0.75) becomes 1080 wide and (3000/4000)*1080 = 810 high.
                imageWidth = this.screenWidth;
                double height = (double) this.selectedBitmap.getHeight();
                Double.isNaN(height);
                double width = (double) this.selectedBitmap.getWidth();
                Double.isNaN(width);
                double d3 = (double) this.imageWidth;
                Double.isNaN(d3);
                imageHeight = (int) ((height / width) * d3);
            } else {
                // The image is as tall as or taller in shape than the screen, so its height is
                // pinned. On the same screen, a 1000x3000 bitmap (ratio 3.0) becomes 2160 high and
                // (1000/3000)*2160 = 720 wide.
                imageHeight = this.screenHeight;
                double width2 = (double) this.selectedBitmap.getWidth();
                Double.isNaN(width2);
                double height2 = (double) this.selectedBitmap.getHeight();
                Double.isNaN(height2);
                double d4 = (double) this.imageHeight;
                Double.isNaN(d4);
                imageWidth = (int) ((width2 / height2) * d4);
            }
            // filter=false turns off bilinear filtering while scaling, and the field now points to
            // the scaled bitmap instead of the decoded one.
            this.selectedBitmap = Bitmap.createScaledBitmap(this.selectedBitmap, this.imageWidth, this.imageHeight, false);
            RelativeLayout relativeLayout = this.rootLayout;
            // The layout listener is added only when the root layout exists and its tree observer
            // is still alive. It receives this activity and the layout and runs on a later layout
            // pass.
            if (relativeLayout != null) {
                ViewTreeObserver viewTreeObserver = relativeLayout.getViewTreeObserver();
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.addOnGlobalLayoutListener(new ImageFitLayoutListener(this, relativeLayout));
                }
            }
            this.imagePreview.setImageBitmap(this.selectedBitmap);
        }
    }

    /**
     * Dispatches every formatting and picture button by view id; the check button has its own
     * listener, set in onCreate.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                // Back returns RESULT_OK with the launching intent even though nothing is saved on
                // this path.
                setResult(-1, getIntent());
                finish();
                return;
            case R.id.bold_button:
                // Bold toggle over the Typeface styles 0 normal, 1 bold, 2 italic and 3
                // bold-italic. Bold alone turns off. Bold-italic is reset to normal and italic is
                // put back. Any other style gains bit 1, e.g. italic 2 | 1 = 3.
                if (desText.getTypeface().getStyle() == 1) {
                    // Rebuilding the typeface with style 0 first clears both bold and italic
                    // before any bit is set again.
                    desText.setTypeface(Typeface.create(desText.getTypeface(), 0), 0);
                } else if (desText.getTypeface().getStyle() == 3) {
                    desText.setTypeface(Typeface.create(desText.getTypeface(), 0), 0);
                    TextView textView = desText;
                    textView.setTypeface(textView.getTypeface(), desText.getTypeface().getStyle() | 2);
                } else {
                    TextView textView = desText;
                    textView.setTypeface(textView.getTypeface(), desText.getTypeface().getStyle() | 1);
                }
                desText.invalidate();
                desText.requestLayout();
                // This style number is what the save step writes as STYLE.
                textStyle = String.valueOf(desText.getTypeface().getStyle());
                return;
            case R.id.camera_button:
                // Opens the image gallery; the pick comes back to onActivityResult under request
                // code 100.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 100);
                return;
            case R.id.ceter_button:
                // 1 is Gravity.CENTER_HORIZONTAL. The stored value is read back from the view
                // rather than copied from the constant.
                desText.setGravity(1);
                gravity = String.valueOf(desText.getGravity());
                return;
            case R.id.color_button:
                // The color dialog fills the window (-1 is MATCH_PARENT) and shows the textcolor
                // resource array in a six-column grid. Any shader on the description's paint is
                // cleared as soon as the dialog opens, before a color is chosen.
                Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.color_dialog);
                dialog.getWindow().setLayout(-1, -1);
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycle);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
                ColorAdapter colorAdapter = new ColorAdapter(this, AppUtils.getColorArray(getResources(), R.array.textcolor));
                recyclerView.setAdapter(colorAdapter);
                desText.getPaint().setShader(null);
                desText.postInvalidate();
                desText.requestLayout();
                colorAdapter.clickListener = new ColorPickListener(this, dialog);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                return;
            case R.id.font_button:
                // Uses the same full-window dialog pattern to list AppUtils.fontFiles vertically
                // (orientation 1, not reversed). The choice is handled by FontPickListener, which
                // gets this activity and the dialog.
                Dialog dialog2 = new Dialog(this);
                dialog2.setContentView(R.layout.font_dialog);
                dialog2.getWindow().setLayout(-1, -1);
                RecyclerView recyclerView2 = (RecyclerView) dialog2.findViewById(R.id.recycle);
                recyclerView2.setLayoutManager(new LinearLayoutManager(this, 1, false));
                FontAdapter fontAdapter = new FontAdapter(this, AppUtils.fontFiles);
                recyclerView2.setAdapter(fontAdapter);
                fontAdapter.clickListener = new FontPickListener(this, dialog2);
                dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog2.show();
                return;
            case R.id.italic_button:
                // Mirror of the bold toggle with the bits swapped: italic alone turns off,
                // bold-italic keeps only bold, and any other style gains bit 2, e.g. bold 1 | 2 =
                // 3.
                if (desText.getTypeface().getStyle() == 2) {
                    desText.setTypeface(Typeface.create(desText.getTypeface(), 0), 0);
                } else if (desText.getTypeface().getStyle() == 3) {
                    desText.setTypeface(Typeface.create(desText.getTypeface(), 0), 0);
                    TextView textView = desText;
                    textView.setTypeface(textView.getTypeface(), desText.getTypeface().getStyle() | 1);
                } else {
                    TextView textView = desText;
                    textView.setTypeface(textView.getTypeface(), desText.getTypeface().getStyle() | 2);
                }
                textStyle = String.valueOf(desText.getTypeface().getStyle());
                return;
            case R.id.left_button:
                // 3 is Gravity.LEFT; the right button below uses 5, Gravity.RIGHT.
                desText.setGravity(3);
                gravity = String.valueOf(desText.getGravity());
                return;
            case R.id.right_button:
                desText.setGravity(5);
                gravity = String.valueOf(desText.getGravity());
                return;
            case R.id.underline_button:
                // Bit 8 is Paint.UNDERLINE_TEXT_FLAG. ANDing with -9 (that is, ~8) clears only
                // that bit, and ORing with 8 sets it. Underline lives only on the view and has no
                // field, so it is not part of the saved row.
                if ((desText.getPaintFlags() & 8) == 8) {
                    TextView textView = desText;
                    textView.setPaintFlags(textView.getPaintFlags() & -9);
                } else {
                    TextView textView = desText;
                    textView.setPaintFlags(textView.getPaintFlags() | 8);
                }
                String.valueOf(desText.getPaintFlags());
                return;
            default:
                return;
        }
    }

    /**
     * Inflates the editor, wires each toolbar button to onClick and sets the button icons; the
     * check button gets a separate listener that does the save.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.add_note_activity);
        // The helper is created once per activity, but a database is opened only when a note is
        // saved.
        this.dbHelper = new DatabaseHelper(this);
        this.rootLayout = (RelativeLayout) findViewById(R.id.layout_c);
        this.titleText = (TextView) findViewById(R.id.title_text);
        this.desText = (TextView) findViewById(R.id.des_text);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.okButton = (ImageView) findViewById(R.id.ok_done);
        this.rightButton = (ImageView) findViewById(R.id.right_button);
        this.centerButton = (ImageView) findViewById(R.id.ceter_button);
        this.leftButton = (ImageView) findViewById(R.id.left_button);
        this.underlineButton = (ImageView) findViewById(R.id.underline_button);
        this.italicButton = (ImageView) findViewById(R.id.italic_button);
        this.boldButton = (ImageView) findViewById(R.id.bold_button);
        this.fontButton = (ImageView) findViewById(R.id.font_button);
        this.colorButton = (ImageView) findViewById(R.id.color_button);
        this.cameraButton = (ImageView) findViewById(R.id.camera_button);
        this.imagePreview = (ImageView) findViewById(R.id.image);
        this.backButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        this.centerButton.setOnClickListener(this);
        this.underlineButton.setOnClickListener(this);
        this.italicButton.setOnClickListener(this);
        this.leftButton.setOnClickListener(this);
        this.boldButton.setOnClickListener(this);
        this.colorButton.setOnClickListener(this);
        this.fontButton.setOnClickListener(this);
        this.cameraButton.setOnClickListener(this);
        this.backButton.setImageResource(R.drawable.ic_back);
        this.rightButton.setImageResource(R.drawable.ic_right);
        this.centerButton.setImageResource(R.drawable.ic_center);
        this.underlineButton.setImageResource(R.drawable.ic_underline);
        this.italicButton.setImageResource(R.drawable.ic_italic);
        this.leftButton.setImageResource(R.drawable.ic_left);
        this.boldButton.setImageResource(R.drawable.ic_bold);
        this.fontButton.setImageResource(R.drawable.ic_type);
        this.okButton.setImageResource(R.drawable.ic_check);
        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run on trimmed text, so input made only of whitespace counts as empty.
                // Both fields empty is reported first, then a missing title, then a missing
                // description. Snackbar duration 0 is LENGTH_LONG.
                if (AddNoteActivity.this.titleText.getText().toString().trim().equals("") && AddNoteActivity.this.desText.getText().toString().trim().equals("")) {
                    Snackbar.make(view, "Please Enter Des & Title", 0).show();
                } else if (AddNoteActivity.this.titleText.getText().toString().trim().equals("")) {
                    Snackbar.make(view, "Please Enter Title", 0).show();
                } else if (AddNoteActivity.this.desText.getText().toString().trim().equals("")) {
                    Snackbar.make(view, "Please Enter Des", 0).show();
                } else {
                    // Each column gets the field value held at the moment of the click; the title
                    // and description are stored trimmed.
                    DatabaseHelper databaseHelper = AddNoteActivity.this.dbHelper;
                    String title = AddNoteActivity.this.titleText.getText().toString().trim();
                    String description = AddNoteActivity.this.desText.getText().toString().trim();
                    AddNoteActivity addNoteActivity = AddNoteActivity.this;
                    String gravityValue = addNoteActivity.gravity;
                    String style = addNoteActivity.textStyle;
                    String color = AddNoteActivity.this.textColor;
                    String font = addNoteActivity.fontName;
                    String lock = addNoteActivity.lockState;
                    String path = AddNoteActivity.this.imagePath;
                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("TITLE", title);
                    contentValues.put("DES", description);
                    contentValues.put("GRAVITY", gravityValue);
                    contentValues.put("STYLE", style);
                    contentValues.put("COLOR", color);
                    contentValues.put("FONT", font);
                    contentValues.put("LOCK", lock);
                    contentValues.put("PATH", path);
                    // One row goes into student_table. Then RESULT_OK is set with the launching
                    // intent and the screen closes.
                    writableDatabase.insert("student_table", null, contentValues);
                    Intent intent = AddNoteActivity.this.getIntent();
                    AddNoteActivity.this.setResult(-1, intent);
                    AddNoteActivity.this.finish();
                }
            }
        });
    }
}
