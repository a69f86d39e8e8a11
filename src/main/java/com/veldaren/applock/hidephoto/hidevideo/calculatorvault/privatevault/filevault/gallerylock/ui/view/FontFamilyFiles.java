package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** A font family of font resources. */
public final class FontFamilyFiles {
    public FontFileEntry[] entries;
}
