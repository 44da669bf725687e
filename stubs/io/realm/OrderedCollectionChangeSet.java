// Stands in for io.realm.OrderedCollectionChangeSet (Realm Java): what a commit changed in a live collection.
package io.realm;

public interface OrderedCollectionChangeSet {
    /** Positions, in the collection as it is now, of the objects that stayed in it but were changed. */
    int[] getChanges();
}
