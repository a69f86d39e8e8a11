/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

public class PlaceholderView {
}
