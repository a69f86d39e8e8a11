package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** A font resource of a family. */
public final class FontFileEntry {
    public int resourceId;
    public int weight;
    public boolean italic;
    /**
     * This is the index of the face inside a font collection file. It is 0 for a single-font file.
     */
    public int ttcIndex;
    public String variationSettings;
}
