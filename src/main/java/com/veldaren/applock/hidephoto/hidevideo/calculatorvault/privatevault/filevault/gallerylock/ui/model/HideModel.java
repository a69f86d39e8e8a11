/*
 * Holds the metadata of one media item: mostly strings, plus an int rotation and a private
 * selection flag. Every field except selected is public and also has a getter/setter pair.
 * Equality and hashing use only imagenamae, so two items with the same imagenamae count as one in
 * sets and maps even when their path, album or dates differ. toString writes a labelled one-line
 * dump of every field except selected.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.StringHelper;

import java.util.Objects;

public class HideModel {
    public String addeddate;
    public String albumid;
    public String albumname;
    public String createddate;
    public String duration;
    /**
     * Stored as a String, unlike LockModel's long field of the same name, so callers must parse it
     * before doing arithmetic.
     */
    public String durationmilisecond;
    public String imagenamae;
    public String imagepath;
    public String resolution;
    /**
     * The only private field, so it changes only through setSelected. It is not part of equals,
     * hashCode or toString, so toggling selection never moves an item within a HashSet.
     */
    private boolean selected;
    public String type;
    public int rotate;


    public String getAddeddate() {
        return this.addeddate;
    }

    public String getAlbumid() {
        return this.albumid;
    }

    public String getAlbumname() {
        return this.albumname;
    }

    public String getCreateddate() {
        return this.createddate;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getDurationmilisecond() {
        return this.durationmilisecond;
    }

    public String getImagenamae() {
        return this.imagenamae;
    }

    public String getImagepath() {
        return this.imagepath;
    }

    public String getResolution() {
        return this.resolution;
    }

    public int getRotate() {
        return this.rotate;
    }

    public String getType() {
        return this.type;
    }

    public boolean isSelected() {
        return this.selected;
    }


    public void setAddeddate(String addeddate) {
        this.addeddate = addeddate;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationmilisecond(String durationmilisecond) {
        this.durationmilisecond = durationmilisecond;
    }

    public void setImagenamae(String imagenamae) {
        this.imagenamae = imagenamae;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Each appendField call gets a field value, the closing quote and then the label of the
        // next field. The labels therefore run one call ahead of their values, and reordering
        // fields means moving each label along with its value.
        StringBuilder stringBuilder = StringHelper.newBuilder( "HidePhoto{imagepath='");
        StringHelper.appendField(stringBuilder, this.imagepath, '\'', ", imagenamae='");
        StringHelper.appendField(stringBuilder, this.imagenamae, '\'', ", type='");
        StringHelper.appendField(stringBuilder, this.type, '\'', ", duration='");
        StringHelper.appendField(stringBuilder, this.duration, '\'', ", rotate=");
        // rotate is an int, so it is appended bare and its next label is added by a separate
        // append.
        stringBuilder.append(this.rotate);
        stringBuilder.append(", createddate='");
        StringHelper.appendField(stringBuilder, this.createddate, '\'', ", addeddate='");
        StringHelper.appendField(stringBuilder, this.addeddate, '\'', ", albumname='");
        StringHelper.appendField(stringBuilder, this.albumname, '\'', ", albumid='");
        StringHelper.appendField(stringBuilder, this.albumid, '\'', ", resolution='");
        StringHelper.appendField(stringBuilder, this.resolution, '\'', ", durationmilisecond='");
        // The last field is appended directly, followed by its closing quote and the closing
        // brace, because no label follows it.
        return stringBuilder.append(this.durationmilisecond).append('\'').append('}').toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Instances of any HideModel subclass also pass this check, so they compare equal to a
        // plain HideModel with the same imagenamae.
        if (obj == null || !(obj instanceof HideModel)) {
            return false;
        }
        // Only imagenamae is compared. Path, album, type and the other fields play no part in
        // equality.
        return getImagenamae().equals(((HideModel) obj).getImagenamae());
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, which keeps the hash contract. Objects.hashCode
        // yields 0 when imagenamae is null.
        return Objects.hashCode(getImagenamae());
    }
}
