/*
 * Declares a final holder subclass whose constructor passes null to the base constructor.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

public final class DefaultInstanceHolder
        extends InstanceHolderBase {
    protected DefaultInstanceHolder() {
        super(null);
    }
}
