/*
 * Provides one shared InstanceCreator through the static INSTANCE field.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

public final class IdentityProvider implements InstanceCreator {
    public static final IdentityProvider INSTANCE = new IdentityProvider();
}
