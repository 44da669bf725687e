package com.norvino.smartsky.models.procedures;

import com.norvino.smartsky.models.procedures.utility.TimeSlice;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProceduresState extends RealmObject {

    @PrimaryKey
    private String uuid;
    /**
     * Read directly by ProceduresKit; an empty list means nothing is stored for this kit.
     */
    public RealmList<TimeSlice> timeSlices;

    public ProceduresState() {
        timeSlices = new RealmList<>();
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
