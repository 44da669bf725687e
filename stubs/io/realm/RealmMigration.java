// Stands in for io.realm.RealmMigration (Realm Java): the steps that bring stored data of an older schema version up to date.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
