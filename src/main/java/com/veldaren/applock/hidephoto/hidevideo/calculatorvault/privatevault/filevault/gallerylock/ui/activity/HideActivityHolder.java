package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.HiddenFilesAdapter;

/** HideActivity's item-click listener: PhotoClickListener acts on the screen it holds. */
public class HideActivityHolder implements HiddenFilesAdapter.OnItemClickListener {
    public final HideActivity activity;

    public HideActivityHolder(HideActivity activity) {
        this.activity = activity;
    }
}
