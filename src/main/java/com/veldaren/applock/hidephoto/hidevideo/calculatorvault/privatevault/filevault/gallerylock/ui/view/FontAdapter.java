/*
 * Fills a RecyclerView with one row per font file name, and draws each name in the typeface loaded
 * from that font file. onCreateViewHolder inflates a font_item row and wraps it in a
 * FontViewHolder, which finds the font_text view once. onBindViewHolder sets the name and typeface
 * on that view and attaches a click handler built from the adapter and the row position.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;

import java.io.File;

public class FontAdapter extends RecyclerView.Adapter {
    public OnFontClickListener clickListener;
    public Context context;
    public String[] fontNames;

    public interface OnFontClickListener {
        void onFontClick(int position);
    }

    public FontAdapter(Context context, String[] fontNames) {
        this.context = context;
        this.fontNames = fontNames;
    }

    @Override
    public int getItemCount() {
        // The row count is the array length, so an empty array gives an empty list and a null
        // array throws here.
        return this.fontNames.length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = StringHelper.inflate(parent, R.layout.font_item, parent, false);
        new FontViewHolder(view);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        holder.fontText.setText(this.fontNames[i]);
        // The path is the external storage root, a separator, the folder name from
        // AppUtils.getHiddenFolderName, then /Font/ and the file name. The file is read again on
        // every bind, because nothing here caches the Typeface.
        Typeface typeface = Typeface.createFromFile(Environment.getExternalStorageDirectory()+File.separator+AppUtils.getHiddenFolderName(context)+"/Font/" + this.fontNames[i]);
        holder.fontText.setTypeface(typeface);
        // A new listener is made on every bind and captures this adapter and the bound position i.
        holder.itemView.setOnClickListener(new FontItemClickListener(this, i));
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontText;
        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            this.fontText = (TextView) itemView.findViewById(R.id.font_text);
        }
    }
}
