package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** One note of student_table; gravity, style, colour and font are the codes it was saved with. */
public class NoteModel {
    public String id;
    public String title;
    public String description;
    public int gravity;
    public int style;
    public int color;
    public int font;
    public String imagePath;
}
