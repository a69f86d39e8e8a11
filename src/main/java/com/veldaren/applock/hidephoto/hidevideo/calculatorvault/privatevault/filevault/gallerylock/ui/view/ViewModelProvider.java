/*
 * Offers a static factory, of, which builds a ViewModelProviderImpl from an owner that is both a
 * LifecycleOwner and a ViewModelStoreOwner. It passes the owner and the owner's ViewModelStore;
 * subclasses implement the deprecated dump.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class ViewModelProvider {
    public static <VM extends LifecycleOwner & ViewModelStoreOwner> ViewModelProvider of(VM viewModelStoreOwner) {
        return new ViewModelProviderImpl(viewModelStoreOwner, viewModelStoreOwner.getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
