/*
 * Static helpers and shared state for the vault's UI. Arrays list font files and corner drawables,
 * while the static albumList and lockModels hold lists that any caller can read or replace. The
 * methods turn dates, byte counts and millisecond durations into display text, read a color array
 * resource, build FileProvider content URIs, name the hidden folder under Downloads, and read an
 * int preference.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.LockModel;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
    /**
     * Built once when the class loads, from the external storage root and the Downloads folder
     * name, and always ends with a slash.
     */
    public static final String downloadsPath = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/";
    public static String[] fontFiles = {"Akadora.ttf", "Arial.ttf", "Atelas.ttf", "Beatles.ttf", "Black.ttf", "Blkchry.ttf", "Calligraffitti-Regular.ttf", "corbelb.ttf", "Courgette-Regular.ttf", "Damion-Regular.ttf", "ebrima.ttf", "GrandHotel-Regular.ttf", "GreatVibes-Regular.ttf", "Greenpil.ttf", "Grinched.ttf", "IndieFlower.ttf", "LeckerliOne-Regular.ttf", "Libertango.ttf", "LilyScriptOne-Regular.ttf", "Lobster-Regular.ttf", "MarckScript-Regular.ttf", "materialdrawerfont-font-v5.0.0.ttf", "MetalMacabre.ttf", "Niconne-Regular.ttf", "OleoScript-Regular.ttf", "Pacifico-Regular.ttf", "ParryHotter.ttf", "PinyonScript-Regular.ttf", "Playball-Regular.ttf", "Rochester-Regular.ttf", "Sacramento-Regular.ttf", "Sail-Regular.otf", "Satisfy-Regular.ttf", "ShadowsIntoLight.ttf", "SofiaProLight.otf", "Strato.ttf", "SueEllenFrancisco.ttf", "Waltograph.ttf", "Yellowtail-Regular.ttf", "Yesteryear-Regular.ttf"};
    /**
     * Starts null and is not set here, so it must be assigned before anything reads it.
     */
    public static ArrayList<AlbumItem> albumList;
    /**
     * Twelve entries cycling through three drawables, so index i gives the (i mod 3)th one; for
     * example, index 4 gives conner_2_dark.
     */
    public static int[] cornerDrawables = {R.drawable.conner_1_dark, R.drawable.conner_2_dark, R.drawable.conner_3_dark, R.drawable.conner_1_dark, R.drawable.conner_2_dark, R.drawable.conner_3_dark, R.drawable.conner_1_dark, R.drawable.conner_2_dark, R.drawable.conner_3_dark, R.drawable.conner_1_dark, R.drawable.conner_2_dark, R.drawable.conner_3_dark};
    public static ArrayList<LockModel> lockModels = new ArrayList<>();

    public static int[] getColorArray(Resources resources, int arrayResId) {
        TypedArray typedArray = resources.obtainTypedArray(arrayResId);
        int length = typedArray.length();
        int[] colors = new int[length];
        for (int index = 0; index < length; index++) {
            // -16777216 is 0xFF000000, opaque black, returned for entries that are not colors.
            colors[index] = typedArray.getColor(index, -16777216);
        }
        // The TypedArray must be recycled once reading is done and must not be used afterwards.
        typedArray.recycle();
        return colors;
    }

    public static String formatDateTime(Date date) {
        // A new formatter on each call avoids sharing SimpleDateFormat across threads, since it is
        // not thread-safe; month names follow the default locale.
        return new SimpleDateFormat("MMMM dd, yyyy HH:mm:ss", Locale.getDefault()).format(date);
    }

    public static String formatFileSize(long bytes) {
        String[] units;
        try {
            // Zero and negative sizes return a bare "0" with no unit.
            if (bytes <= 0) {
                return "0";
            }
            units = new String[]{"B", "KB", "MB", "GB", "TB"};
            // This is floor(log base 1024 of bytes). For 1536 bytes it is floor(1.058) = 1, and
            // 1536 / 1024 = 1.5 formats as "1.5 KB".
            int unitIndex = (int) (Math.log10((double) bytes) / Math.log10(1024.0d));
            return new StringBuilder().append(new DecimalFormat("#,##0.#").format(((double) bytes) / Math.pow(1024.0d, (double) unitIndex))).append(" ").append(units[unitIndex]).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception was caught and printed.
        return "";
    }

    public static Uri getFileUri(File file, Context context) {
        // The authority must match a provider declared in the manifest. FileProvider throws
        // IllegalArgumentException for files outside its configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static String getHiddenFolderName(Context context) {
        // The path is relative, and the leading dot keeps the folder hidden from normal directory
        // listings.
        return Environment.DIRECTORY_DOWNLOADS + "/." + context.getString(R.string.app_name);
    }

    public static int getSharedPrefInt(Context context, String str) {
        Log.d("Utils", "Get:" + str);
        // Mode 0 is MODE_PRIVATE, and a missing key yields 1.
        return context.getSharedPreferences("SHARED_PREFS", 0).getInt(str, 1);
    }

    public static String formatDuration(long millis) {
        try {
            // Example: 3,725,000 ms gives 1 hour and a remainder of 125,000, so 2 minutes and 5
            // seconds, which formats as "1:02:05". 65,000 ms gives "1:05".
            int hours = (int) (millis / 3600000);
            int remainder = (int) (millis % 3600000);
            int minutes = remainder / 60000;
            int seconds = (remainder % 60000) / 1000;
            String hourPart = hours > 0 ? hours + ":" : "";
            String secondPart = seconds < 10 ? "0" + seconds : "" + seconds;
            // Minutes are zero-padded only when an hour part is shown
            String minutePart = hourPart.length() > 0 && minutes < 10 ? "0" + minutes : "" + minutes;
            return hourPart + minutePart + ":" + secondPart;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
