/*
 * Realm-stored group of schemes under a uuid primary key, with a dir string stored alongside. The
 * no-argument constructor creates an empty list, and the other constructor keeps the list it is
 * given.
 */
package com.norvino.smartsky.models.airfields.schemes;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SchemesCollection extends RealmObject {

    private @PrimaryKey String uuid;

    private String dir;

    private RealmList<Scheme> schemes;

    public SchemesCollection() {
        schemes = new RealmList<>();
    }

    public SchemesCollection(String uuid, String dir, RealmList<Scheme> schemes) {
        this.schemes = new RealmList<>();
        this.uuid = uuid;
        this.dir = dir;
        this.schemes = schemes;
    }

    public String getUuid() {
        return uuid;
    }

    public String getDir() {
        return dir;
    }

    public RealmList<Scheme> getSchemes() {
        return schemes;
    }
}
