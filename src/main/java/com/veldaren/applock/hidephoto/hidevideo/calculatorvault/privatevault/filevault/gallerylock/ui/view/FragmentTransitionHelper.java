package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** Fragment transitions. */
public final class FragmentTransitionHelper {
    /** Told of a fragment's transition. */
    public interface Callback {
    }
}
