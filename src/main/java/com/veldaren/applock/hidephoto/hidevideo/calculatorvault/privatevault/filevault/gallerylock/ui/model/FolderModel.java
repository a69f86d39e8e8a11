/*
 * Holds one media album's id, name, cover path and item list through public fields and plain
 * accessors. Equality and hash use albumid alone, so a HashSet or a contains check keeps one entry
 * per album even when names or item lists differ.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model;

import java.util.ArrayList;
import java.util.Objects;

/** A device media folder (bucket) and its items; two entries of the same album are equal. */
public class FolderModel {
    public String albumid;
    public String albumname;
    public String albumpath;
    public ArrayList<LockModel> photosDatas;

    public String getAlbumid() {
        return albumid;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public String getAlbumname() {
        return albumname;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public String getAlbumpath() {
        return albumpath;
    }

    public void setAlbumpath(String albumpath) {
        this.albumpath = albumpath;
    }

    public ArrayList<LockModel> getPhotosDatas() {
        return photosDatas;
    }

    public void setPhotosDatas(ArrayList<LockModel> photosDatas) {
        this.photosDatas = photosDatas;
    }

    @Override
    public boolean equals(Object obj) {
        // Two models with a null albumid count as equal, and the name, path and list play no part.
        return obj instanceof FolderModel && Objects.equals(albumid, ((FolderModel) obj).albumid);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, which keeps it consistent with equals.
        return Objects.hashCode(albumid);
    }
}
