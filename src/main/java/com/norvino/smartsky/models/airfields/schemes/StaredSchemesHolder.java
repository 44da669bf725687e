/*
 * Stores the starred schemes of one airfield in Realm, keyed by the airfield uuid. The list starts
 * empty and is a public field that callers change directly.
 */
package com.norvino.smartsky.models.airfields.schemes;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StaredSchemesHolder extends RealmObject {

    @PrimaryKey
    private String airfieldUuid;

    public RealmList<Scheme> staredSchemes;

    public StaredSchemesHolder() {
        staredSchemes = new RealmList<>();
    }

    public StaredSchemesHolder(String uuid) {
        staredSchemes = new RealmList<>();
        this.airfieldUuid = uuid;
    }

    public String getAirfieldUuid() {
        return airfieldUuid;
    }
}
