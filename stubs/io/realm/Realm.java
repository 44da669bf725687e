// Stands in for io.realm.Realm (Realm Java): a handle on the in-memory store of a configuration, with queries, copies and write transactions.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every instance of one configuration opens the same store, so what one writes every other sees.
 * Only one thread writes at a time: beginTransaction waits for another thread's transaction to end.
 */
public class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;
    /** The files folder of the context given to init: where a configuration's file lies. */
    static java.io.File filesDir;

    private final RealmStore store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        filesDir = context.getFilesDir();
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new Realm(RealmStore.forConfiguration(configuration));
    }

    // ---------------------------------------------------------------- queries

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, () -> store.tableCopy(clazz), false);
    }

    /** Nothing to catch up with: every instance already sees the latest data. */
    public void refresh() {
    }

    // ---------------------------------------------------------------- transactions

    public void beginTransaction() {
        store.beginTransaction();
        inTransaction = true;
    }

    public void commitTransaction() {
        store.commitTransaction();
        inTransaction = false;
    }

    public void cancelTransaction() {
        store.cancelTransaction();
        inTransaction = false;
    }

    /** Instances on one thread share its transaction, as in Realm. */
    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    /** If the transaction throws, what it did is undone and the exception is passed on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    // ---------------------------------------------------------------- storing

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return store.createObject(clazz, null, false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.createObject(clazz, primaryKeyValue, true);
    }

    /** Stores a copy of the object and of what it links to; a primary key already stored is an error. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkNotNull(object);
        return store.copyToStore(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return store.copyAllToStore(objects, false);
    }

    /** As copyToRealm, but an object whose primary key is stored overwrites the stored one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkNotNull(object);
        return store.copyToStore(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return store.copyAllToStore(objects, true);
    }

    public void insert(RealmModel object) {
        checkNotNull(object);
        store.copyToStore(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        store.copyAllToStore(objects, false);
    }

    public void insertOrUpdate(RealmModel object) {
        checkNotNull(object);
        store.copyToStore(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        store.copyAllToStore(objects, true);
    }

    private static void checkNotNull(Object object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
    }

    // ---------------------------------------------------------------- copies out

    /** A detached deep copy: changing it changes nothing stored. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkManaged(realmObject);
        return RealmStore.detachedCopy(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        Map<Object, Object> cache = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            checkManaged(object);
            copies.add(RealmStore.detachedCopy(object, cache));
        }
        return copies;
    }

    private static void checkManaged(Object object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        if (RealmStore.storeOf(object) == null || RealmStore.isDeleted(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    // ---------------------------------------------------------------- deleting

    public void delete(Class<? extends RealmModel> clazz) {
        store.deleteAll(clazz);
    }

    public void deleteAll() {
        store.deleteAll();
    }

    // ---------------------------------------------------------------- closing

    /** An open transaction of this instance is cancelled. */
    @Override
    public void close() {
        if (closed) return;
        if (inTransaction && store.isInTransaction()) cancelTransaction();
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
