// Stands in for io.realm.internal.RealmObjectProxy (Realm Java): the type of the engine's generated proxies; the in-memory store makes none, so no model is one.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
