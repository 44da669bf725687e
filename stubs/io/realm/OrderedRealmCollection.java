// Stands in for io.realm.OrderedRealmCollection (Realm Java): the common type of RealmList and RealmResults.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
