// Stands in for io.realm.OrderedRealmCollectionChangeListener (Realm Java): told after a commit that changed a live list or query result.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
