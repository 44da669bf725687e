// Stands in for io.realm.RealmList (Realm Java): a list field of a model; live and queryable once its owner is stored.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unmanaged objects added to a stored object's list inside a transaction are stored with the commit,
 * and the list then holds the stored copies.
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final List<E> elements = new ArrayList<>();
    /** The store of the object that owns this list, or null while the owner is unmanaged. */
    transient RealmStore store;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public E set(int index, E element) {
        return elements.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        elements.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        modCount++;
        return elements.remove(index);
    }

    @Override
    public void clear() {
        elements.clear();
        modCount++;
    }

    void setAll(Collection<? extends E> content) {
        elements.clear();
        elements.addAll(content);
        modCount++;
    }

    public E first() {
        if (elements.isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return elements.get(0);
    }

    public RealmQuery<E> where() {
        RealmStore owner = store;
        if (owner == null) {
            for (E element : elements) {
                owner = RealmStore.storeOf(element);
                if (owner != null) break;
            }
        }
        return new RealmQuery<>(owner, () -> new ArrayList<>(elements), true);
    }

    /** Deletes every object of the list from its Realm; the list is left empty. */
    public boolean deleteAllFromRealm() {
        if (elements.isEmpty()) return false;
        List<E> doomed = new ArrayList<>(elements);
        RealmResults.deleteObjects(doomed);
        clear();
        return true;
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (store == null) throw new IllegalStateException("Only lists of stored objects can be listened to.");
        store.addCollectionListener(this, listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        if (store != null) store.removeCollectionListener(this, listener);
    }
}
