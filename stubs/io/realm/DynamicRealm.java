// Stands in for io.realm.DynamicRealm (Realm Java): a Realm seen through class and field names, as a migration sees it.
package io.realm;

import java.util.ArrayList;

/**
 * Keeps its objects by class name in its schema. The in-memory store never has an older schema to
 * bring up to date, so it never opens one of these for a migration.
 */
public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema(this);

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }

    private RealmObjectSchema classSchema(String className) {
        RealmObjectSchema objectSchema = schema.get(className);
        if (objectSchema == null) throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
        return objectSchema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        RealmObjectSchema objectSchema = classSchema(className);
        return new RealmQuery<>(null, () -> new ArrayList<>(objectSchema.objects), true);
    }

    public DynamicRealmObject createObject(String className) {
        RealmObjectSchema objectSchema = classSchema(className);
        DynamicRealmObject object = new DynamicRealmObject(this, objectSchema);
        objectSchema.objects.add(object);
        return object;
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        RealmObjectSchema objectSchema = classSchema(className);
        if (objectSchema.primaryKey == null) throw new IllegalArgumentException(className + " has no primary key.");
        for (DynamicRealmObject other : objectSchema.objects) {
            if (java.util.Objects.equals(other.values.get(objectSchema.primaryKey), primaryKeyValue)) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue + " (" + className + ")");
            }
        }
        DynamicRealmObject object = createObject(className);
        object.set(objectSchema.primaryKey, primaryKeyValue);
        return object;
    }

    public void delete(String className) {
        for (DynamicRealmObject object : new ArrayList<>(classSchema(className).objects)) deleteObject(object);
    }

    /** Links to the object become null and lists drop it, as in Realm. */
    void deleteObject(DynamicRealmObject doomed) {
        doomed.schema.objects.remove(doomed);
        doomed.detach();
        for (String name : schema.classNames()) {
            RealmObjectSchema objectSchema = schema.get(name);
            for (DynamicRealmObject object : objectSchema.objects) {
                for (java.util.Map.Entry<String, Object> entry : object.values.entrySet()) {
                    Object value = entry.getValue();
                    if (value == doomed) {
                        entry.setValue(null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(element -> element == doomed);
                    }
                }
            }
        }
    }
}
