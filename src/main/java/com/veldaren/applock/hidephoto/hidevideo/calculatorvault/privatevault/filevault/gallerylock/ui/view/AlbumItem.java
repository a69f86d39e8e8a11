package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** A saved status: the file at path. */
public class ColorItem {
    public String path;

    public ColorItem(String path) {
        this.path = path;
    }
}
