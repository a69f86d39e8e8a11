package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.view.View;

/** Accessibility properties of views. */
public final class ViewAccessibilityCompat {
    /** A view property kept under a tag key, of the given type, from an API level on. */
    public abstract static class Property {
        /**
         * Nothing is kept here; subclasses hold what they need.
         */
        protected Property(int key, Class type, int apiLevel) {
        }

        public abstract Object getValue(View view);
    }
}
