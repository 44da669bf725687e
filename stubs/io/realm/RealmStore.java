// Stands in for Realm's native storage engine: the objects of one configuration, kept in memory for the life of the process.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Managed objects are the instances held here; a query hands out these same instances, so a change
 * made to one inside a transaction is what every holder sees. copyToRealm and insert store deep
 * copies, copyFromRealm hands out deep copies. A commit compares every managed object with the
 * state taken when the transaction began, and tells the object and collection listeners what
 * changed; cancelling puts that state back.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    static synchronized RealmStore forConfiguration(RealmConfiguration configuration) {
        // Stores are keyed by path alone, so two configurations with the same path share one store
        // whatever else they set; Realm rejects opening an already open file with a differing
        // configuration.
        RealmStore store = STORES.get(configuration.getPath());
        if (store == null) {
            store = new RealmStore();
            STORES.put(configuration.getPath(), store);
        }
        return store;
    }

    private final Object lock = new Object();
    private final ReentrantLock writeLock = new ReentrantLock();
    /**
     * Managed objects keep their state in plain Java fields, so writing a field outside a
     * transaction, changing a primary key or touching the object from another thread goes
     * unchecked; Realm's managed proxies throw IllegalStateException for the first and last, and
     * refuse a primary key change.
     */
    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, RealmModel>> primaryKeys = new HashMap<>();
    private final Map<Object, List<Listener>> objectListeners = new IdentityHashMap<>();
    private final Map<Object, CollectionObserver> collectionObservers = new IdentityHashMap<>();
    private Snapshot snapshot;
    private volatile long version;

    long version() {
        return version;
    }

    // ---------------------------------------------------------------- managed state

    /** Models that are not RealmObject subclasses keep their state here. */
    private static final Map<Object, RealmStore> OTHER_MODELS = new IdentityHashMap<>();
    private static final Map<Object, Boolean> OTHER_DELETED = new IdentityHashMap<>();

    static RealmStore storeOf(Object object) {
        if (object instanceof RealmObject) return ((RealmObject) object).realm$store;
        synchronized (OTHER_MODELS) {
            return OTHER_MODELS.get(object);
        }
    }

    static boolean isDeleted(Object object) {
        if (object instanceof RealmObject) return ((RealmObject) object).realm$deleted;
        synchronized (OTHER_MODELS) {
            return OTHER_DELETED.containsKey(object);
        }
    }

    /** Unmanaged objects are always valid; managed ones until they are deleted. */
    static boolean isValid(Object object) {
        return storeOf(object) == null || !isDeleted(object);
    }

    private boolean isLive(Object object) {
        return storeOf(object) == this && !isDeleted(object);
    }

    private void markManaged(Object object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm$store = this;
            ((RealmObject) object).realm$deleted = false;
            return;
        }
        synchronized (OTHER_MODELS) {
            OTHER_MODELS.put(object, this);
            OTHER_DELETED.remove(object);
        }
    }

    private static void markDeleted(Object object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm$deleted = true;
            return;
        }
        synchronized (OTHER_MODELS) {
            OTHER_DELETED.put(object, Boolean.TRUE);
        }
    }

    // ---------------------------------------------------------------- model classes read by reflection

    static final int VALUE = 0;
    static final int LINK = 1;
    static final int LIST = 2;

    static final class ModelField {
        final Field field;
        final int kind;
        /** LINK: the field type; LIST: the element type, or null when it cannot be told. */
        final Class<?> target;

        ModelField(Field field, int kind, Class<?> target) {
            this.field = field;
            this.kind = kind;
            this.target = target;
            field.setAccessible(true);
        }

        String name() {
            return field.getName();
        }

        Object get(Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        boolean mayReference(Class<?> type) {
            return target == null || target.isAssignableFrom(type);
        }
    }

    static final class ModelClass {
        final Class<?> type;
        final List<ModelField> fields = new ArrayList<>();
        final Map<String, ModelField> byName = new HashMap<>();
        ModelField primaryKey;

        ModelClass(Class<?> type) {
            this.type = type;
            List<Class<?>> hierarchy = new ArrayList<>();
            // Fields of every superclass up to RealmObject are collected, whereas Realm does not
            // let a model class extend another model class.
            for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    ModelField modelField = describe(field);
                    if (modelField == null) continue;
                    fields.add(modelField);
                    byName.put(field.getName(), modelField);
                    if (field.isAnnotationPresent(PrimaryKey.class)) primaryKey = modelField;
                }
            }
        }

        /** Only the types Realm stores are kept; any other field is not part of the object. */
        private static ModelField describe(Field field) {
            Class<?> type = field.getType();
            if (RealmList.class.isAssignableFrom(type)) {
                Class<?> element = null;
                Type generic = field.getGenericType();
                if (generic instanceof ParameterizedType) {
                    Type argument = ((ParameterizedType) generic).getActualTypeArguments()[0];
                    if (argument instanceof Class) element = (Class<?>) argument;
                }
                return new ModelField(field, LIST, element);
            }
            if (RealmModel.class.isAssignableFrom(type)) return new ModelField(field, LINK, type);
            if (type.isPrimitive() || type == String.class || type == Date.class || type == byte[].class
                    || type == Boolean.class || type == Byte.class || type == Short.class || type == Integer.class
                    || type == Long.class || type == Float.class || type == Double.class) {
                return new ModelField(field, VALUE, null);
            }
            // A field of any other type is silently left out of the model, where Realm's
            // annotation processor fails the build for an unsupported field type.
            return null;
        }

        ModelField field(String name) {
            ModelField field = byName.get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid field name: '" + name + "' is not a field of " + type.getSimpleName());
            }
            return field;
        }

        Object newInstance() {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("A Realm model needs a constructor without arguments: " + type.getName(), e);
            }
        }
    }

    private static final Map<Class<?>, ModelClass> MODEL_CLASSES = new ConcurrentHashMap<>();

    static ModelClass model(Class<?> type) {
        ModelClass model = MODEL_CLASSES.get(type);
        if (model == null) {
            model = new ModelClass(type);
            MODEL_CLASSES.put(type, model);
        }
        return model;
    }

    /** Reads one field of a model or of a DynamicRealmObject. */
    static Object readField(Object object, String name) {
        if (object instanceof DynamicRealmObject) return ((DynamicRealmObject) object).get(name);
        return model(object.getClass()).field(name).get(object);
    }

    private static Object copyValue(Object value) {
        if (value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof byte[]) return ((byte[]) value).clone();
        return value;
    }

    private static Object keyOf(Object primaryKey) {
        if (primaryKey instanceof Byte || primaryKey instanceof Short || primaryKey instanceof Integer) {
            return ((Number) primaryKey).longValue();
        }
        return primaryKey;
    }

    // ---------------------------------------------------------------- reading

    <E> List<E> tableCopy(Class<E> type) {
        synchronized (lock) {
            List<RealmModel> table = tables.get(type);
            List<E> copy = new ArrayList<>();
            if (table != null) {
                // Objects come back in insertion order, and delete keeps that order for the rest;
                // Realm does not promise any order for unsorted results.
                for (RealmModel object : table) copy.add(type.cast(object));
            }
            return copy;
        }
    }

    // ---------------------------------------------------------------- transactions

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (lock) {
            snapshot = takeSnapshot();
        }
    }

    void commitTransaction() {
        checkInTransaction();
        List<Runnable> deliveries;
        try {
            synchronized (lock) {
                keepListIdentity(snapshot);
                copyUnmanagedLinks();
                deliveries = collectNotifications(snapshot);
                snapshot = null;
                version++;
            }
        } finally {
            writeLock.unlock();
        }
        for (Runnable delivery : deliveries) delivery.run();
    }

    void cancelTransaction() {
        checkInTransaction();
        try {
            synchronized (lock) {
                restore(snapshot);
                snapshot = null;
                version++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    private static final class ListState {
        final RealmList<?> list;
        final Object[] elements;

        ListState(RealmList<?> list) {
            this.list = list;
            this.elements = list == null ? null : list.toArray();
        }
    }

    private static final class Snapshot {
        final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
        final Map<Object, Object[]> values = new IdentityHashMap<>();
    }

    private Snapshot takeSnapshot() {
        Snapshot result = new Snapshot();
        for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
            result.tables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            for (RealmModel object : entry.getValue()) result.values.put(object, readState(object));
        }
        return result;
    }

    private static Object[] readState(Object object) {
        List<ModelField> fields = model(object.getClass()).fields;
        Object[] state = new Object[fields.size()];
        for (int i = 0; i < state.length; i++) {
            ModelField field = fields.get(i);
            Object value = field.get(object);
            state[i] = field.kind == LIST ? new ListState((RealmList<?>) value) : field.kind == VALUE ? copyValue(value) : value;
        }
        return state;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void restore(Snapshot saved) {
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel object : table) {
                if (!saved.values.containsKey(object)) markDeleted(object);
            }
        }
        tables.clear();
        primaryKeys.clear();
        for (Map.Entry<Class<?>, List<RealmModel>> entry : saved.tables.entrySet()) {
            tables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            ModelClass model = model(entry.getKey());
            for (RealmModel object : entry.getValue()) {
                markManaged(object);
                Object[] state = saved.values.get(object);
                for (int i = 0; i < state.length; i++) {
                    ModelField field = model.fields.get(i);
                    if (field.kind == LIST) {
                        ListState listState = (ListState) state[i];
                        if (listState.list != null) {
                            ((RealmList) listState.list).setAll(Arrays.asList(listState.elements));
                        }
                        field.set(object, listState.list);
                    } else {
                        field.set(object, state[i]);
                    }
                }
                indexPrimaryKey(model, object);
            }
        }
    }

    // ---------------------------------------------------------------- writing

    private void addToTable(ModelClass model, RealmModel object) {
        List<RealmModel> table = tables.get(model.type);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(model.type, table);
        }
        table.add(object);
        markManaged(object);
        indexPrimaryKey(model, object);
    }

    private void indexPrimaryKey(ModelClass model, RealmModel object) {
        if (model.primaryKey == null) return;
        Map<Object, RealmModel> index = primaryKeys.get(model.type);
        if (index == null) {
            index = new HashMap<>();
            primaryKeys.put(model.type, index);
        }
        index.put(keyOf(model.primaryKey.get(object)), object);
    }

    private RealmModel findByPrimaryKey(ModelClass model, Object primaryKey) {
        Map<Object, RealmModel> index = primaryKeys.get(model.type);
        if (index == null) return null;
        RealmModel found = index.get(keyOf(primaryKey));
        return found != null && isLive(found) ? found : null;
    }

    /** Stores obj (and what it links to) as managed objects; with update, objects with a known primary key are overwritten in place. */
    <E extends RealmModel> E copyToStore(E object, boolean update) {
        checkInTransaction();
        synchronized (lock) {
            E result = copyOrUpdate(object, update, new IdentityHashMap<>());
            version++;
            return result;
        }
    }

    <E extends RealmModel> List<E> copyAllToStore(Iterable<E> objects, boolean update) {
        checkInTransaction();
        synchronized (lock) {
            Map<Object, Object> cache = new IdentityHashMap<>();
            List<E> result = new ArrayList<>();
            for (E object : objects) result.add(copyOrUpdate(object, update, cache));
            version++;
            return result;
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E copyOrUpdate(E object, boolean update, Map<Object, Object> cache) {
        if (isLive(object)) return object;
        if (storeOf(object) == this) {
            throw new IllegalArgumentException("Objects that were deleted from the Realm cannot be copied to it again.");
        }
        Object cached = cache.get(object);
        if (cached != null) return (E) cached;

        ModelClass model = model(object.getClass());
        RealmModel target = null;
        if (model.primaryKey != null) {
            Object primaryKey = model.primaryKey.get(object);
            target = findByPrimaryKey(model, primaryKey);
            if (target != null && !update) {
                // A duplicate key gives IllegalArgumentException here and in createObject; Realm
                // throws its RealmPrimaryKeyConstraintException.
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKey + " ("
                        + model.type.getSimpleName() + ")");
            }
        }
        boolean created = target == null;
        if (created) target = (RealmModel) model.newInstance();
        cache.put(object, target);
        for (ModelField field : model.fields) {
            Object value = field.get(object);
            if (field.kind == VALUE) {
                field.set(target, copyValue(value));
            } else if (field.kind == LINK) {
                field.set(target, value == null ? null : copyOrUpdate(value, update, cache));
            } else {
                RealmList<Object> list = managedList(field, target);
                List<Object> elements = new ArrayList<>();
                if (value != null) {
                    for (Object element : (List<?>) value) {
                        elements.add(element instanceof RealmModel ? copyOrUpdate(element, update, cache) : copyValue(element));
                    }
                }
                list.setAll(elements);
            }
        }
        if (created) addToTable(model, target);
        return (E) target;
    }

    /** A managed object's list field always holds a list; the one it has is kept so holders of it stay live. */
    @SuppressWarnings("unchecked")
    private RealmList<Object> managedList(ModelField field, Object owner) {
        RealmList<Object> list = (RealmList<Object>) field.get(owner);
        if (list == null) {
            list = new RealmList<>();
            field.set(owner, list);
        }
        list.store = this;
        return list;
    }

    <E extends RealmModel> E createObject(Class<E> type, Object primaryKey, boolean withPrimaryKey) {
        checkInTransaction();
        synchronized (lock) {
            ModelClass model = model(type);
            E object = type.cast(model.newInstance());
            // When withPrimaryKey is false, the object is created even if the class has a primary
            // key, and the field's default value goes into the key index; Realm refuses that call
            // for a class with a primary key.
            if (withPrimaryKey) {
                if (model.primaryKey == null) {
                    throw new IllegalArgumentException(type.getSimpleName() + " has no primary key.");
                }
                if (findByPrimaryKey(model, primaryKey) != null) {
                    throw new IllegalArgumentException("Primary key value already exists: " + primaryKey + " ("
                            + type.getSimpleName() + ")");
                }
                model.primaryKey.set(object, primaryKey);
            }
            for (ModelField field : model.fields) {
                if (field.kind == LIST) managedList(field, object);
            }
            addToTable(model, object);
            version++;
            return object;
        }
    }

    /**
     * A stored object keeps its list for good: a list (or null) set on it in the transaction hands its
     * elements over to the list it had, so whoever holds or listens to that list sees them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void keepListIdentity(Snapshot saved) {
        // Until commit the field holds whatever list was set on it, so reading it inside the
        // transaction gives that list rather than the managed one; Realm copies the elements into
        // its managed list as soon as the list is set.
        for (Map.Entry<Object, Object[]> entry : saved.values.entrySet()) {
            Object object = entry.getKey();
            if (!isLive(object)) continue;
            List<ModelField> fields = model(object.getClass()).fields;
            Object[] before = entry.getValue();
            for (int i = 0; i < before.length; i++) {
                ModelField field = fields.get(i);
                if (field.kind != LIST) continue;
                RealmList original = ((ListState) before[i]).list;
                Object now = field.get(object);
                if (original == null || now == original) continue;
                original.setAll(now == null ? Collections.emptyList() : new ArrayList<>((List<?>) now));
                field.set(object, original);
            }
        }
    }

    /**
     * Objects that a managed object was given inside the transaction without being stored are stored
     * now, as Realm does when such an object is set on a managed one.
     */
    @SuppressWarnings("unchecked")
    private void copyUnmanagedLinks() {
        // Until commit, the managed object's link or list still holds the unmanaged instance it
        // was given, and a query inside the transaction does not find its copy; Realm copies such
        // an object at once, in the setter.
        Map<Object, Object> cache = new IdentityHashMap<>();
        List<RealmModel> all = new ArrayList<>();
        for (List<RealmModel> table : tables.values()) all.addAll(table);
        for (RealmModel object : all) {
            for (ModelField field : model(object.getClass()).fields) {
                if (field.kind == LINK) {
                    Object value = field.get(object);
                    if (value != null && !isLive(value)) {
                        field.set(object, storeOf(value) == this ? null : copyOrUpdate(value, true, cache));
                    }
                } else if (field.kind == LIST) {
                    RealmList<Object> list = managedList(field, object);
                    for (int i = list.size() - 1; i >= 0; i--) {
                        Object element = list.get(i);
                        if (element instanceof RealmModel && !isLive(element)) {
                            if (storeOf(element) == this) list.remove(i);
                            else list.set(i, copyOrUpdate(element, true, cache));
                        }
                    }
                }
            }
        }
    }

    void delete(Collection<?> objects) {
        checkInTransaction();
        synchronized (lock) {
            Set<Object> doomed = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Object object : objects) {
                if (isLive(object)) doomed.add(object);
            }
            if (doomed.isEmpty()) return;
            Set<Class<?>> types = new LinkedHashSet<>();
            for (Object object : doomed) types.add(object.getClass());
            for (Class<?> type : types) {
                List<RealmModel> table = tables.get(type);
                if (table != null) table.removeIf(doomed::contains);
                ModelClass model = model(type);
                Map<Object, RealmModel> index = primaryKeys.get(type);
                if (index != null) {
                    for (Object object : doomed) {
                        if (object.getClass() == type) index.remove(keyOf(model.primaryKey.get(object)));
                    }
                }
            }
            for (Object object : doomed) markDeleted(object);
            unlink(doomed, types);
            version++;
        }
    }

    /** Links to deleted objects become null and lists drop them, as in Realm. */
    @SuppressWarnings("unchecked")
    private void unlink(Set<Object> doomed, Set<Class<?>> types) {
        for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
            List<ModelField> affected = new ArrayList<>();
            for (ModelField field : model(entry.getKey()).fields) {
                if (field.kind == VALUE) continue;
                for (Class<?> type : types) {
                    if (field.mayReference(type)) {
                        affected.add(field);
                        break;
                    }
                }
            }
            if (affected.isEmpty()) continue;
            for (RealmModel object : entry.getValue()) {
                for (ModelField field : affected) {
                    Object value = field.get(object);
                    if (value == null) continue;
                    if (field.kind == LINK) {
                        if (doomed.contains(value)) field.set(object, null);
                    } else {
                        ((List<Object>) value).removeIf(doomed::contains);
                    }
                }
            }
        }
    }

    void deleteAll(Class<?> type) {
        delete(tableCopy(type));
    }

    void deleteAll() {
        checkInTransaction();
        synchronized (lock) {
            for (List<RealmModel> table : tables.values()) {
                for (RealmModel object : table) markDeleted(object);
            }
            tables.clear();
            primaryKeys.clear();
            version++;
        }
    }

    // ---------------------------------------------------------------- copies handed out

    @SuppressWarnings("unchecked")
    static <E> E detachedCopy(E object, Map<Object, Object> cache) {
        Object cached = cache.get(object);
        if (cached != null) return (E) cached;
        ModelClass model = model(object.getClass());
        Object copy = model.newInstance();
        cache.put(object, copy);
        for (ModelField field : model.fields) {
            Object value = field.get(object);
            if (field.kind == VALUE) {
                field.set(copy, copyValue(value));
            } else if (field.kind == LINK) {
                field.set(copy, value == null ? null : detachedCopy(value, cache));
            } else if (value == null) {
                field.set(copy, null);
            } else {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (List<?>) value) {
                    list.add(element instanceof RealmModel ? detachedCopy(element, cache) : copyValue(element));
                }
                field.set(copy, list);
            }
        }
        return (E) copy;
    }

    // ---------------------------------------------------------------- change listeners

    private static final class Listener {
        final Object listener;
        final Handler handler;

        Listener(Object listener) {
            this.listener = listener;
            Looper looper = Looper.myLooper();
            this.handler = looper == null ? null : new Handler(looper);
        }
    }

    private static final class CollectionObserver {
        final List<Listener> listeners = new ArrayList<>();
        Object[] lastContent;
    }

    void addObjectListener(Object object, RealmObjectChangeListener<?> listener) {
        synchronized (lock) {
            List<Listener> listeners = objectListeners.get(object);
            if (listeners == null) {
                listeners = new ArrayList<>();
                objectListeners.put(object, listeners);
            }
            listeners.add(new Listener(listener));
        }
    }

    void removeObjectListener(Object object, RealmObjectChangeListener<?> listener) {
        synchronized (lock) {
            List<Listener> listeners = objectListeners.get(object);
            if (listeners == null) return;
            listeners.removeIf(entry -> entry.listener == listener);
            if (listeners.isEmpty()) objectListeners.remove(object);
        }
    }

    void addCollectionListener(List<?> collection, OrderedRealmCollectionChangeListener<?> listener) {
        Object[] content = collection.toArray();
        synchronized (lock) {
            CollectionObserver observer = collectionObservers.get(collection);
            if (observer == null) {
                observer = new CollectionObserver();
                observer.lastContent = content;
                collectionObservers.put(collection, observer);
            }
            observer.listeners.add(new Listener(listener));
        }
    }

    void removeCollectionListener(List<?> collection, OrderedRealmCollectionChangeListener<?> listener) {
        synchronized (lock) {
            CollectionObserver observer = collectionObservers.get(collection);
            if (observer == null) return;
            observer.listeners.removeIf(entry -> entry.listener == listener);
            if (observer.listeners.isEmpty()) collectionObservers.remove(collection);
        }
    }

    private static final class FieldChanges implements ObjectChangeSet {
        private final Set<String> fields;

        FieldChanges(Set<String> fields) {
            this.fields = fields;
        }

        @Override
        public boolean isFieldChanged(String fieldName) {
            return fields.contains(fieldName);
        }
    }

    private static final class CollectionChanges implements OrderedCollectionChangeSet {
        private final int[] changes;

        CollectionChanges(int[] changes) {
            this.changes = changes;
        }

        @Override
        public int[] getChanges() {
            return changes;
        }
    }

    /** What changed since the snapshot: per surviving object, the names of the fields whose value differs. */
    private Map<Object, Set<String>> ownChanges(Snapshot saved) {
        Map<Object, Set<String>> changes = new IdentityHashMap<>();
        for (Map.Entry<Object, Object[]> entry : saved.values.entrySet()) {
            Object object = entry.getKey();
            if (!isLive(object)) continue;
            List<ModelField> fields = model(object.getClass()).fields;
            Object[] before = entry.getValue();
            Set<String> changed = null;
            for (int i = 0; i < before.length; i++) {
                ModelField field = fields.get(i);
                Object now = field.get(object);
                boolean same;
                if (field.kind == LIST) {
                    ListState state = (ListState) before[i];
                    same = state.list == now && (now == null || sameElements(state.elements, ((List<?>) now).toArray()));
                } else if (field.kind == LINK) {
                    same = before[i] == now;
                } else if (now instanceof byte[] && before[i] instanceof byte[]) {
                    same = Arrays.equals((byte[]) now, (byte[]) before[i]);
                } else {
                    same = Objects.equals(before[i], now);
                }
                if (!same) {
                    if (changed == null) changed = new LinkedHashSet<>();
                    changed.add(field.name());
                }
            }
            if (changed != null) changes.put(object, changed);
        }
        return changes;
    }

    private static boolean sameElements(Object[] a, Object[] b) {
        if (a.length != b.length) return false;
        for (int i = 0; i < a.length; i++) {
            if (a[i] instanceof RealmModel ? a[i] != b[i] : !Objects.equals(a[i], b[i])) return false;
        }
        return true;
    }

    /** An object counts as changed when a field of its own changed or an object it links to changed. */
    private boolean deepChanged(Object object, Map<Object, Set<String>> own, Map<Object, Boolean> memo) {
        Boolean known = memo.get(object);
        if (known != null) return known;
        memo.put(object, Boolean.FALSE);
        boolean changed = own.containsKey(object);
        if (!changed && !(object instanceof DynamicRealmObject)) {
            for (ModelField field : model(object.getClass()).fields) {
                if (linksToChanged(field, object, own, memo)) {
                    changed = true;
                    break;
                }
            }
        }
        memo.put(object, changed);
        return changed;
    }

    private boolean linksToChanged(ModelField field, Object object, Map<Object, Set<String>> own, Map<Object, Boolean> memo) {
        if (field.kind == VALUE) return false;
        Object value = field.get(object);
        if (value == null) return false;
        if (field.kind == LINK) return deepChanged(value, own, memo);
        for (Object element : (List<?>) value) {
            if (element instanceof RealmModel && deepChanged(element, own, memo)) return true;
        }
        return false;
    }

    private Set<String> changedFields(Object object, Map<Object, Set<String>> own, Map<Object, Boolean> memo) {
        Set<String> fields = new LinkedHashSet<>();
        Set<String> direct = own.get(object);
        if (direct != null) fields.addAll(direct);
        for (ModelField field : model(object.getClass()).fields) {
            if (!fields.contains(field.name()) && linksToChanged(field, object, own, memo)) fields.add(field.name());
        }
        return fields;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<Runnable> collectNotifications(Snapshot saved) {
        List<Runnable> deliveries = new ArrayList<>();
        if (objectListeners.isEmpty() && collectionObservers.isEmpty()) return deliveries;
        Map<Object, Set<String>> own = ownChanges(saved);
        Map<Object, Boolean> memo = new IdentityHashMap<>();

        for (Map.Entry<Object, List<Listener>> entry : new ArrayList<>(objectListeners.entrySet())) {
            Object object = entry.getKey();
            Set<String> fields;
            // A deleted object is told once, with no field changed, and then forgotten.
            boolean deleted = !isLive(object);
            if (deleted) {
                objectListeners.remove(object);
                if (!saved.values.containsKey(object)) continue;
                fields = Collections.emptySet();
            } else {
                fields = changedFields(object, own, memo);
                if (fields.isEmpty()) continue;
            }
            ObjectChangeSet changeSet = new FieldChanges(fields);
            for (Listener listener : new ArrayList<>(entry.getValue())) {
                deliveries.add(() -> deliver(listener, () -> {
                    if (deleted || isRegistered(object, listener)) {
                        ((RealmObjectChangeListener) listener.listener).onChange((RealmModel) object, changeSet);
                    }
                }));
            }
        }

        for (Map.Entry<Object, CollectionObserver> entry : collectionObservers.entrySet()) {
            Object collection = entry.getKey();
            CollectionObserver observer = entry.getValue();
            if (collection instanceof RealmResults) ((RealmResults<?>) collection).invalidate();
            Object[] now = ((List<?>) collection).toArray();
            Set<Object> before = Collections.newSetFromMap(new IdentityHashMap<>());
            before.addAll(Arrays.asList(observer.lastContent));
            Set<Object> after = Collections.newSetFromMap(new IdentityHashMap<>());
            after.addAll(Arrays.asList(now));
            boolean any = false;
            for (Object old : observer.lastContent) {
                if (!after.contains(old)) any = true;
            }
            // Only the positions of kept elements whose object, or an object it links to, changed
            // are listed; insertions and deletions make the listener run with no index for them,
            // whereas Realm's change set also reports inserted and deleted ranges.
            List<Integer> changed = new ArrayList<>();
            for (int i = 0; i < now.length; i++) {
                if (!before.contains(now[i])) {
                    any = true;
                } else if (now[i] instanceof RealmModel && deepChanged(now[i], own, memo)) {
                    changed.add(i);
                }
            }
            observer.lastContent = now;
            if (!any && changed.isEmpty()) continue;
            int[] changes = new int[changed.size()];
            for (int i = 0; i < changes.length; i++) changes[i] = changed.get(i);
            OrderedCollectionChangeSet changeSet = new CollectionChanges(changes);
            for (Listener listener : new ArrayList<>(observer.listeners)) {
                deliveries.add(() -> deliver(listener, () -> {
                    if (isRegistered(collection, listener)) {
                        ((OrderedRealmCollectionChangeListener) listener.listener).onChange(collection, changeSet);
                    }
                }));
            }
        }
        return deliveries;
    }

    private static void deliver(Listener listener, Runnable call) {
        // Like Realm, a thread with a looper hears of a change on its next turn.
        if (listener.handler != null) {
            listener.handler.post(call);
        } else {
            // Without a looper the listener runs at once on the committing thread, which need not
            // be the thread that registered it; Realm refuses to add a listener on a thread
            // without a looper and calls each listener on its own thread.
            call.run();
        }
    }

    private boolean isRegistered(Object owner, Listener listener) {
        synchronized (lock) {
            List<Listener> listeners = objectListeners.get(owner);
            if (listeners == null) {
                CollectionObserver observer = collectionObservers.get(owner);
                listeners = observer == null ? null : observer.listeners;
            }
            return listeners != null && listeners.contains(listener);
        }
    }
}
