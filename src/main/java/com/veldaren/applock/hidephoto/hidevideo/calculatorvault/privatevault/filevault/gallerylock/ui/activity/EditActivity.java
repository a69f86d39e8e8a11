/*
 * Edits one stored note: its title, its description text, an attached picture and the
 * description's style, alignment, font and color. onCreate fills the views from the launching
 * intent's extras and copies the formatting values into the string fields. The onClick handlers
 * change the description's look and update those same fields. The camera button starts a gallery
 * pick that comes back through onActivityResult, which stores the picked file path and shows the
 * picture scaled to fit the screen. The done button writes every field back as a single row update
 * keyed by the "id" extra.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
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
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ColorDialogClickListener;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.DatabaseHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.FontAdapter;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.FontDialogClickListener;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ImageScaleLayoutListener;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

public class EditActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView titleText,desText;
    public ImageView backButton,rightButton,doneButton, centerButton, leftButton, underlineButton, italicButton,
            boldButton,fontButton,colorButton, cameraButton,imageView;
    public RelativeLayout rootLayout;
    public DatabaseHelper databaseHelper;
    /**
     * These strings are the values written to the GRAVITY, STYLE, COLOR, FONT, LOCK and PATH
     * columns on save. onCreate overwrites gravity, color, font, style and imagePath from the
     * intent. This class's code never changes lock from "0".
     */
    public String style = "0",gravity = "3",font = "0",color = "0",imagePath = "",lock = "0";

    public Point screenSize;
    /**
     * Set by the fit-to-screen scaling in onCreate and onActivityResult, from the display's pixel
     * size.
     */
    public int screenWidth;
    public int screenHeight;
    public int scaledWidth, scaledHeight;
    public double imageRatio;
    public double screenRatio;
    /**
     * The picture after scaling, which is the bitmap shown in imageView.
     */
    public Bitmap photoBitmap;

    /**
     * Builds the font path from the external storage root, the folder name given by
     * AppUtils.getHiddenFolderName, "/Font/" and the file name. For example, "a.ttf" resolves to
     * <storage>/<hidden folder>/Font/a.ttf.
     */
    public static Typeface loadFont(Context context, String name) {
        String path = Environment.getExternalStorageDirectory()
                + File.separator + AppUtils.getHiddenFolderName(context)
                + "/Font/" + name;

        Typeface tf = Typeface.createFromFile(path);
        return tf;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery pick started by the camera button uses request code 100. A cancelled
        // pick returns a result code other than RESULT_OK and is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri selectedImage = data.getData();
                // The DATA column gives a file system path, which is what gets stored in PATH and
                // decoded later. A provider that returns no row or no such path, or a file that
                // doesn't decode, leaves the note's picture as it was.
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePath,
                        null, null, null);
                if (c == null) return;
                // moveToFirst is false when the query gives no row, and getColumnIndex gives -1
                // when the column is absent. Both cases end with a null path.
                int columnIndex = c.moveToFirst() ? c.getColumnIndex(filePath[0]) : -1;
                String path = columnIndex == -1 ? null : c.getString(columnIndex);
                c.close();
                Bitmap picked = BitmapFactory.decodeFile(path);
                if (picked == null) return;
                // The path is only replaced after the file decodes, so a failed pick keeps the
                // previously saved path.
                imagePath = path;
                imageView.setVisibility(View.VISIBLE);
                photoBitmap = picked;

                // Screen size calculation
                float scale = getResources().getDisplayMetrics().density;
                int dpWidth = getResources().getDisplayMetrics().widthPixels;
                screenWidth = dpWidth;
                int dpHeight = getResources().getDisplayMetrics().heightPixels;
                screenHeight =  dpHeight;

                // Aspect ratio if screen
                screenRatio = (double) screenHeight / (double) screenWidth;
                imageRatio = (double) photoBitmap.getHeight() / (double) photoBitmap.getWidth();

                // Find image scale paramenter
                if (imageRatio < screenRatio) {
                    scaledWidth = screenWidth;
                    scaledHeight = (int) (((double) photoBitmap.getHeight() / (double) photoBitmap.getWidth()) * (double) scaledWidth);
                } else {
                    scaledHeight = screenHeight;
                    scaledWidth = (int) (((double) photoBitmap.getWidth() / (double) photoBitmap.getHeight()) * (double) scaledHeight);
                }

                // Rescalling image to fit imageview
                photoBitmap = Bitmap.createScaledBitmap(photoBitmap, scaledWidth, scaledHeight, false);
                if (rootLayout != null) {
                    ViewTreeObserver vto = rootLayout.getViewTreeObserver();
                    if (vto.isAlive()) {
                        // A new listener instance is registered on the root layout on each
                        // successful pick.
                        vto.addOnGlobalLayoutListener(new ImageScaleLayoutListener(this, rootLayout));
                    }
                }
                imageView.setImageBitmap(photoBitmap);

            }
        }


    }



    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // One handler serves every formatting button registered in onCreate. The done button has
        // its own listener.
        switch (v.getId()) {

            case R.id.color_button:

                final Dialog mBottomForColor = new Dialog(EditActivity.this);

                mBottomForColor.setContentView(R.layout.color_dialog);

                mBottomForColor.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

                // Controls inside dialog
                RecyclerView recyclerView = (RecyclerView) mBottomForColor.findViewById(R.id.recycle);
                // The colors are laid out six to a row.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 6));

                // This is the same R.array.textcolor array that onCreate indexes with the "color"
                // extra.
                ColorAdapter adapter = new ColorAdapter(this, AppUtils.getColorArray(getResources(), R.array.textcolor));
                recyclerView.setAdapter(adapter);
                // Any shader on the description's paint is cleared, so that text drawn with a
                // plain color shows that color.
                desText.getPaint().setShader(null);
                desText.postInvalidate();
                desText.requestLayout();
                // The listener is given both this activity and the dialog.
                adapter.clickListener = new ColorDialogClickListener(this,mBottomForColor);

                mBottomForColor.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                mBottomForColor.show();
                break;
            case R.id.font_button:
                final Dialog mBottomForFont=new Dialog(EditActivity.this);
                mBottomForFont.setContentView(R.layout.font_dialog);
                mBottomForFont.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

                // Controls inside dialog
                RecyclerView recyclerView_f = (RecyclerView) mBottomForFont.findViewById(R.id.recycle);
                // Orientation 1 is LinearLayoutManager.VERTICAL, so the fonts are listed in a
                // single column.
                recyclerView_f.setLayoutManager(new LinearLayoutManager(this, 1, false));
                FontAdapter adapter_font = new
                        FontAdapter(this, AppUtils.fontFiles);
                recyclerView_f.setAdapter(adapter_font);
                adapter_font.clickListener=new FontDialogClickListener(this,mBottomForFont);

                mBottomForFont.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                mBottomForFont.show();
                break;
            case R.id.back_button:
                // Going back returns RESULT_OK with the launching intent but writes nothing to the
                // database, so unsaved edits are dropped.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case R.id.underline_button:
                // Flips only the underline bit and leaves the other paint flags alone.
                if ((desText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) == Paint.UNDERLINE_TEXT_FLAG) {
                    desText.setPaintFlags(desText.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                } else {
                    desText.setPaintFlags(desText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
                String.valueOf(desText.getPaintFlags());
                break;
            case R.id.italic_button:

                // Typeface styles are NORMAL 0, BOLD 1, ITALIC 2 and BOLD_ITALIC 3. Italic toggles
                // as follows: ITALIC 2 becomes NORMAL 0, BOLD_ITALIC 3 becomes BOLD 1, and any
                // other style gets the italic bit ORed in, so 0 becomes 2 and 1 becomes 3.
                if (desText.getTypeface().getStyle() == Typeface.ITALIC) {

                    desText.setTypeface(Typeface.create(desText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);


                } else if (desText.getTypeface().getStyle() == Typeface.BOLD_ITALIC) {

                    // Italic is removed by first resetting to NORMAL and then adding BOLD back
                    // onto the plain typeface.
                    desText.setTypeface(Typeface.create(desText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                    desText.setTypeface(desText.getTypeface(), desText.getTypeface().getStyle() | Typeface.BOLD);


                } else {

                    desText.setTypeface(desText.getTypeface(), desText.getTypeface().getStyle() | Typeface.ITALIC);

                }


                // The numeric style is stored as text. For example, bold italic is saved as "3".
                style = String.valueOf(desText.getTypeface().getStyle());


                break;
            case R.id.bold_button:

                // Bold mirrors the italic toggle: BOLD 1 becomes NORMAL 0, BOLD_ITALIC 3 becomes
                // ITALIC 2, and 0 or 2 gets the bold bit, giving 1 or 3.
                if (desText.getTypeface().getStyle() == Typeface.BOLD) {

                    desText.setTypeface(Typeface.create(desText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);


                } else if (desText.getTypeface().getStyle() == Typeface.BOLD_ITALIC) {

                    desText.setTypeface(Typeface.create(desText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                    desText.setTypeface(desText.getTypeface(), desText.getTypeface().getStyle() | Typeface.ITALIC);


                } else {

                    desText.setTypeface(desText.getTypeface(), desText.getTypeface().getStyle() | Typeface.BOLD);

                }


                // A bold face can make the text wider, so the view is laid out again as well as
                // redrawn.
                desText.invalidate();
                desText.requestLayout();

                style = String.valueOf(desText.getTypeface().getStyle());



                break;
            case R.id.left_button:

                desText.setGravity(Gravity.LEFT);
                 // TextView.setGravity adds Gravity.TOP (48) when no vertical gravity is given, so
                 // the value read back and saved here is 3|48 = 51 rather than LEFT's 3.
                 gravity = String.valueOf(desText.getGravity());


                break;
            case R.id.ceter_button:

                desText.setGravity(Gravity.CENTER_HORIZONTAL);
                // With TOP added, CENTER_HORIZONTAL 1 is read back and saved as 49.
                gravity = String.valueOf(desText.getGravity());


                break;
            case R.id.right_button:

                desText.setGravity(Gravity.RIGHT);
                // With TOP added, RIGHT 5 is read back and saved as 53.
                gravity = String.valueOf(desText.getGravity());


                break;
            case R.id.camera_button:

                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The result arrives in onActivityResult under request code 100.
                startActivityForResult(intent, 100);
                break;


        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity);


        databaseHelper = new DatabaseHelper(this);

        titleText = (TextView) findViewById(R.id.title_text);
        desText = (TextView) findViewById(R.id.des_text);
        backButton = (ImageView) findViewById(R.id.back_button);
        rightButton = (ImageView) findViewById(R.id.right_button);
        centerButton = (ImageView) findViewById(R.id.ceter_button);
        leftButton = (ImageView) findViewById(R.id.left_button);
        underlineButton = (ImageView) findViewById(R.id.underline_button);
        italicButton = (ImageView) findViewById(R.id.italic_button);
        boldButton = (ImageView) findViewById(R.id.bold_button);
        // The root layout is the view that the image scale listener is attached to.
        rootLayout = (RelativeLayout) findViewById(R.id.layout_c);
        fontButton = (ImageView) findViewById(R.id.font_button);
        colorButton = (ImageView) findViewById(R.id.color_button);
        cameraButton= (ImageView) findViewById(R.id.camera_button);
        imageView = (ImageView) findViewById(R.id.image);
        doneButton=(ImageView)findViewById(R.id.ok_done);

        backButton.setImageResource(R.drawable.ic_back);
        rightButton.setImageResource(R.drawable.ic_right);
        centerButton.setImageResource(R.drawable.ic_center);
        underlineButton.setImageResource(R.drawable.ic_underline);
        italicButton.setImageResource(R.drawable.ic_italic);
        leftButton.setImageResource(R.drawable.ic_left);
        boldButton.setImageResource(R.drawable.ic_bold);
        fontButton.setImageResource(R.drawable.ic_type);
        doneButton.setImageResource(R.drawable.ic_check);


        colorButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);

        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        centerButton.setOnClickListener(this);

        underlineButton.setOnClickListener(this);
        italicButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        boldButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);

        titleText.setText(getIntent().getStringExtra("title"));
        desText.setText(getIntent().getStringExtra("des"));

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Text is trimmed before the checks, so whitespace-only counts as empty. The three
                // checks are ordered so that both fields missing gets its own message.
                if (titleText.getText().toString().trim().equals("") && desText.getText().toString().trim().equals("")) {

                    Snackbar.make(v, ("Please Enter Des & Title"),
                            Snackbar.LENGTH_LONG)
                            .show();
                } else if (titleText.getText().toString().trim().equals("")) {
                    Snackbar.make(v, ("Please Enter Title"),
                            Snackbar.LENGTH_LONG)
                            .show();
                } else if (desText.getText().toString().trim().equals("")) {
                    Snackbar.make(v, ("Please Enter Des"),
                            Snackbar.LENGTH_LONG)
                            .show();
                } else {

                    // The row is matched on the "id" extra, and ID itself is rewritten with the
                    // same value. If no row matches, update changes nothing, and the activity
                    // still finishes with RESULT_OK.
                    String id = getIntent().getStringExtra("id");
                    SQLiteDatabase db = databaseHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("ID", id);
                    values.put("TITLE", titleText.getText().toString().trim());
                    values.put("DES", desText.getText().toString().trim());
                    values.put("GRAVITY", gravity);
                    values.put("STYLE", style);
                    values.put("COLOR", color);
                    values.put("FONT", font);
                    values.put("LOCK", lock);
                    values.put("PATH", imagePath);
                    // The id is passed as a bound argument for the "?" in the where clause.
                    db.update("student_table", values, "ID = ?", new String[]{id});
                    Intent i = getIntent();
                    setResult(RESULT_OK, i);
                    finish();
                }


            }
        });

        // A font index of 101 means the default typeface. Any other value is used as an index into
        // AppUtils.fontFiles, so it must lie within that array.
        if(getIntent().getIntExtra("font",0)==101)
        {
            // The current typeface is kept and only the "style" extra, defaulting to 0 (NORMAL),
            // is applied.
            desText.setTypeface(desText.getTypeface(), getIntent().getIntExtra("style", 0));
        }else
        {
            desText.setTypeface(loadFont(this, AppUtils.fontFiles[getIntent().getIntExtra("font",0)]), getIntent().getIntExtra("style", 0));
        }

        // A color of 101 keeps the layout's text color. Any other value indexes R.array.textcolor,
        // so it must lie within that array.
        if (!(getIntent().getIntExtra("color",0)==101))
        {
            desText.setTextColor(AppUtils.getColorArray(this.getResources(), R.array.textcolor)[getIntent().getIntExtra("color",0)]);
        }

        imagePath = getIntent().getStringExtra("path");
        // An empty path means no picture is attached, and a picture file that was since deleted
        // or moved doesn't decode: either way the image view is hidden.
        photoBitmap = imagePath.equals("") ? null : BitmapFactory.decodeFile(imagePath);
        if(photoBitmap == null)
        {
            imageView.setVisibility(View.GONE);
        }else
        {
            imageView.setVisibility(View.VISIBLE);
            // This repeats the fit-to-screen scaling from onActivityResult, using the stored path.

            // Screen size calculation
            float scale = getResources().getDisplayMetrics().density;
            int dpWidth = getResources().getDisplayMetrics().widthPixels;
            screenWidth = dpWidth;
            int dpHeight = getResources().getDisplayMetrics().heightPixels;
            screenHeight =  dpHeight;

            // Aspect ratio if screen
            screenRatio = (double) screenHeight / (double) screenWidth;
            imageRatio = (double) photoBitmap.getHeight() / (double) photoBitmap.getWidth();

            // Find image scale paramenter
            if (imageRatio < screenRatio) {
                scaledWidth = screenWidth;
                scaledHeight = (int) (((double) photoBitmap.getHeight() / (double) photoBitmap.getWidth()) * (double) scaledWidth);
            } else {
                scaledHeight = screenHeight;
                scaledWidth = (int) (((double) photoBitmap.getWidth() / (double) photoBitmap.getHeight()) * (double) scaledHeight);
            }

            // Rescalling image to fit imageview
            photoBitmap = Bitmap.createScaledBitmap(photoBitmap, scaledWidth, scaledHeight, false);
            if (rootLayout != null) {
                ViewTreeObserver vto = rootLayout.getViewTreeObserver();
                if (vto.isAlive()) {
                    vto.addOnGlobalLayoutListener(new ImageScaleLayoutListener(this, rootLayout));
                }
            }
            imageView.setImageBitmap(photoBitmap);

        }

        // The gravity goes back into the view as saved, for example 51 for left and top.
        desText.setGravity(getIntent().getIntExtra("gra",0));
        // These assignments run last, so saving without changes writes the incoming values back
        // unchanged.
        gravity = String.valueOf(getIntent().getIntExtra("gra",0));
        color = String.valueOf(getIntent().getIntExtra("color",0));
        font = String.valueOf(getIntent().getIntExtra("font",0));
        style = String.valueOf(getIntent().getIntExtra("style",0));



    }
}
