/*
 * Builds Typefaces with the platform Font and FontFamily builders available from API 29. The two
 * family methods load every font they can into one FontFamily, skipping any that fail with
 * IOException. They then wrap it in a CustomFallbackBuilder whose style comes from the requested
 * style flags. They return null when no font loaded or when any other exception occurs.
 * createFromResourcesFontFile builds a one-font family that uses the font's own style, while
 * findBestFont and createFromInputStream throw.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class TypefaceApi29Impl extends TypefaceCompatBaseImpl {

    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
                                       FontInfo[] fonts, int style) {
        // Provider fonts are opened as file descriptors through the content resolver, and these
        // opens can be cancelled through cancellationSignal.
        ContentResolver resolver = context.getContentResolver();
        FontFamily.Builder familyBuilder = null;
        try {
            for (FontInfo fontInfo : fonts) {
                // try-with-resources closes each descriptor after its Font is built or after the
                // font is skipped.
                try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(fontInfo.uri, "r",
                        cancellationSignal)) {
                    // A null descriptor skips the font, like a failed read.
                    if (pfd == null) {
                        continue;
                    }
                    Font font = new Font.Builder(pfd)
                            .setWeight(fontInfo.weight)
                            .setSlant(fontInfo.italic ? FontStyle.FONT_SLANT_ITALIC :
                                    FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(fontInfo.ttcIndex)
                            .build();
                    // FontFamily.Builder needs one font to start, so the first font loaded creates
                    // it and later fonts are added to it.
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                    // Skip this font
                }
            }
            if (familyBuilder == null) {
                return null;
            }
            // The BOLD flag maps to weight 700, otherwise 400, and ITALIC selects the italic
            // slant. For example, BOLD|ITALIC gives 700 italic.
            int weight = (style & Typeface.BOLD) == 0 ? 400 : 700;
            boolean italic = (style & Typeface.ITALIC) != 0;
            return new Typeface.CustomFallbackBuilder(familyBuilder.build())
                    .setStyle(new FontStyle(weight, italic ? FontStyle.FONT_SLANT_ITALIC :
                            FontStyle.FONT_SLANT_UPRIGHT))
                    .build();
        } catch (Exception e) {
            // Any other failure, such as a cancelled open or addFont rejecting a font whose style
            // is already in the family, gives null rather than propagating.
            return null;
        }
    }

    @Override
    public FontInfo findBestFont(FontInfo[] fonts, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromInputStream(Context context, InputStream is) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromFontFamilyFilesResourceEntry(Context context, FontFamilyFiles family,
                                                           Resources resources, int style) {
        try {
            FontFamily.Builder familyBuilder = null;
            for (FontFileEntry entry : family.entries) {
                try {
                    // Resource fonts also carry their variation settings, which the provider fonts
                    // above do not.
                    Font font = new Font.Builder(resources, entry.resourceId)
                            .setWeight(entry.weight)
                            .setSlant(entry.italic ? FontStyle.FONT_SLANT_ITALIC :
                                    FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(entry.ttcIndex)
                            .setFontVariationSettings(entry.variationSettings)
                            .build();
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                    // Skip this font
                }
            }
            if (familyBuilder == null) {
                return null;
            }
            // The style flags are mapped the same way as in createFromFontInfo.
            int weight = (style & Typeface.BOLD) == 0 ? 400 : 700;
            boolean italic = (style & Typeface.ITALIC) != 0;
            return new Typeface.CustomFallbackBuilder(familyBuilder.build())
                    .setStyle(new FontStyle(weight, italic ? FontStyle.FONT_SLANT_ITALIC :
                            FontStyle.FONT_SLANT_UPRIGHT))
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id,
                                                String path, int style) {
        try {
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            // The typeface takes its style from the built font rather than from the style
            // argument.
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }
}
