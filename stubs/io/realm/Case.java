// Stands in for io.realm.Case (Realm Java): whether a string condition of a query minds letter case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
