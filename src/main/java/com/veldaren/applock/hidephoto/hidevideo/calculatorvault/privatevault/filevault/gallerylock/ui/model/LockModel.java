/*
 * Describes one locked media item: name, path, album data, dates, duration, resolution and
 * rotation, plus UI state for selection and checkbox visibility. It is Serializable, so instances
 * can be written out whole with standard Java serialization. Identity rests only on Imagepath:
 * equals and hashCode both read that field, so two records for the same path are one entry in any
 * hash-based collection. toString lists every field, including the two private UI flags.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.StringHelper;

import java.io.Serializable;
import java.util.Objects;

public class LockModel implements Serializable {
    /**
     * ImageName and Imagepath are capitalised, unlike the other fields. Their accessors are
     * getImageName/getImagepath and setImageName/setImagepath.
     */
    public String ImageName;
    public String Imagepath;
    public String addeddate;
    public String albumid;
    public String albumname;
    public String albumtype;
    public String createddate;
    public String duration;
    /**
     * Kept as a long, so it is printed bare in toString. HideModel stores the same name as a
     * String.
     */
    public long durationmilisecond;
    /**
     * The two private flags, this one and selected, are reached only through their accessors. Here
     * the setter is setCheckboxVisible while the getter keeps the is prefix.
     */
    private boolean isCheckboxVisible;
    public String resolution;
    public int rotate;
    private boolean selected;
    /**
     * type and viewtype are plain ints that only toString reads. They have no effect on equality.
     */
    public int type;
    public int viewtype;

    public String getAddeddate() {
        return this.addeddate;
    }

    public String getAlbumid() {
        return this.albumid;
    }

    public String getAlbumname() {
        return this.albumname;
    }

    public String getAlbumtype() {
        return this.albumtype;
    }

    public String getCreateddate() {
        return this.createddate;
    }

    public String getDuration() {
        return this.duration;
    }

    public long getDurationmilisecond() {
        return this.durationmilisecond;
    }

    public String getImageName() {
        return this.ImageName;
    }

    public String getImagepath() {
        return this.Imagepath;
    }

    public String getResolution() {
        return this.resolution;
    }

    public int getRotate() {
        return this.rotate;
    }

    public int getType() {
        return this.type;
    }

    public int getViewtype() {
        return this.viewtype;
    }

    public boolean isCheckboxVisible() {
        return this.isCheckboxVisible;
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

    public void setAlbumtype(String albumtype) {
        this.albumtype = albumtype;
    }

    public void setCheckboxVisible(boolean isCheckboxVisible) {
        this.isCheckboxVisible = isCheckboxVisible;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationmilisecond(long durationmilisecond) {
        this.durationmilisecond = durationmilisecond;
    }

    public void setImageName(String imageName) {
        this.ImageName = imageName;
    }

    public void setImagepath(String imagepath) {
        this.Imagepath = imagepath;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setViewtype(int viewtype) {
        this.viewtype = viewtype;
    }

    @Override
    public String toString() {
        // As in HideModel, each appendField call takes a value, a closing quote and the next
        // field's label. Primitive fields are appended bare, and their following label is appended
        // as a separate step.
        StringBuilder stringBuilder = StringHelper.newBuilder("LockModel{ImageName='");
        StringHelper.appendField(stringBuilder, this.ImageName, '\'', ", Imagepath='");
        StringHelper.appendField(stringBuilder, this.Imagepath, '\'', ", addeddate='");
        StringHelper.appendField(stringBuilder, this.addeddate, '\'', ", albumid='");
        StringHelper.appendField(stringBuilder, this.albumid, '\'', ", albumname='");
        StringHelper.appendField(stringBuilder, this.albumname, '\'', ", albumtype='");
        StringHelper.appendField(stringBuilder, this.albumtype, '\'', ", createddate='");
        StringHelper.appendField(stringBuilder, this.createddate, '\'', ", duration='");
        StringHelper.appendField(stringBuilder, this.duration, '\'', ", durationmilisecond=");
        stringBuilder.append(this.durationmilisecond);
        stringBuilder.append(", resolution='");
        StringHelper.appendField(stringBuilder, this.resolution, '\'', ", rotate=");
        stringBuilder.append(this.rotate);
        // selected and isCheckboxVisible are printed here even though equals ignores them. Two
        // equal objects can therefore print differently.
        stringBuilder.append(", selected=");
        stringBuilder.append(this.selected);
        stringBuilder.append(", viewtype=");
        stringBuilder.append(this.viewtype);
        stringBuilder.append(", isCheckboxVisible=");
        stringBuilder.append(this.isCheckboxVisible);
        stringBuilder.append(", type=");
        // type comes last, so only the closing brace follows its value.
        return stringBuilder.append(this.type).append('}').toString();
    }

    @Override
    public boolean equals(Object obj) {
        // A subclass instance also passes this check and is compared by Imagepath alone.
        if (obj == null || !(obj instanceof LockModel)) {
            return false;
        }
        // Equality is by path only. The same path filed under different albums or names still
        // counts as equal.
        return getImagepath().equals(((LockModel) obj).getImagepath());
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects share a hash.
        // Objects.hashCode returns 0 for a null path.
        return Objects.hashCode(getImagepath());
    }
}
