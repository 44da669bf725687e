/*
 * Bundles a source path, a list of schemes and an optional selected scheme into a Parcelable so
 * they can be passed between Android components. The path and the list are fixed at construction,
 * and only the selection can change afterwards.
 */
package com.norvino.smartsky.models.airfields.schemes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GeoreferencedSchemesCollection implements Parcelable {

    private final String sourcePath;

    private final List<Scheme> georeferecedSchemes;

    /**
     * May be null when nothing is selected. The two-argument constructor leaves it null.
     */
    private Scheme selected;

    public GeoreferencedSchemesCollection(String sourcePath, List<Scheme> georeferecedSchemes) {
        this(sourcePath, georeferecedSchemes, null);
    }

    public GeoreferencedSchemesCollection(String sourcePath, List<Scheme> georeferecedSchemes, Scheme selected) {
        this.sourcePath = sourcePath;
        this.georeferecedSchemes = georeferecedSchemes;
        this.selected = selected;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: path, scheme list, then selection.
     */
    protected GeoreferencedSchemesCollection(Parcel in) {
        sourcePath = in.readString();
        // Builds a new list through Scheme.CREATOR, so the unparceled schemes are separate
        // instances from the ones that were written.
        georeferecedSchemes = in.createTypedArrayList(Scheme.CREATOR);
        // A null selection written by writeParcelable comes back as null.
        selected = in.readParcelable(Scheme.class.getClassLoader());
    }

    public Scheme getSelected() {
        return selected;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it show up here.
     */
    public List<Scheme> getSchemes() {
        return georeferecedSchemes;
    }

    public void setSelected(Scheme selected) {
        this.selected = selected;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public static final Creator<GeoreferencedSchemesCollection> CREATOR = new Creator<GeoreferencedSchemesCollection>() {
        @Override
        public GeoreferencedSchemesCollection createFromParcel(Parcel in) {
            return new GeoreferencedSchemesCollection(in);
        }

        @Override
        public GeoreferencedSchemesCollection[] newArray(int size) {
            return new GeoreferencedSchemesCollection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourcePath);
        dest.writeTypedList(georeferecedSchemes);
        dest.writeParcelable(selected, flags);
    }

}
