package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** A saved status: the file at path. */
public class AlbumItem {
    public String path;

    public AlbumItem(String path) {
        this.path = path;
    }
}
