/*
 * Exposes the owner's androidx LoaderManager and forwards debug dumps to it.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/** ViewModelProvider on androidx's LoaderManager of the owner. */
public class ViewModelProviderImpl extends ViewModelProvider {
    public final LoaderManager loaderManager;

    /**
     * The owner must be both a LifecycleOwner and a ViewModelStoreOwner, because
     * LoaderManager.getInstance requires both.
     */
    public <O extends LifecycleOwner & ViewModelStoreOwner> ViewModelProviderImpl(O owner, ViewModelStore store) {
        loaderManager = LoaderManager.getInstance(owner);
    }

    @Override
    @Deprecated
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Prints the loaders' state with the caller's prefix and writer.
        loaderManager.dump(prefix, fd, writer, args);
    }
}
