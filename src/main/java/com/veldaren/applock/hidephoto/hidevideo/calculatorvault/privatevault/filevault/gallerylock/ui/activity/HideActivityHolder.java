package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.HiddenFilesAdapter;

/** HideActivity's item-click listener: PhotoClickListener acts on the screen it holds. */
public class HideActivityHolder implements HiddenFilesAdapter.OnItemClickListener {
    public final HideActivity this$0;

    public HideActivityHolder(HideActivity activity) {
        this.this$0 = activity;
    }
}
