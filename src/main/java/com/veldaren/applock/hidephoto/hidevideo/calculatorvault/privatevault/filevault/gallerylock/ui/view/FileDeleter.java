/*
 * Deletes depth-first: children go before their folder, because a non-empty folder cannot be
 * deleted. listFiles gives null for a plain file, which ends the recursion.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import java.io.File;

/** Deletes a file, or a folder with all it holds. */
public class FileDeleter {
    public final File file;

    public FileDeleter(File file) {
        this.file = file;
    }

    public void delete(File target) {
        File[] children = target.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        target.delete();
    }
}
