/*
 * Binds each ContactItem of the given list to a row that shows its name and number; the id is not
 * shown. The adapter keeps the caller's list itself, so changes to that list appear only after the
 * caller notifies the adapter.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;

import java.util.ArrayList;

/** The private contacts with name and number. */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> {
    public interface ContactAdapterListener {
    }

    public Context context;
    public ArrayList<ContactItem> contacts;
    public ContactAdapterListener listener;

    public ContactAdapter(Context context, ArrayList<ContactItem> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    /**
     * Looks up the two text views once per created row, so binding only has to set text.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView number;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name_text);
            // The number is shown in the contact_item view whose id is duration_text.
            number = view.findViewById(R.id.duration_text);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(StringHelper.inflate(parent, R.layout.contact_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(contacts.get(position).name);
        holder.number.setText(contacts.get(position).number);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }
}
