/*
 * Abstract contract for turning fonts into Typefaces from several sources: font info entries, a
 * raw stream, a font family resource entry or a single resource font file. Each style argument
 * asks for the weight and slant the caller wants.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.InputStream;

/** Makes Typefaces from fonts given in several forms, one way for each API level. */
public abstract class TypefaceCompatBaseImpl {
    /**
     * The CancellationSignal lets the caller stop a font load that is still in progress.
     */
    public abstract Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontInfo[] fonts, int style);

    public abstract FontInfo findBestFont(FontInfo[] fonts, int style);

    public abstract Typeface createFromInputStream(Context context, InputStream is);

    public abstract Typeface createFromFontFamilyFilesResourceEntry(Context context, FontFamilyFiles family, Resources resources, int style);

    public abstract Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style);
}
