// Stands in for io.realm.RealmConfiguration (Realm Java): names the in-memory store that Realm instances open.
package io.realm;

import java.io.File;

/**
 * The store lives in memory and starts empty in each process, at the configured schema version, so
 * there is never an older schema to migrate: the migration is kept but never has to run. As a Realm
 * file, a store is named by its file: the name in the files folder of the context given to
 * Realm.init, so an app with another files folder opens another store.
 */
public class RealmConfiguration {

    private static final String DEFAULT_NAME = "default.realm";

    private final File directory;
    private final String realmFileName;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.realmFileName = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    String getPath() {
        return new File(directory, realmFileName).getPath();
    }

    public static class Builder {
        private final File directory = Realm.filesDir;
        private String name = DEFAULT_NAME;
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) throw new IllegalArgumentException("A non-null migration must be provided");
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
