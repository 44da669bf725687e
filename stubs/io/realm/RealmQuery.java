// Stands in for io.realm.RealmQuery (Realm Java): conditions on the stored objects of one class, a list or a result, read by field name.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Conditions are joined with AND; or() starts another branch, so a.or().b.c means a OR (b AND c).
 * not() negates the next condition or group. A field name may be a path through links and lists
 * ("district.uuid"); through a list, the condition holds when it holds for any element.
 */
public class RealmQuery<E> {

    /** Supplies the objects a query looks at, as they are when it runs. */
    interface Source<E> {
        List<E> elements();
    }

    interface Condition {
        boolean test(Object object);
    }

    private static final class Term {
        final Condition condition;
        final boolean negated;

        Term(Condition condition, boolean negated) {
            this.condition = condition;
            this.negated = negated;
        }
    }

    private static final class Group implements Condition {
        final Group parent;
        final List<List<Term>> branches = new ArrayList<>();

        Group(Group parent) {
            this.parent = parent;
            branches.add(new ArrayList<>());
        }

        @Override
        public boolean test(Object object) {
            for (List<Term> branch : branches) {
                boolean all = true;
                for (Term term : branch) {
                    if (term.condition.test(object) == term.negated) {
                        all = false;
                        break;
                    }
                }
                // An empty branch passes the loop above with all still true, so it matches every
                // object: a.or() with nothing after it finds everything here, whereas Realm
                // rejects an or() that lacks a condition on one side.
                if (all) return true;
            }
            return false;
        }
    }

    final RealmStore store;
    final Source<E> source;
    /** Whether the source can change without the store's version moving on (a list is edited in place). */
    final boolean alwaysReload;
    private final Group root = new Group(null);
    private Group current = root;
    private boolean negateNext;

    RealmQuery(RealmStore store, Source<E> source, boolean alwaysReload) {
        this.store = store;
        this.source = source;
        this.alwaysReload = alwaysReload;
    }

    // ---------------------------------------------------------------- building

    private RealmQuery<E> add(Condition condition) {
        current.branches.get(current.branches.size() - 1).add(new Term(condition, negateNext));
        negateNext = false;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group(current);
        add(group);
        current = group;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (current.parent == null) throw new IllegalStateException("endGroup() without a matching beginGroup()");
        current = current.parent;
        return this;
    }

    public RealmQuery<E> or() {
        current.branches.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    // ---------------------------------------------------------------- reading values

    /** The values at the end of a field path; a list on the way is walked element by element. */
    static List<Object> values(Object object, String path) {
        List<Object> current = Collections.singletonList(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object holder : current) {
                if (holder == null) {
                    next.add(null);
                    continue;
                }
                Object value = RealmStore.readField(holder, names[i]);
                if (i < names.length - 1 && value instanceof List) {
                    next.addAll((List<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    private RealmQuery<E> any(String fieldName, ValueTest test) {
        return add(object -> {
            for (Object value : values(object, fieldName)) {
                if (test.test(value)) return true;
            }
            return false;
        });
    }

    private static boolean same(Object value, Object expected, Case casing) {
        if (value == null || expected == null) return value == expected;
        if (value instanceof Number && expected instanceof Number) return compare(value, expected) == 0;
        if (value instanceof String && expected instanceof String && casing == Case.INSENSITIVE) {
            return ((String) value).equalsIgnoreCase((String) expected);
        }
        return value.equals(expected);
    }

    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            if (x instanceof Double || x instanceof Float || y instanceof Double || y instanceof Float) {
                return Double.compare(x.doubleValue(), y.doubleValue());
            }
            return Long.compare(x.longValue(), y.longValue());
        }
        if (a instanceof Date && b instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof Boolean && b instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof String && b instanceof String) return ((String) a).compareTo((String) b);
        throw new IllegalArgumentException("Values of " + a.getClass().getSimpleName() + " and "
                + b.getClass().getSimpleName() + " cannot be compared");
    }

    private static boolean isEmptyValue(Object value) {
        if (value == null) return true;
        if (value instanceof String) return ((String) value).isEmpty();
        if (value instanceof List) return ((List<?>) value).isEmpty();
        if (value instanceof byte[]) return ((byte[]) value).length == 0;
        return false;
    }

    // ---------------------------------------------------------------- conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> !same(v, value, casing));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        return any(fieldName, v -> {
            for (String candidate : values) {
                if (same(v, candidate, casing)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return any(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return any(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return any(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return any(fieldName, v -> {
            if (!(v instanceof String) || value == null) return false;
            if (casing == Case.INSENSITIVE) {
                return ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
            }
            return ((String) v).contains(value);
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        return any(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return any(fieldName, v -> v != null);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return any(fieldName, RealmQuery::isEmptyValue);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return any(fieldName, v -> !isEmptyValue(v));
    }

    // ---------------------------------------------------------------- running

    List<E> run(String sortField) {
        List<E> matches = new ArrayList<>();
        for (E object : source.elements()) {
            if (object != null && root.test(object)) matches.add(object);
        }
        if (sortField != null) {
            // Ascending, nulls first; the sort is stable, so equal values keep their stored order.
            matches.sort(Comparator.comparing(object -> values(object, sortField).get(0),
                    Comparator.nullsFirst(RealmQuery::compare)));
        }
        return matches;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return new RealmResults<>(this, fieldName);
    }

    public E findFirst() {
        for (E object : source.elements()) {
            if (object != null && root.test(object)) return object;
        }
        return null;
    }
}
