/*
 * Map package record that Gson fills from JSON, Realm stores with uuid as its primary key, and
 * Android passes between components as a Parcelable. Availability comes from the access expiry
 * date or from a remaining download count. isExist, isExpired and hasUpdates compare the record's
 * AIRAC strings, parsed as integers, with the AIRAC stored in its linked State.
 */
package com.norvino.smartsky.models.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.norvino.smartsky.json.converters.DistrictJsonConverter;
import com.norvino.smartsky.models.airfields.District;
import com.norvino.smartsky.ui.adapters.Downloadable;
import com.norvino.smartsky.utils.JsonUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class MapBox extends RealmObject implements Downloadable, Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor; Android finds this field by
     * name, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<MapBox> CREATOR = new Parcelable.Creator<MapBox>() {

        @Override
        public MapBox createFromParcel(Parcel source) {
            return new MapBox(source);
        }

        @Override
        public MapBox[] newArray(int size) {
            return new MapBox[size];
        }
    };
    @PrimaryKey
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("name")
    private String name;
    @SerializedName("airac")
    private String airac;
    @SerializedName("airacUpdate")
    private String airacUpdate;
    @SerializedName("type")
    private String type;
    /**
     * District is parsed by a custom Gson converter instead of by default reflection.
     */
    @JsonAdapter(DistrictJsonConverter.class)
    @SerializedName("district")
    private District district;
    @SerializedName("dateExpiry")
    private Date accessExpiryDate;
    private String totalSize;
    private String updateSize;
    /**
     * isExist, isExpired and hasUpdates dereference this directly, so they need a non-null State,
     * while getDownloadedAirac returns null when it is missing.
     */
    private State state;
    /**
     * Remaining download count: any positive value makes the map available whatever its expiry
     * date, and decreaseDownloadCount lowers it.
     */
    private int limit;

    public MapBox() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them; changing one method without
     * the other misreads every field after the change.
     */
    protected MapBox(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        airac = in.readString();
        airacUpdate = in.readString();
        type = in.readString();
        district = in.readParcelable(District.class.getClassLoader());
        totalSize = in.readString();
        updateSize = in.readString();
        state = in.readParcelable(State.class.getClassLoader());
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getAirac() {
        return airac;
    }

    public void setAirac(String airac) {
        this.airac = airac;
    }

    @Override
    public String getAiracUpdate() {
        return airacUpdate;
    }

    public void setAiracUpdate(String airacUpdate) {
        this.airacUpdate = airacUpdate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public Date getAccessExpiryDate() {
        return accessExpiryDate;
    }

    /**
     * Stores the date that JsonUtils.parseDate produces from the string, not the string itself.
     */
    public void setAccessExpiryDate(String code) {
        accessExpiryDate = JsonUtils.parseDate(code);
    }


    @Override
    public boolean isAvailable() {
        boolean result;
        try {
            // True when the expiry date lies in the future or downloads remain, so a null expiry
            // with a limit of 0 gives false; an IllegalArgumentException raised here is turned
            // into false.
            result = (accessExpiryDate != null && accessExpiryDate.after(new Date())) || limit > 0;
        } catch (IllegalArgumentException ex) {
            result = false;
        }
        return result;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * A limit of 0 is left unchanged; any other value drops by one.
     */
    public void decreaseDownloadCount() {
        if (limit != 0) {
            limit--;
        }
    }

    @Override
    public String getUpdateSize() {
        return updateSize;
    }

    public void setUpdateSize(String updateSize) {
        this.updateSize = updateSize;
    }

    public District getDistrict() {
        return district;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    @Override
    public boolean isExist() {
        // A map counts as present once its State records a downloaded AIRAC.
        return state.downloadedAirac != null;
    }

    @Override
    public boolean isExpired() {
        // Both values go through Integer.valueOf, so they must be numeric strings; a downloaded
        // 2301 against an airac of 2302 gives expired.
        return isExist() && (airac != null &&
                Integer.valueOf(state.downloadedAirac) < Integer.valueOf(airac));
    }

    @Override
    public boolean hasUpdates() {
        // True only when airacUpdate is greater than the downloaded cycle: 2303 against 2302 gives
        // true, and equal values give false.
        return isExist() && airacUpdate != null && Integer.valueOf(airacUpdate) > Integer.valueOf(state.downloadedAirac);
    }

    public String getDownloadedAirac() {
        return state != null ? state.downloadedAirac : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.name);
        dest.writeString(this.airac);
        dest.writeString(this.airacUpdate);
        dest.writeString(this.type);
        dest.writeParcelable(this.district, flags);
        dest.writeString(this.totalSize);
        dest.writeString(this.updateSize);
        dest.writeParcelable(this.state, flags);
    }
}
