/*
 * Exercises the media pickers end to end under Robolectric. Each test writes real files under
 * external storage and registers them in the media content provider through media(). It launches a
 * folder or list picker with pick(), whose "path" extra names the vault folder, and selects rows
 * by tapping recycler items. It then presses the hide button and checks three things: chosen files
 * left their place and reappear in the vault by name, their index rows go, and everything else
 * stays. Work posted to the main looper runs only when idle() drains it, so the tests call it
 * before reading views or files.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.AudioActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.FileActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageFolderActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.VideoActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.VideoFolderActivity;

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
public class PickerTest {
    /**
     * Destination folder for every hide in this class; rebuilt under the fresh storage root before
     * each test.
     */
    File vault;

    @Before
    public void setUp() {
        // Reset must run first: it wipes the storage root and points external storage at it, so a
        // vault made earlier would be deleted or land in the wrong place.
        TestDevice.reset();
        vault = new File(Environment.getExternalStorageDirectory(), "vault");
        vault.mkdirs();
    }

    /** A file made on external storage and registered in the media index under uri. */
    static File media(Uri uri, String path, String bucket) throws IOException {
        // The path is relative to the storage root, so "DCIM/Camera/a.jpg" becomes a file in a
        // Camera folder under that root.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            // Writing the path as the content keeps every file non-empty and distinct.
            writer.write(path);
        }
        ContentValues values = new ContentValues();
        // The "_data" column carries the absolute path, which the tests later match against
        // getImagepath() to find a file's row.
        values.put("_data", file.getPath());
        values.put("title", file.getName());
        // lastModified() is in milliseconds and the column takes seconds, hence the division by
        // 1000.
        values.put("date_modified", file.lastModified() / 1000);
        values.put("bucket_display_name", bucket);
        // The bucket id comes from the bucket name's hash, so rows given the same name, such as
        // all "Camera" files, share one id and group into one folder.
        values.put("bucket_id", bucket.hashCode());
        // Every row gets 65000 ms; the video test expects the picker to render that as "1:05",
        // which is 65 s, or 1 minute 5 seconds.
        values.put("duration", 65000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
        return file;
    }

    /**
     * Counts all rows under uri. The tests use it to prove that hidden files' rows were removed
     * and that other tables were left alone.
     */
    static int indexed(Uri uri) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * The main looper is paused under Robolectric, so adapters, toasts and results posted to it
     * appear only after this runs every queued task.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int recyclerId, int position) {
        // Without idling first the recycler may not have bound the row, and
        // findViewHolderForAdapterPosition would return null.
        idle();
        ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    Intent pick(Class<? extends Activity> picker) {
        // The trailing slash matches what HideActivity's add button sends, as VaultTest asserts,
        // so pickers get the same form of path as in the app.
        return new Intent(RuntimeEnvironment.getApplication(), picker).putExtra("path", vault.getPath() + "/");
    }

    static String title(Activity activity) {
        // Pickers show their selection count here as "Name(selected/total)".
        return ((TextView) activity.findViewById(R.id.title_text)).getText().toString();
    }

    /** Opens the folder named in the grid, returns the picker it started, and hands its result back. */
    <T extends Activity> T openFolder(Activity folders, int position, Class<T> picker) {
        tap(folders, R.id.folder_recycle_view, position);
        // The folder grid starts its picker for a result; that started intent is reused so the
        // picker gets the folder's extras unchanged.
        ShadowActivity.IntentForResult next = shadowOf(folders).getNextStartedActivityForResult();
        assertEquals(picker.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(picker, next.intent).setup().get();
    }

    void assertHidden(File... files) {
        // Each file must be gone from where it was and present directly in the vault under the
        // same name, so names passed here must be unique.
        for (File file : files) {
            assertFalse(file.exists());
            assertTrue(new File(vault, file.getName()).exists());
        }
    }

    @Test
    public void chosenPhotosOfAFolderAreMovedIntoTheVault() throws IOException {
        // Four images in two buckets: three under Camera and one under Pictures, so two folders
        // are expected.
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        File a = media(images, "DCIM/Camera/a.jpg", "Camera");
        File b = media(images, "DCIM/Camera/b.jpg", "Camera");
        File kept = media(images, "DCIM/Camera/c.jpg", "Camera");
        media(images, "Pictures/d.png", "Pictures");
        ImageFolderActivity folders = Robolectric.buildActivity(ImageFolderActivity.class, pick(ImageFolderActivity.class)).setup().get();
        assertEquals(2, folders.folders.size());
        // The test does not assume folder order, so Camera's position is looked up by album name.
        ImageActivity picker = openFolder(folders, folders.folders.get(0).getAlbumname().equals("Camera") ? 0 : 1, ImageActivity.class);
        // The title shows 0 chosen of 3; d.png belongs to the other folder and is not counted.
        assertEquals("Camera(0/3)", title(picker));
        // Rows are found by matching the stored path, since display order within the folder is not
        // assumed.
        tap(picker, R.id.photo_recycle_view, picker.allImages.indexOf(picker.allImages.stream().filter(m -> m.getImagepath().equals(a.getPath())).findFirst().get()));
        tap(picker, R.id.photo_recycle_view, picker.allImages.indexOf(picker.allImages.stream().filter(m -> m.getImagepath().equals(b.getPath())).findFirst().get()));
        idle();
        assertEquals("Camera(2/3)", title(picker));
        picker.findViewById(R.id.hide_button).performClick();
        idle();
        assertHidden(a, b);
        assertTrue(kept.exists());
        // Four image rows were indexed, and hiding a and b removes exactly their two rows, leaving
        // 2.
        assertEquals(2, indexed(images));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's RESULT_OK is handed to the folder grid, which must then finish with
        // RESULT_OK itself, passing success back up to whoever opened the grid.
        shadowOf(folders).receiveResult(shadowOf(folders).peekNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(folders.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(folders).getResultCode());
    }

    @Test
    public void chosenVideosAreMovedIntoTheVault() throws IOException {
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        File clip = media(videos, "Movies/clip.mp4", "Movies");
        // An image row is added so the video folder list can be checked to hold only video
        // buckets, and the image index untouched.
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/photo.jpg", "DCIM");
        VideoFolderActivity folders = Robolectric.buildActivity(VideoFolderActivity.class, pick(VideoFolderActivity.class)).setup().get();
        assertEquals(1, folders.folders.size());
        VideoActivity picker = openFolder(folders, 0, VideoActivity.class);
        assertEquals("1:05", picker.allVideos.get(0).getDuration());
        tap(picker, R.id.photo_recycle_view, 0);
        idle();
        assertEquals("Movies(1/1)", title(picker));
        picker.findViewById(R.id.hide_button).performClick();
        idle();
        assertHidden(clip);
        // The single video row is removed while the image index keeps its 1 row.
        assertEquals(0, indexed(videos));
        assertEquals(1, indexed(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    @Test
    public void allAudioIsSelectedAndMovedIntoTheVault() throws IOException {
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        File song = media(audio, "Music/song.mp3", "Music");
        File memo = media(audio, "Music/memo.m4a", "Music");
        // The audio picker lists files directly, with no folder step, under the fixed title
        // "Audio".
        AudioActivity picker = Robolectric.buildActivity(AudioActivity.class, pick(AudioActivity.class)).setup().get();
        idle();
        assertEquals("Audio(0/2)", title(picker));
        picker.findViewById(R.id.all_select).performClick();
        // After select-all, two taps on row 0 must still end at 2/2, so deselecting and
        // reselecting a row keeps the select-all count consistent.
        tap(picker, R.id.photo_recycle_view, 0);
        tap(picker, R.id.photo_recycle_view, 0);
        idle();
        assertEquals("Audio(2/2)", title(picker));
        picker.findViewById(R.id.hide_button).performClick();
        idle();
        assertHidden(song, memo);
        assertEquals(0, indexed(audio));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    @Test
    public void onlyDocumentsAreOfferedAndTheChosenOneIsMoved() throws IOException {
        // The files table holds a pdf and a txt, while the jpg goes to the image table; the title
        // "Files(0/2)" shows only the two files-table rows are listed.
        Uri files = MediaStore.Files.getContentUri("external");
        File report = media(files, "Documents/report.pdf", "Documents");
        media(files, "Documents/notes.txt", "Documents");
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/photo.jpg", "DCIM");
        FileActivity picker = Robolectric.buildActivity(FileActivity.class, pick(FileActivity.class)).setup().get();
        idle();
        assertEquals("Files(0/2)", title(picker));
        // The row order is not assumed; the first entry's name picks which position holds
        // report.pdf.
        tap(picker, R.id.photo_recycle_view, picker.audioList.get(0).getImageName().equals("report.pdf") ? 0 : 1);
        picker.findViewById(R.id.hide_button).performClick();
        idle();
        assertHidden(report);
        // Unlike the media pickers, hiding a document leaves the files table at its 2 rows.
        assertEquals(2, indexed(files));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    @Test
    public void aFileThatCannotBeCopiedIntoTheVaultStaysWhereItIs() throws IOException {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        File photo = media(images, "DCIM/a.jpg", "DCIM");
        File clip = media(videos, "Movies/clip.mp4", "Movies");
        File song = media(audio, "Music/song.mp3", "Music");
        // Deleting the vault folder leaves the copy with no destination, so every hide below must
        // fail.
        TestDevice.delete(vault);
        // Each folder grid has a single bucket here, so position 0 opens it.
        ImageActivity photos = openFolder(Robolectric.buildActivity(ImageFolderActivity.class, pick(ImageFolderActivity.class)).setup().get(), 0, ImageActivity.class);
        VideoActivity clips = openFolder(Robolectric.buildActivity(VideoFolderActivity.class, pick(VideoFolderActivity.class)).setup().get(), 0, VideoActivity.class);
        AudioActivity songs = Robolectric.buildActivity(AudioActivity.class, pick(AudioActivity.class)).setup().get();
        // The same tap-then-hide sequence runs on all three pickers.
        for (Activity picker : new Activity[]{photos, clips, songs}) {
            tap(picker, R.id.photo_recycle_view, 0);
            picker.findViewById(R.id.hide_button).performClick();
            idle();
        }
        // A failed copy must keep the source file and its index row: each table still holds its 1
        // row.
        assertTrue(photo.exists() && clip.exists() && song.exists());
        assertEquals(1, indexed(images));
        assertEquals(1, indexed(videos));
        assertEquals(1, indexed(audio));
    }

    @Test
    public void hidingWithNothingChosenOnlySaysSo() throws IOException {
        File a = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/a.jpg", "Camera");
        ImageFolderActivity folders = Robolectric.buildActivity(ImageFolderActivity.class, pick(ImageFolderActivity.class)).setup().get();
        ImageActivity picker = openFolder(folders, 0, ImageActivity.class);
        picker.findViewById(R.id.hide_button).performClick();
        idle();
        assertEquals("Please Choose File", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists());
        // Nothing was copied, and the picker stays open instead of returning a result.
        assertEquals(0, vault.list().length);
        assertFalse(picker.isFinishing());
    }
}
