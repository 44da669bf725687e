// Stands in for io.realm.RealmObjectSchema (Realm Java): the fields of one class of a DynamicRealm, and the changes a migration makes to them.
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A field added to a class that already has objects starts with the type's default in each: 0 or
 * false for a primitive, an empty list for a list, null otherwise.
 */
public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    static final class FieldSpec {
        final Class<?> type;
        final RealmObjectSchema link;
        final boolean list;

        FieldSpec(Class<?> type, RealmObjectSchema link, boolean list) {
            this.type = type;
            this.link = link;
            this.list = list;
        }

        Object defaultValue() {
            if (list) return new RealmList<>();
            if (type == boolean.class) return false;
            if (type == int.class) return 0;
            if (type == long.class) return 0L;
            if (type == short.class) return (short) 0;
            if (type == byte.class) return (byte) 0;
            if (type == float.class) return 0f;
            if (type == double.class) return 0d;
            return null;
        }

        /** Numbers are kept in the field's own type, whatever type they were given in. */
        Object coerce(Object value) {
            if (!(value instanceof Number) || list || link != null) return value;
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == short.class || type == Short.class) return number.shortValue();
            if (type == byte.class || type == Byte.class) return number.byteValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            return value;
        }
    }

    private static final List<Class<?>> VALUE_TYPES = java.util.Arrays.asList(
            boolean.class, Boolean.class, int.class, Integer.class, long.class, Long.class, short.class, Short.class,
            byte.class, Byte.class, float.class, Float.class, double.class, Double.class, String.class, Date.class,
            byte[].class);

    private final DynamicRealm realm;
    String className;
    final Map<String, FieldSpec> fields = new LinkedHashMap<>();
    String primaryKey;
    final List<DynamicRealmObject> objects = new ArrayList<>();

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    FieldSpec spec(String fieldName) {
        FieldSpec spec = fields.get(fieldName);
        if (spec == null) throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + className);
        return spec;
    }

    private RealmObjectSchema addSpec(String fieldName, FieldSpec spec) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, spec);
        for (DynamicRealmObject object : objects) object.values.put(fieldName, spec.defaultValue());
        return this;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (!VALUE_TYPES.contains(fieldType)) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        addSpec(fieldName, new FieldSpec(fieldType, null, false));
        // Only PRIMARY_KEY is acted on in this stub, so INDEXED and REQUIRED are ignored, whereas
        // Realm indexes the field or makes it non-nullable.
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) addPrimaryKey(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        if (objectSchema == null) throw new IllegalArgumentException("A schema must be given for '" + fieldName + "'");
        return addSpec(fieldName, new FieldSpec(null, objectSchema, false));
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        if (objectSchema == null) throw new IllegalArgumentException("A schema must be given for '" + fieldName + "'");
        return addSpec(fieldName, new FieldSpec(null, objectSchema, true));
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        if (!VALUE_TYPES.contains(primitiveType)) {
            throw new IllegalArgumentException("Realm doesn't support lists of " + primitiveType);
        }
        return addSpec(fieldName, new FieldSpec(primitiveType, null, true));
    }

    public RealmObjectSchema removeField(String fieldName) {
        spec(fieldName);
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) primaryKey = null;
        for (DynamicRealmObject object : objects) object.values.remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        spec(currentFieldName);
        if (fields.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        Map<String, FieldSpec> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, FieldSpec> entry : fields.entrySet()) {
            renamed.put(entry.getKey().equals(currentFieldName) ? newFieldName : entry.getKey(), entry.getValue());
        }
        fields.clear();
        fields.putAll(renamed);
        if (currentFieldName.equals(primaryKey)) primaryKey = newFieldName;
        for (DynamicRealmObject object : objects) object.values.put(newFieldName, object.values.remove(currentFieldName));
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        spec(fieldName);
        if (primaryKey != null) throw new IllegalStateException("A primary key is already defined in " + className);
        java.util.Set<Object> seen = new java.util.HashSet<>();
        for (DynamicRealmObject object : objects) {
            if (!seen.add(object.values.get(fieldName))) {
                throw new IllegalArgumentException("Field \"" + fieldName + "\" cannot be a primary key, it already contains duplicate values");
            }
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) throw new IllegalStateException(className + " doesn't have a primary key.");
        primaryKey = null;
        return this;
    }

    /** Runs the function on every object of the class; it may delete the object it is given. */
    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject object : new ArrayList<>(objects)) {
            if (object.isValid()) function.apply(object);
        }
        return this;
    }
}
