// Stands in for io.realm.RealmObject (Realm Java): base of the stored models, answering for the object's state in the in-memory store.
package io.realm;

/**
 * An object is managed once the store holds it (it came from a query, copyToRealm or createObject);
 * a managed object stays valid until it is deleted. An object made with new is unmanaged and valid.
 */
public abstract class RealmObject implements RealmModel {

    /** The store that holds this object, or null while it is unmanaged. */
    transient RealmStore realm$store;
    transient boolean realm$deleted;

    public final boolean isValid() {
        return RealmStore.isValid(this);
    }

    public boolean isManaged() {
        return realm$store != null;
    }

    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalStateException("Only objects stored in a Realm can be deleted from it.");
        }
        if (realm$deleted) {
            throw new IllegalStateException("The object has already been deleted.");
        }
        realm$store.delete(java.util.Collections.singletonList(this));
    }

    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (realm$store == null) {
            throw new IllegalArgumentException("Only objects stored in a Realm can be listened to.");
        }
        realm$store.addObjectListener(this, listener);
    }

    public final void removeChangeListener(RealmObjectChangeListener listener) {
        if (realm$store != null) realm$store.removeObjectListener(this, listener);
    }
}
