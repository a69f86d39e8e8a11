/*
 * Plain holder of one stored contact; id keeps the table's ID as a string.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** A private contact of history_table. */
public class ContactItem {
    public String name;
    public String number;
    public String id;

    public ContactItem(String name, String number, String id) {
        this.name = name;
        this.number = number;
        this.id = id;
    }
}
