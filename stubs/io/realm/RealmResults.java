// Stands in for io.realm.RealmResults (Realm Java): the live result of a query, run again whenever the store has changed.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.IdentityHashMap;

/**
 * Iterators walk the result as it was when they were made, so deleting objects while iterating
 * does not skip any.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmQuery<E> query;
    private final String sortField;
    private volatile List<E> current;
    private volatile long evaluatedAt;

    RealmResults(RealmQuery<E> query, String sortField) {
        this.query = query;
        this.sortField = sortField;
    }

    private List<E> current() {
        RealmStore store = query.store;
        List<E> result = current;
        // The query reruns whenever the store's version has moved, so reads on any thread see
        // every commit at once; Realm keeps a thread's results at its version until that thread
        // refreshes, and throws on reads from another thread.
        if (result == null || query.alwaysReload || store == null || store.version() != evaluatedAt) {
            long version = store == null ? 0 : store.version();
            result = Collections.unmodifiableList(query.run(sortField));
            evaluatedAt = version;
            current = result;
        }
        return result;
    }

    /** Makes the next read run the query again. */
    void invalidate() {
        current = null;
    }

    @Override
    public E get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return current().iterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return current().listIterator(index);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(query.store, () -> new ArrayList<>(current()), query.alwaysReload);
    }

    /** Deletes every object of the result from its Realm; the result is then empty. */
    public boolean deleteAllFromRealm() {
        List<E> doomed = new ArrayList<>(current());
        if (doomed.isEmpty()) return false;
        deleteObjects(doomed);
        invalidate();
        return true;
    }

    static void deleteObjects(Collection<?> objects) {
        Map<RealmStore, List<Object>> byStore = new IdentityHashMap<>();
        for (Object object : objects) {
            if (object instanceof DynamicRealmObject) {
                ((DynamicRealmObject) object).deleteFromRealm();
                continue;
            }
            RealmStore store = RealmStore.storeOf(object);
            if (store == null) throw new IllegalStateException("Only objects stored in a Realm can be deleted from it.");
            List<Object> group = byStore.get(store);
            if (group == null) {
                group = new ArrayList<>();
                byStore.put(store, group);
            }
            group.add(object);
        }
        for (Map.Entry<RealmStore, List<Object>> entry : byStore.entrySet()) entry.getKey().delete(entry.getValue());
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (query.store == null) throw new IllegalStateException("Only results of stored objects can be listened to.");
        query.store.addCollectionListener(this, listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        // A null listener is simply not found here; Realm throws IllegalArgumentException for it,
        // as addChangeListener does.
        if (query.store != null) query.store.removeCollectionListener(this, listener);
    }
}
