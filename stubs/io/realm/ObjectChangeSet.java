// Stands in for io.realm.ObjectChangeSet (Realm Java): the fields of one object that a commit changed.
package io.realm;

public interface ObjectChangeSet {
    /**
     * True when the field's own value changed, or, for a link or list field, when an object it leads
     * to changed.
     */
    boolean isFieldChanged(String fieldName);
}
