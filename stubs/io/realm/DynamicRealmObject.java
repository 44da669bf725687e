// Stands in for io.realm.DynamicRealmObject (Realm Java): an object of a DynamicRealm, read and written by field name.
package io.realm;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicRealmObject {

    private final DynamicRealm realm;
    final RealmObjectSchema schema;
    final Map<String, Object> values = new LinkedHashMap<>();
    private boolean deleted;

    DynamicRealmObject(DynamicRealm realm, RealmObjectSchema schema) {
        this.realm = realm;
        this.schema = schema;
        for (Map.Entry<String, RealmObjectSchema.FieldSpec> entry : schema.fields.entrySet()) {
            values.put(entry.getKey(), entry.getValue().defaultValue());
        }
    }

    /**
     * Package-private here, while the library's DynamicRealmObject inherits a public isValid from
     * RealmObject.
     */
    boolean isValid() {
        return !deleted;
    }

    void detach() {
        deleted = true;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        schema.spec(fieldName);
        return (E) values.get(fieldName);
    }

    public String getString(String fieldName) {
        return (String) get(fieldName);
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) get(fieldName);
    }

    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return get(fieldName);
    }

    /**
     * No write transaction is checked here, whereas the library throws IllegalStateException when
     * a field is written outside one.
     */
    public void set(String fieldName, Object value) {
        RealmObjectSchema.FieldSpec spec = schema.spec(fieldName);
        if (spec.list) {
            setList(fieldName, (RealmList<?>) value);
        } else {
            values.put(fieldName, spec.coerce(value));
        }
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setDate(String fieldName, Date value) {
        set(fieldName, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        set(fieldName, value);
    }

    /** The object's own list takes the elements given; the list passed in is not kept. */
    @SuppressWarnings("unchecked")
    public <E> void setList(String fieldName, RealmList<E> list) {
        if (!schema.spec(fieldName).list) throw new IllegalArgumentException("'" + fieldName + "' is not a list field");
        RealmList<Object> own = (RealmList<Object>) values.get(fieldName);
        own.setAll(list == null ? java.util.Collections.emptyList() : (Collection<Object>) list);
    }

    public void deleteFromRealm() {
        if (deleted) throw new IllegalStateException("The object has already been deleted.");
        realm.deleteObject(this);
    }
}
