/*
 * Binds each note's title and text to a card and cycles the card background through
 * AppUtils.cornerDrawables by position. Taps are reported by position to onNoteClickListener when
 * one is set. The notes list is kept as passed, so changes to it need a notify call before they
 * show.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;

import java.util.ArrayList;

/** The notes as cards with title and text; a tap goes to onNoteClickListener. */
public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.Holder> {
    public interface OnNoteClickListener {
        void onNoteClick(int position);
    }

    public Context context;
    public ArrayList<NoteModel> notes;
    public OnNoteClickListener onNoteClickListener;

    public NoteAdapter(Context context, ArrayList<NoteModel> notes) {
        this.context = context;
        this.notes = notes;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView description;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.title_text);
            description = view.findViewById(R.id.des_text);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(StringHelper.inflate(parent, R.layout.note_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Cycles backgrounds by position: with four drawables, positions 0 and 4 both get the
        // first one.
        holder.itemView.setBackgroundResource(AppUtils.cornerDrawables[position % AppUtils.cornerDrawables.length]);
        holder.title.setText(notes.get(position).title);
        holder.description.setText(notes.get(position).description);
        holder.itemView.setOnClickListener(view -> {
            // Taps are ignored while no listener is set.
            if (onNoteClickListener != null) {
                // Reads the position at tap time rather than using the bound one, so it stays
                // correct after items move without a rebind.
                onNoteClickListener.onNoteClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
