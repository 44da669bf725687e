// Stands in for io.realm.RealmSchema (Realm Java): the classes of a DynamicRealm, by name.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    private final DynamicRealm realm;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(DynamicRealm realm) {
        this.realm = realm;
    }

    java.util.List<String> classNames() {
        return new java.util.ArrayList<>(classes.keySet());
    }

    /** Null when there is no class of that name. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(realm, className);
        classes.put(className, schema);
        return schema;
    }

    /** The class keeps its fields and objects under the new name. */
    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        RealmObjectSchema schema = classes.remove(oldClassName);
        if (schema == null) throw new IllegalArgumentException("Cannot rename class because it doesn't exist: " + oldClassName);
        if (classes.containsKey(newClassName)) {
            classes.put(oldClassName, schema);
            throw new IllegalArgumentException("Cannot rename class because the new name already exists: " + newClassName);
        }
        schema.className = newClassName;
        classes.put(newClassName, schema);
        return schema;
    }

    /** The class and all its objects are dropped. */
    public void remove(String className) {
        RealmObjectSchema schema = classes.remove(className);
        if (schema == null) throw new IllegalArgumentException("Cannot remove class because it doesn't exist: " + className);
        for (DynamicRealmObject object : new java.util.ArrayList<>(schema.objects)) object.detach();
        schema.objects.clear();
    }
}
