/*
 * Immutable name and value string pair; both fields are final and set once in the constructor.
 */
package com.norvino.smartsky.models.listitems;

public class LabelObject {

    public final String name;
    public final String value;

    public LabelObject(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
