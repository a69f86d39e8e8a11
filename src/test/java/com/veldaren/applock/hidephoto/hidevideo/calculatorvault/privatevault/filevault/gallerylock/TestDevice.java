package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.stubs.ContactsProvider;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.stubs.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/**
 * The device a test starts on: one external storage folder for every test, emptied each time (so
 * paths the app fixes at class load, such as AppUtils.downloadsPath, stay valid), the media index
 * stand-in, and background tasks run at once.
 */
final class TestDevice {
    /**
     * One absolute path shared by every test, so paths read once at class load keep pointing
     * inside it.
     */
    static final File STORAGE = new File("target/test-storage").getAbsoluteFile();

    static void reset() {
        delete(STORAGE);
        STORAGE.mkdirs();
        // Set after the folder is recreated, so the storage directory exists whenever it is
        // queried.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        // AsyncTasks run at once on the calling thread, so their effects are visible without
        // waiting.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. A missing
     * file is ignored.
     */
    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
