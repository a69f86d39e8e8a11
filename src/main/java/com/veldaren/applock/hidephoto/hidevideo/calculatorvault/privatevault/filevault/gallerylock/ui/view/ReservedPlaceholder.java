/*
 * Declares an empty class with no fields or methods.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

public class ReservedPlaceholder {
}
