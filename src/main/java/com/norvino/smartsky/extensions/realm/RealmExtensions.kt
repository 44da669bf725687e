/*
 * Opens the default Realm instance, runs the given block or query, and closes the instance through
 * use, even when the block throws. Results that must outlive the instance are detached with
 * copyFromRealm. useRealmTransaction runs its block inside executeTransaction.
 */
package com.norvino.smartsky.extensions.realm

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults

fun <T> useRealm(block: Realm.(realm: Realm) -> T): T {
    return Realm.getDefaultInstance().use { it.block(it) }
}

fun useRealmTransaction(block: Realm.(realm: Realm) -> Unit) {
    Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction { realm ->
            realm.block(realm)

        }
    }
}

fun <T : RealmObject> Realm.getDeepCopy(query: (Realm) -> T?): T? {
    val r = query(this)
    if (r == null) return null;
    return copyFromRealm(r)
}

fun <T : RealmObject> useRealmGetDeepCopy(query: Realm.(Realm) -> T?): T? {
    return Realm.getDefaultInstance().use { realm ->
        val obj = realm.query(realm)
        // A null query result skips copying and yields null.
        if (obj != null) realm.copyFromRealm(obj) else null
    }
}

fun <T : RealmObject> useRealmGetCopiedList(query: Realm.(Realm) -> RealmResults<T>): List<T> {
    return Realm.getDefaultInstance().use { realm ->
        realm.copyFromRealm(realm.query(realm))
    }
}

fun <E : RealmObject> List<E>?.toRealmList(): RealmList<E> {
    // A null list gives an empty RealmList, never null.
    if (this == null) return RealmList()
    val realmList = RealmList<E>()
    realmList.addAll(this)
    return realmList
}
