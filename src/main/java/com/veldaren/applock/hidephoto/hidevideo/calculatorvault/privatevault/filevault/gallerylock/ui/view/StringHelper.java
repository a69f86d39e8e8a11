package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Small text and view helpers shared by the screens and models. */
public class StringHelper {
    /**
     * Identical to builder; start becomes the builder's first text, so newBuilder("Note{title='")
     * holds that text before any field.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** Appends value, the closing quote and the next field's label, as in "name='x', next='". */
    public static void appendField(StringBuilder builder, Object value, char quote, String nextLabel) {
        builder.append(value).append(quote).append(nextLabel);
    }

    /** Appends the list's size and a separator, as in "3/". */
    public static void appendSize(List<?> list, StringBuilder builder, String separator) {
        builder.append(list.size()).append(separator);
    }

    /**
     * Same as appendSize, with the arguments in the same order.
     */
    public static void appendCount(List<?> list, StringBuilder builder, String separator) {
        appendSize(list, builder, separator);
    }

    /**
     * Returns the whole text so far; for example, "name='x" with separator "'" and tail "}" ends
     * as "name='x'}".
     */
    public static String appendToString(StringBuilder builder, String separator, String tail) {
        return builder.append(separator).append(tail).toString();
    }

    /**
     * Plain concatenation, so a null value prints as "null", as in join("id=", null) giving
     * "id=null".
     */
    public static String join(String start, Object value) {
        return start + value;
    }

    /**
     * The inflater comes from parent's context, but the view is attached only to root and only
     * when attach is true.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
