/*
 * Exercises the hidden-files screen, HideActivity, and its ImageSlideActivity viewer. setUp resets
 * storage, remakes the downloads folder that unhidden files are copied into, and follows the home
 * photos button to learn the Photos vault path and index 0. hidden() writes files straight into
 * that folder with chosen modification times, so the newest-first order is known. vault() opens
 * HideActivity on the folder and idles until rows load. In the tests, a long click on an item()
 * row enters selection, while a plain click toggles a row or opens it.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.other.PreferenceManager;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.HideActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.HomeActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageFolderActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageSlideActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VaultTest {
    File photos;

    @Before
    public void setUp() {
        TestDevice.reset();
        // Reset deleted the whole storage root, so the downloads folder must be remade before
        // anything is unhidden into it.
        new File(AppUtils.downloadsPath).mkdirs();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.photos_button).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        photos = new File(open.getStringExtra("path"));
        // The vault sits under the storage root in the app's hidden folder, inside a Photos
        // subfolder.
        assertEquals(new File(Environment.getExternalStorageDirectory() + "/" + AppUtils.getHiddenFolderName(home), "Photos"), photos);
        assertEquals(0, open.getIntExtra("index", -1));
        // The home click itself must have created the folder.
        assertTrue(photos.isDirectory());
    }

    File hidden(String name, long modified) throws IOException {
        File file = new File(photos, name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(name);
        }
        // Times are in milliseconds; a larger value sorts earlier, so 3_000_000 comes before
        // 2_000_000.
        file.setLastModified(modified);
        return file;
    }

    HideActivity vault() {
        // Same extras the home button sends: the folder path and index 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HideActivity.class).putExtra("path", photos.getPath()).putExtra("index", 0);
        HideActivity activity = Robolectric.buildActivity(HideActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View item(HideActivity activity, int position) {
        idle();
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Shows the selection as "selected/total".
     */
    static String count(HideActivity activity) {
        return activity.countText.getText().toString();
    }

    @Test
    public void anEmptyFolderShowsItsEmptyViewAndAddOpensThePicker() {
        HideActivity activity = vault();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_file).getVisibility());
        activity.findViewById(R.id.add_img).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The add button hands the picker the vault path with a trailing slash.
        assertEquals(photos.getPath() + "/", picker.getStringExtra("path"));
        // Only the simple class name is compared, with the package prefix stripped.
        assertEquals("ImageFolderActivity", picker.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void selectedFilesAreUnhiddenToDownloadsNewestFirst() throws IOException {
        hidden("old.jpg", 1_000_000L);
        hidden("new.jpg", 3_000_000L);
        hidden("mid.pdf", 2_000_000L);
        HideActivity activity = vault();
        // Newest first: new.jpg (3_000_000), mid.pdf (2_000_000), old.jpg (1_000_000).
        assertEquals("new.jpg", activity.lockList.get(0).getImageName());
        assertEquals("old.jpg", activity.lockList.get(2).getImageName());
        assertEquals(View.GONE, activity.findViewById(R.id.no_file).getVisibility());
        // A long click enters selection with that row chosen (1/3); a plain click then adds
        // mid.pdf (2/3).
        item(activity, 0).performLongClick();
        assertEquals("1/3", count(activity));
        item(activity, 1).performClick();
        assertEquals("2/3", count(activity));
        assertEquals(View.VISIBLE, activity.hideButton.getVisibility());
        activity.shareButton.performClick();
        // The started intent carries the send intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> shared = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, shared.size());
        // Shared files go out as content URIs under the app's own provider authority.
        assertEquals(activity.getPackageName() + ".provider", shared.get(0).getAuthority());
        activity.unhideButton.performClick();
        // Unhiding first asks for confirmation; only the positive button proceeds.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(new File(AppUtils.downloadsPath, "new.jpg").exists());
        assertTrue(new File(AppUtils.downloadsPath, "mid.pdf").exists());
        assertFalse(new File(photos, "new.jpg").exists());
        assertTrue(new File(photos, "old.jpg").exists());
        // Only old.jpg, which was not chosen, is left.
        assertEquals(1, activity.lockList.size());
        assertFalse(activity.selectMode);
        assertEquals(View.VISIBLE, activity.toolbarLayout.getVisibility());
        // A fresh folder picker sees one Download folder holding only new.jpg; the unhidden pdf
        // does not count as a photo.
        ImageFolderActivity picker = Robolectric.buildActivity(ImageFolderActivity.class).setup().get();
        assertEquals(1, picker.folders.size());
        assertEquals("Download", picker.folders.get(0).getAlbumname());
        assertEquals(1, picker.folders.get(0).getPhotosDatas().size());
        assertEquals(new File(AppUtils.downloadsPath, "new.jpg").getPath(), picker.folders.get(0).getPhotosDatas().get(0).getImagepath());
    }

    @Test
    public void selectionIsLeftByTapBackOrCloseAndSelectedFilesAreDeleted() throws IOException {
        hidden("a.jpg", 1_000_000L);
        hidden("b.jpg", 2_000_000L);
        HideActivity activity = vault();
        item(activity, 0).performLongClick();
        // Clicking the only chosen row clears it, which also leaves selection mode.
        item(activity, 0).performClick();
        assertFalse(activity.selectMode);
        assertEquals(View.GONE, activity.hiddenLayout.getVisibility());
        item(activity, 1).performLongClick();
        // Back also leaves selection mode.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.hiddenLayout.getVisibility());
        item(activity, 1).performLongClick();
        activity.findViewById(R.id.all_select).performClick();
        assertEquals("2/2", count(activity));
        // Close drops the selection without touching files; both stay listed.
        activity.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, activity.hiddenLayout.getVisibility());
        assertEquals(2, activity.lockList.size());
        item(activity, 0).performLongClick();
        activity.findViewById(R.id.all_select).performClick();
        assertEquals("2/2", count(activity));
        assertTrue(activity.selectMode);
        activity.deleteButton.performClick();
        idle();
        // Deleting all selected rows empties both the folder and the list.
        assertEquals(0, photos.list().length);
        assertTrue(activity.lockList.isEmpty());
    }

    @Test
    public void aFileThatCannotBeCopiedOutStaysInTheVault() throws IOException {
        File a = hidden("a.jpg", 1_000_000L);
        File b = hidden("b.jpg", 2_000_000L);
        // Directories with the same names block the copy targets, so unhiding either file fails.
        new File(AppUtils.downloadsPath, "a.jpg").mkdir();
        new File(AppUtils.downloadsPath, "b.jpg").mkdir();
        HideActivity activity = vault();
        // Row 1 is a.jpg, the older file.
        item(activity, 1).performLongClick();
        activity.unhideButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.exists());
        // Outside selection mode a click on a jpg opens the viewer, whose unhide must fail the
        // same way.
        item(activity, 0).performClick();
        ImageSlideActivity viewer = Robolectric.buildActivity(ImageSlideActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        viewer.Unhide_b.performClick();
        idle();
        assertTrue(b.exists());
    }

    @Test
    public void unhideWithNothingSelectedChangesNothing() throws IOException {
        File a = hidden("a.jpg", 1_000_000L);
        HideActivity activity = vault();
        // Pressed with nothing chosen, the button only shows a toast.
        activity.unhideButton.performClick();
        assertEquals("Please Choose File", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists());
        assertEquals(1, activity.lockList.size());
    }

    @Test
    public void theGridOrListChoiceIsStored() {
        HideActivity activity = vault();
        assertEquals("grid", PreferenceManager.getViewType());
        // The toggle stores "list" and switches to one column; a newly opened vault reads the
        // stored choice, and toggling back gives three columns.
        activity.listGridButton.performClick();
        assertEquals("list", PreferenceManager.getViewType());
        assertEquals(1, activity.layoutManager.getSpanCount());
        assertEquals(1, vault().layoutManager.getSpanCount());
        activity.listGridButton.performClick();
        assertEquals(3, activity.layoutManager.getSpanCount());
    }

    @Test
    public void theViewerPagesDeletesUnhidesAndReturnsTheList() throws IOException {
        hidden("one.jpg", 3_000_000L);
        hidden("two.jpg", 2_000_000L);
        hidden("three.jpg", 1_000_000L);
        hidden("notes.txt", 2_500_000L);
        HideActivity activity = vault();
        // The order is one, notes.txt, two, three by time, so row 1 is the text file and opens in
        // an outside app with a provider URI.
        item(activity, 1).performClick();
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(activity.getPackageName() + ".provider", outside.getData().getAuthority());
        item(activity, 2).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        ImageSlideActivity viewer = Robolectric.buildActivity(ImageSlideActivity.class, open).setup().get();
        TextView title = viewer.findViewById(R.id.title_toolbar);
        // The viewer pages only the three images: one, two, three, opened at two.jpg.
        assertEquals(3, viewer.imageurls.size());
        assertEquals("two.jpg", title.getText().toString());
        viewer.shareButton.performClick();
        Intent sent = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", sent.getType());
        assertTrue(sent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("two.jpg"));
        viewer.vp.setCurrentItem(2);
        assertEquals("three.jpg", title.getText().toString());
        // Deleting three.jpg leaves two.jpg showing; unhiding that then leaves one.jpg.
        viewer.deleteButton.performClick();
        assertFalse(new File(photos, "three.jpg").exists());
        assertEquals("two.jpg", title.getText().toString());
        viewer.Unhide_b.performClick();
        idle();
        assertTrue(new File(AppUtils.downloadsPath, "two.jpg").exists());
        assertEquals("one.jpg", title.getText().toString());
        viewer.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(viewer).getResultIntent());
        // The returned result makes the list reload: four files less the deleted and unhidden ones
        // leaves 2.
        assertEquals(2, activity.lockList.size());
    }

    @Test
    public void theSlideshowAdvancesOnePageEachInterval() throws IOException {
        hidden("one.jpg", 3_000_000L);
        hidden("two.jpg", 2_000_000L);
        HideActivity activity = vault();
        item(activity, 0).performClick();
        ImageSlideActivity viewer = Robolectric.buildActivity(ImageSlideActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Called directly with the more view, as its click handler would be.
        viewer.More(viewer.findViewById(R.id.more));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The start item is fired through the menu's listener, as a tap on it would be.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_startslideshow));
        assertTrue(viewer.slideshowRunning);
        // Idling in one-second steps runs delayed posts as they come due; after two seconds, page
        // 1 (the last of two) shows and the slideshow has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, viewer.vp.getCurrentItem());
        assertFalse(viewer.slideshowRunning);
    }
}
