// Stands in for io.realm.FieldAttribute (Realm Java): extra properties of a field added through RealmObjectSchema.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
