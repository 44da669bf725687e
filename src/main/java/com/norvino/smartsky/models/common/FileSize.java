package com.norvino.smartsky.models.common;

import io.realm.RealmObject;

/**
 * The sizes of a download as the server gives them in its "size" object: the whole file ("all") and
 * the update ("update"), both kept as the text received.
 */
public class FileSize extends RealmObject {

    private String all;
    private String update;

    public FileSize() {
    }
}
