/*
 * Covers the status screens. setUp reaches StatusActivity the way a user does, through the home
 * screen's status button. Tests then write files straight into the source folder held in the
 * whatsapp field, or into the saved folder. Moving between StatusActivity, GetStatusActivity and
 * StatusSlideActivity goes by tapping list rows, and returnTo hands each finished screen's result
 * back to its caller. A download copies the source file into the saved folder and leaves the
 * original in place.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.GetStatusActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.HomeActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.StatusActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.StatusSlideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    /**
     * Built from the fixed storage root, so the field is valid before reset runs; the folder
     * itself exists only once status() creates it.
     */
    final File whatsapp = new File(TestDevice.STORAGE, "WhatsApp/Media/.Statuses");
    final File saved = new File(TestDevice.STORAGE, "Status Saver/WhatsApp");
    StatusActivity statuses;

    @Before
    public void setUp() {
        TestDevice.reset();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.status_button).performClick();
        // Reusing the intent the home button started keeps any extras it passes.
        statuses = Robolectric.buildActivity(StatusActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Makes the folder if needed and writes the name as content, so each file is non-empty.
     */
    static File status(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(name);
        }
        return file;
    }

    /**
     * GetStatusActivity is passed in as list, so it must be a StatusActivity subtype sharing
     * statusList.
     */
    static <T extends Activity> T tap(StatusActivity list, int position, Class<T> opened) {
        shadowOf(Looper.getMainLooper()).idle();
        list.statusList.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowActivity.IntentForResult next = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(opened.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(opened, next.intent).setup().get();
    }

    static void returnTo(Activity done, Activity caller) {
        assertTrue(done.isFinishing());
        // The finished screen's own start intent is passed as the request, which is how the
        // caller's pending request is matched, together with its recorded result code and data.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    @Test
    public void aWhatsAppStatusIsDownloadedIntoTheSavedList() throws IOException {
        status(whatsapp, "sunset.jpg");
        status(whatsapp, "clip.mp4");
        // Nothing is saved yet, so the list is empty even though the source folder has two files.
        assertEquals(View.VISIBLE, statuses.emptyView.getVisibility());
        // Here the source folder exists because status() made it; in the last test none exists and
        // the same button only shows a toast.
        statuses.findViewById(R.id.add_img).performClick();
        ShadowActivity.IntentForResult next = shadowOf(statuses).getNextStartedActivityForResult();
        GetStatusActivity get = Robolectric.buildActivity(GetStatusActivity.class, next.intent).setup().get();
        // Both the jpg and the mp4 are offered.
        assertEquals(2, get.statusPaths.size());
        // Positions follow statusPaths, so the row is found by absolute path.
        int sunset = get.statusPaths.indexOf(new File(whatsapp, "sunset.jpg").getAbsolutePath());
        StatusSlideActivity viewer = tap(get, sunset, StatusSlideActivity.class);
        // The download button shows for source statuses; it is GONE in the viewer opened from
        // saved ones.
        assertEquals(View.VISIBLE, viewer.downloadButton.getVisibility());
        viewer.downloadButton.performClick();
        assertEquals("Status Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(saved, "sunset.jpg").exists());
        // The download is a copy: the source file remains.
        assertTrue(new File(whatsapp, "sunset.jpg").exists());
        viewer.onBackPressed();
        get.onBackPressed();
        // Backing out of both screens finishes GetStatusActivity, and its result makes the list
        // reload from the saved folder, now holding 1 file.
        returnTo(get, statuses);
        assertEquals(1, statuses.statusPaths.size());
        assertEquals(View.GONE, statuses.emptyView.getVisibility());
    }

    @Test
    public void deletingASavedStatusRemovesTheFileAndItsPage() throws IOException {
        File first = status(saved, "a.jpg");
        File second = status(saved, "b.jpg");
        // The list was loaded in setUp before these files existed, so it is made to reload through
        // the path a returning result takes.
        statuses.onActivityResult(1000, Activity.RESULT_OK, null);
        assertEquals(2, statuses.statusPaths.size());
        StatusSlideActivity viewer = tap(statuses, 0, StatusSlideActivity.class);
        assertEquals(View.GONE, viewer.downloadButton.getVisibility());
        // Which file is on page 0 is not assumed, so its path is read from the viewer.
        String shown = viewer.mediaItems.get(0).path;
        viewer.shareButton.performClick();
        Intent sent = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The started intent wraps the share intent in EXTRA_INTENT, and its stream URI must end
        // in the shown file's name.
        assertTrue(sent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith(new File(shown).getName()));
        viewer.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(shown).exists());
        // Exactly one of the two files remains.
        assertTrue(first.exists() ^ second.exists());
        assertEquals(1, viewer.pagerAdapter.getCount());
        // Deleting the last page finishes the viewer, whose result then empties the list and shows
        // the empty view.
        viewer.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        returnTo(viewer, statuses);
        assertEquals(0, statuses.statusPaths.size());
        assertEquals(View.VISIBLE, statuses.emptyView.getVisibility());
    }

    @Test
    public void withoutWhatsAppTheAddButtonOnlySaysSo() {
        // Clears starts left over from setUp so the null check below reflects only the add click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        statuses.findViewById(R.id.add_img).performClick();
        assertEquals("App is Not Install", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(statuses).getNextStartedActivityForResult());
    }
}
