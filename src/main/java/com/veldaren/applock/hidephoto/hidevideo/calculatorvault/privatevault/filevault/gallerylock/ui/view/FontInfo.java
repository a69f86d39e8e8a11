package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.net.Uri;

/** A font file offered by a provider. */
public final class FontInfo {
    public Uri uri;
    public int weight;
    public boolean italic;
    public int ttcIndex;
}
