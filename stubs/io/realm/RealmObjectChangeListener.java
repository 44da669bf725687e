// Stands in for io.realm.RealmObjectChangeListener (Realm Java): told after a commit that changed or deleted a managed object.
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    void onChange(T t, ObjectChangeSet changeSet);
}
