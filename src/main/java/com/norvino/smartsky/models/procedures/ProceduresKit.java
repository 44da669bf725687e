/*
 * Stores a procedures kit in Realm and compares the time slices offered for download with those
 * already held in its attached ProceduresState. getPairs matches each offered slice to a held one
 * by uuid, ignoring case. isExpired, hasUpdates and getTimeSlicesToDownload all read that pairing,
 * while isAvailable depends only on the access expiry date. getPairs and getTimeSlicesToDownload
 * read state directly, so state must be set before they are called.
 */
package com.norvino.smartsky.models.procedures;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.norvino.smartsky.models.procedures.utility.TimeSlice;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProceduresKit extends RealmObject {

    @PrimaryKey
    private String uuid;

    private String name;
    private RealmList<String> regions;

    @SerializedName("timeSlice")
    private RealmList<TimeSlice> timeSlices;

    @SerializedName("expiryDate")
    private Date accessExpiryDate;

    private ProceduresState state;

    public ProceduresKit() {
        regions = new RealmList<>();
        timeSlices = new RealmList<>();
    }

    /**
     * Keeps the order of the offered list, and a held slice with no offered match is left out.
     * Example: offered A (seq 3) and B (seq 1), with a held a (seq 2) whose uuid differs from A's
     * only in case, gives (A, a) and (B, null).
     */
    public List<Pair<TimeSlice, TimeSlice>> getPairs() {
        List<Pair<TimeSlice, TimeSlice>> result = new ArrayList<>();
        for (TimeSlice tsDownloadable : timeSlices) {
            TimeSlice tsDownloaded = null;
            for (TimeSlice ts : state.timeSlices)
                if (tsDownloadable.getUuid().equalsIgnoreCase(ts.getUuid())) {
                    tsDownloaded = ts;
                    break;
                }
            result.add(new Pair<>(tsDownloadable, tsDownloaded));
        }
        return result;
    }

    public String getUuid() {
        return uuid;
    }

    public ProceduresState getState() {
        return state;
    }

    /**
     * True only when an expiry date is set and lies strictly after the current time.
     */
    public boolean isAvailable() {
        boolean validDate;
        try {
            validDate = accessExpiryDate != null && accessExpiryDate.after(new Date());
        } catch (IllegalArgumentException e) {
            validDate = false;
        }
        return validDate;
    }

    public boolean isExist() {
        return state != null && !state.timeSlices.isEmpty();
    }

    /**
     * True when slices are held but none matches an offered uuid, such as held A against offered
     * C. With nothing held it is false.
     */
    public boolean isExpired() {
        if (!isExist())
            return false;
        for (Pair<TimeSlice, TimeSlice> pair : getPairs())
            if (pair.second != null)
                return false;
        return true;
    }

    /**
     * True if any offered slice is not held, or is held with a lower sequence number. In the
     * getPairs example, both A and B qualify.
     */
    public boolean hasUpdates() {
        if (!isExist())
            return false;
        for (Pair<TimeSlice, TimeSlice> pair : getPairs())
            if (pair.second == null || pair.second.getSequenceNumber() < pair.first.getSequenceNumber())
                return true;
        return false;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getRegions() {
        return regions;
    }

    public void setRegions(RealmList<String> regions) {
        this.regions = regions;
    }

    public List<TimeSlice> getTimeSlices() {
        return timeSlices;
    }

    public void setTimeSlices(RealmList<TimeSlice> timeSlices) {
        this.timeSlices = timeSlices;
    }

    public void setState(ProceduresState state) {
        this.state = state;
    }

    /**
     * Collects the same offered slices that hasUpdates tests for, in offered order.
     */
    public List<TimeSlice> getTimeSlicesToDownload() {
        List<TimeSlice> list = new ArrayList<>();
        for (Pair<TimeSlice, TimeSlice> pair : getPairs())
            if (pair.second == null || pair.second.getSequenceNumber() < pair.first.getSequenceNumber())
                list.add(pair.first);
        return list;
    }
}
