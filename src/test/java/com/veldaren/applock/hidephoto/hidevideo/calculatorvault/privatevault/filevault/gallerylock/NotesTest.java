/*
 * Tests the notes vault end to end. Each test resets the test device, opens the note list from
 * HomeActivity's notes button and works through screens started for a result. next builds the
 * started screen from the exact intent that started it. finishInto sends the finished screen's
 * result back to its caller under that intent, so each request is answered the way the real app
 * would receive it. The tests cover a formatted note from creation through viewing, sharing,
 * editing and deletion, the checks on empty fields, and a picture picked from the media store,
 * including pictures with no file path and a file deleted later.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.AddNoteActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.EditActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.HomeActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ViewNoteActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ViewNoteListActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    ViewNoteListActivity list;

    @Before
    public void setUp() {
        TestDevice.reset();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.notes_button).performClick();
        list = Robolectric.buildActivity(ViewNoteListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static void idle() {
        // Runs all work posted to the main looper, such as adapter updates, layout passes and
        // snackbar display.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the activity started for a result, and hands the result back when it finishes. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The next started-for-result intent is checked against the expected class, then used to
        // build that screen, so its extras and request intent match.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    static void finishInto(Activity done, Activity caller) {
        assertTrue(done.isFinishing());
        // receiveResult finds the request code by the intent the screen was started with, which is
        // done.getIntent() because next built the screen from that same intent.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    static void pickInDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView recycler = dialog.findViewById(R.id.recycle);
        // The dialog's RecyclerView has no size until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition would return null.
        recycler.measure(1000, 1000);
        recycler.layout(0, 0, 1000, 1000);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Picking an entry is expected to close the dialog.
        assertTrue(!dialog.isShowing());
    }

    static void menu(ViewNoteActivity view, int item) {
        view.findViewById(R.id.more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the chosen item instead of clicking the menu's
        // views.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    ViewNoteActivity open(int position) {
        // Idling first lets the list lay out its rows, so a view holder exists for the position.
        idle();
        RecyclerView notes = list.findViewById(R.id.view_note);
        notes.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(list, ViewNoteActivity.class);
    }

    /**
     * Only fills in the title and text; the caller decides whether to save.
     */
    AddNoteActivity add(String title, String text) {
        list.findViewById(R.id.add_img).performClick();
        AddNoteActivity add = next(list, AddNoteActivity.class);
        ((TextView) add.findViewById(R.id.title_text)).setText(title);
        ((TextView) add.findViewById(R.id.des_text)).setText(text);
        return add;
    }

    static String snackbar(Activity activity) {
        idle();
        // Searches the whole decor view for the Material snackbar's text view after idling, which
        // lets the snackbar be added.
        return find((ViewGroup) activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
    }

    /**
     * Depth-first search that returns the text of the first view with the id, or null if none has
     * it. The view with that id must be a TextView, or the cast throws.
     */
    static String find(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                return ((TextView) child).getText().toString();
            }
            String found = child instanceof ViewGroup ? find((ViewGroup) child, id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aFormattedNoteIsListedShownEditedAndDeleted() {
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_found_layout).getVisibility());
        AddNoteActivity add = add("Shopping", "milk and bread");
        add.findViewById(R.id.bold_button).performClick();
        add.findViewById(R.id.ceter_button).performClick();
        add.findViewById(R.id.color_button).performClick();
        // Index 1 in the color dialog must match textcolor[1], which the view screen is checked
        // against below.
        pickInDialog(1);
        add.findViewById(R.id.font_button).performClick();
        // Index 2 in the font dialog is passed on as the "font" extra of 2.
        pickInDialog(2);
        add.findViewById(R.id.ok_done).performClick();
        finishInto(add, list);
        assertEquals(View.GONE, list.findViewById(R.id.no_found_layout).getVisibility());
        assertEquals(1, list.noteModels.size());

        ViewNoteActivity view = open(0);
        TextView text = view.findViewById(R.id.des_text);
        assertEquals("Shopping", ((TextView) view.findViewById(R.id.title_text)).getText().toString());
        assertEquals("milk and bread", text.getText().toString());
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        // Only the horizontal bits of the gravity are compared, so the vertical part the layout
        // may add is ignored.
        assertEquals(Gravity.CENTER_HORIZONTAL, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(AppUtils.getColorArray(view.getResources(), R.array.textcolor)[1], text.getCurrentTextColor());
        assertEquals(2, view.getIntent().getIntExtra("font", 0));
        assertEquals(View.GONE, view.findViewById(R.id.image).getVisibility());
        menu(view, R.id.share);
        // The share action starts a chooser-style intent whose EXTRA_INTENT holds the send intent.
        // The title goes in as the subject and the text starts with the note's body.
        Intent sent = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Shopping", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("milk and bread"));

        menu(view, R.id.edit);
        EditActivity edit = next(view, EditActivity.class);
        TextView editText = edit.findViewById(R.id.des_text);
        // The edit screen opens with the saved bold style already applied.
        assertEquals(Typeface.BOLD, editText.getTypeface().getStyle());
        editText.setText("milk, bread and eggs");
        edit.findViewById(R.id.right_button).performClick();
        edit.findViewById(R.id.ok_done).performClick();
        finishInto(edit, view);
        // Results pass back up the chain: edit to view, then view to list.
        finishInto(view, list);
        // Still one note, so editing replaced the note instead of adding one.
        assertEquals(1, list.noteModels.size());
        ViewNoteActivity edited = open(0);
        TextView editedText = edited.findViewById(R.id.des_text);
        assertEquals("milk, bread and eggs", editedText.getText().toString());
        assertEquals(Gravity.RIGHT, editedText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(Typeface.BOLD, editedText.getTypeface().getStyle());

        menu(edited, R.id.delete);
        // Deleting finishes the view screen, and its result takes the note out of the list.
        finishInto(edited, list);
        assertTrue(list.noteModels.isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_found_layout).getVisibility());
        idle();
        // After idling, the RecyclerView has no rows left drawn.
        assertEquals(0, list.recyclerView.getChildCount());
    }

    @Test
    public void aNoteWithoutTitleOrTextIsNotSaved() {
        AddNoteActivity add = add("", "some text");
        add.findViewById(R.id.ok_done).performClick();
        // An empty title is refused with a snackbar before the text is checked.
        assertEquals("Please Enter Title", snackbar(add));
        ((TextView) add.findViewById(R.id.title_text)).setText("Title");
        ((TextView) add.findViewById(R.id.des_text)).setText(" ");
        add.findViewById(R.id.ok_done).performClick();
        // Text made only of a space counts as empty and is refused, and the add screen stays open.
        assertEquals("Please Enter Des", snackbar(add));
        assertNotEquals(true, add.isFinishing());
        // An OK result with no data intent, sent straight to the list, creates no note.
        shadowOf(list).receiveResult(new Intent(list, AddNoteActivity.class), Activity.RESULT_OK, null);
        assertTrue(list.noteModels.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNoteKeepsThePictureTheUserPicked() throws IOException {
        // The picture is 40 by 20 pixels, so a correct load gives a width-to-height ratio of 2.0.
        File picture = new File(TestDevice.STORAGE, "DCIM/cat.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        // This media row points at the file through "_data", which gives it a real path.
        row.put("_data", picture.getPath());
        Uri picked = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);

        ContentValues cloud = new ContentValues();
        cloud.put("title", "cloud");
        // This second row has no "_data", so picking it yields no file path.
        Uri noPath = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cloud);

        AddNoteActivity add = add("Cat", "my cat");
        add.findViewById(R.id.camera_button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(noPath));
        // Picking the pathless image leaves the preview hidden; picking the one with a path shows
        // it.
        assertEquals(View.GONE, add.findViewById(R.id.image).getVisibility());
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(View.VISIBLE, add.findViewById(R.id.image).getVisibility());
        add.findViewById(R.id.ok_done).performClick();
        finishInto(add, list);

        ViewNoteActivity view = open(0);
        // The saved note carries the file's path as the "path" extra.
        assertEquals(picture.getPath(), view.getIntent().getStringExtra("path"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.image).getVisibility());
        // The loaded bitmap may be scaled, so only its aspect ratio is checked: 40/20 = 2.0,
        // within 0.05.
        assertEquals(2.0, (double) view.bitmap.getWidth() / view.bitmap.getHeight(), 0.05);

        menu(view, R.id.edit);
        EditActivity edit = next(view, EditActivity.class);
        edit.findViewById(R.id.camera_button).performClick();
        // A pathless pick while editing keeps the note's earlier imagePath instead of clearing it.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(noPath));
        assertEquals(picture.getPath(), edit.imagePath);
        assertTrue(picture.delete());
        // Once the file is deleted, a reopened note hides the image.
        assertEquals(View.GONE, open(0).findViewById(R.id.image).getVisibility());
        menu(view, R.id.edit);
        // The edit screen opened from the first view also hides the image of the deleted file.
        assertEquals(View.GONE, next(view, EditActivity.class).findViewById(R.id.image).getVisibility());
    }
}
