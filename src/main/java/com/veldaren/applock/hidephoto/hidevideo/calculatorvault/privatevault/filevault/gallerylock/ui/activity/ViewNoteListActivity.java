/*
 * Lists every note stored in student_table in a two-column staggered grid and opens the tapped
 * note in ViewNoteActivity. Adding a note through AddNoteActivity and viewing one both use request
 * code 1000, and any success result clears the list and reads the table again. noteModels is
 * shared by the loader and the click handler, so a position reported by the adapter indexes it
 * directly.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AdsHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.DatabaseHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.NoteAdapter;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.NoteModel;

import java.util.ArrayList;

public class ViewNoteListActivity extends AppCompatActivity {

    public DatabaseHelper dbHelper;

    public RecyclerView recyclerView;

    public NoteAdapter adapter;

    public ImageView backButton;

    /**
     * loadNotes only appends to this list, so every caller has to clear it before a reload to
     * avoid listing each note twice.
     */
    public ArrayList<NoteModel> noteModels = new ArrayList<>();

    public void loadNotes() {
        // Columns are read by position, so the loop below depends on the column order of the
        // table.
        Cursor rawQuery = this.dbHelper.getWritableDatabase().rawQuery("select * from student_table", null);
        // With no rows, the empty-state view is shown and the old adapter, whose list the caller
        // cleared, is told so that no card is left.
        if (rawQuery.getCount() == 0) {
            findViewById(R.id.no_found_layout).setVisibility(View.VISIBLE);
            if (this.adapter != null) this.adapter.notifyDataSetChanged();
        } else {
            findViewById(R.id.no_found_layout).setVisibility(View.GONE);
            while (rawQuery.moveToNext()) {
                NoteModel note = new NoteModel();
                // Column layout: 0 is the id, 1 the title, 2 the description, 3 to 6 hold gravity,
                // style, color and font as text, and 8 the image path.
                note.id = rawQuery.getString(0);
                note.title = rawQuery.getString(1);
                note.description = rawQuery.getString(2);
                // parseInt throws on null or on text that isn't a whole number, so columns 3 to 6
                // must hold integers for loading to succeed.
                note.gravity = Integer.parseInt(rawQuery.getString(3));
                note.style = Integer.parseInt(rawQuery.getString(4));
                note.color = Integer.parseInt(rawQuery.getString(5));
                note.font = Integer.parseInt(rawQuery.getString(6));
                note.imagePath = rawQuery.getString(8);
                rawQuery.getString(7);
                this.noteModels.add(note);
            }
            // Every load that finds rows makes a new adapter over the same noteModels list and
            // attaches a new click listener to it.
            NoteAdapter noteAdapter = new NoteAdapter(this, this.noteModels);
            this.adapter = noteAdapter;
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.onNoteClickListener = new NoteAdapter.OnNoteClickListener() {
                @Override
                public void onNoteClick(int position) {
                    NoteModel note = noteModels.get(position);
                    // The extra keys match the ones ViewNoteActivity reads, so the whole note
                    // travels in the intent.
                    Intent intent = new Intent(ViewNoteListActivity.this, ViewNoteActivity.class);
                    intent.putExtra("title", note.title);
                    intent.putExtra("des", note.description);
                    intent.putExtra("gra", note.gravity);
                    intent.putExtra("style", note.style);
                    intent.putExtra("color", note.color);
                    intent.putExtra("font", note.font);
                    intent.putExtra("id", note.id);
                    intent.putExtra("path", note.imagePath);
                    startActivityForResult(intent, 1000);
                }
            };
        }
        rawQuery.close();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        try {
            super.onActivityResult(i, i2, intent);
            if (i == 1000 && i2 == -1) {
                // The list is emptied first because loadNotes adds rows to whatever it already
                // holds.
                if (noteModels.size() != 0) {
                    noteModels.clear();
                }
                loadNotes();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.view_note_act);
        AdsHelper.loadBanner((LinearLayout) findViewById(R.id.banner_ads_layout), this);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.backButton.setImageResource(R.drawable.ic_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewNoteListActivity.this.onBackPressed();
            }
        });
        this.dbHelper = new DatabaseHelper(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.view_note);
        // Two columns, with orientation 1, which is vertical.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        loadNotes();
        findViewById(R.id.add_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving a new note comes back as a success result, which triggers the reload in
                // onActivityResult.
                ViewNoteListActivity.this.startActivityForResult(new Intent(ViewNoteListActivity.this, AddNoteActivity.class), 1000);
            }
        });
    }
}
