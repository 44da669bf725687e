/*
 * Configures Realm while the module is constructed, so this module must be built before any code
 * opens the default Realm.
 */
package com.norvino.smartsky.dagger.application.modules;

import android.content.Context;

import com.norvino.smartsky.database.realm.Migration;

import dagger.Module;
import io.realm.Realm;
import io.realm.RealmConfiguration;

@Module
public class DataBaseModule {

    public DataBaseModule(Context context) {
        Realm.init(context);
        // Stored files older than schema version 23 are upgraded through Migration.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(23)
                .migration(new Migration())
                .build();
        Realm.setDefaultConfiguration(config);
    }

}
