/*
 * Maps one TransitionLegTimeSlice row in a Realm onto the model class: each getter and setter
 * reads or writes a column through the shared ProxyState, whose realm and row are filled in by
 * realm$injectObjectContext before the constructor body runs. Five of the six properties are links
 * (four single objects and the trajectory list) and one is a nullable string, and their column
 * positions come from TransitionLegTimeSliceColumnInfo resolved against the schema declared in
 * createExpectedObjectSchemaInfo. The static helpers move data in and out of a Realm: JSON objects
 * and streams, copies of unmanaged object graphs, bulk inserts keyed by an identity cache that
 * also breaks link cycles, and detached unmanaged copies bounded by depth. Setters act differently
 * while the proxy is under construction, where default values may be dropped or excluded link
 * fields skipped.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of the model, so field access goes through the realmGet$ and realmSet$ methods
 * instead of plain fields, and identity is the realm path, table name and row index rather than
 * field values.
 */
public class TransitionLegTimeSliceRealmProxy extends com.norvino.smartsky.models.procedures.TransitionLegTimeSlice
    implements RealmObjectProxy, TransitionLegTimeSliceRealmProxyInterface {

    /**
     * Holds the column index of each property, resolved by name from the live schema, so accessors
     * never depend on declaration order. Adding a property means adding an index field here, a
     * lookup in the first constructor and a line in copy(ColumnInfo, ColumnInfo).
     */
    static final class TransitionLegTimeSliceColumnInfo extends ColumnInfo {
        long lengthIndex;
        long courseIndex;
        long startPointIndex;
        long endPointIndex;
        long trajectoryIndex;
        long validTimeIndex;

        TransitionLegTimeSliceColumnInfo(OsSchemaInfo schemaInfo) {
            // Six slots, one for each property looked up below.
            super(6);
            // The class name must match the one in createExpectedObjectSchemaInfo and
            // getSimpleClassName, since all three describe the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TransitionLegTimeSlice");
            // Each call resolves one property name to its column index in this object schema; the
            // names must match FIELD_NAMES and the schema builder exactly.
            this.lengthIndex = addColumnDetails("length", objectSchemaInfo);
            this.courseIndex = addColumnDetails("course", objectSchemaInfo);
            this.startPointIndex = addColumnDetails("startPoint", objectSchemaInfo);
            this.endPointIndex = addColumnDetails("endPoint", objectSchemaInfo);
            this.trajectoryIndex = addColumnDetails("trajectory", objectSchemaInfo);
            this.validTimeIndex = addColumnDetails("validTime", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class takes the mutable flag, then copy(src, this) sets
         * the six subclass index fields from src.
         */
        TransitionLegTimeSliceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance with the same indices and the requested mutability; the
            // source is left as it was.
            return new TransitionLegTimeSliceColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this subclass, so passing any other ColumnInfo type
            // throws ClassCastException here.
            final TransitionLegTimeSliceColumnInfo src = (TransitionLegTimeSliceColumnInfo) rawSrc;
            final TransitionLegTimeSliceColumnInfo dst = (TransitionLegTimeSliceColumnInfo) rawDst;
            dst.lengthIndex = src.lengthIndex;
            dst.courseIndex = src.courseIndex;
            dst.startPointIndex = src.startPointIndex;
            dst.endPointIndex = src.endPointIndex;
            dst.trajectoryIndex = src.trajectoryIndex;
            dst.validTimeIndex = src.validTimeIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Property names in schema order, wrapped unmodifiable so callers of getFieldNames cannot
        // change the shared list.
        List<String> fieldNames = new ArrayList<String>(6);
        fieldNames.add("length");
        fieldNames.add("course");
        fieldNames.add("startPoint");
        fieldNames.add("endPoint");
        fieldNames.add("trajectory");
        fieldNames.add("validTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set together with proxyState in realm$injectObjectContext; every accessor reads its column
     * indices from here.
     */
    private TransitionLegTimeSliceColumnInfo columnInfo;
    /**
     * Realm, row and construction options of this object; null until realm$injectObjectContext
     * runs, and every accessor dereferences it.
     */
    private ProxyState<com.norvino.smartsky.models.procedures.TransitionLegTimeSlice> proxyState;
    /**
     * Lazily built wrapper over the row's trajectory list, kept so repeated realmGet$trajectory
     * calls return the same RealmList.
     */
    private RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment> trajectoryRealmList;

    TransitionLegTimeSliceRealmProxy() {
        // Marks construction done, so later setter calls write normally instead of taking the
        // under-construction branch; proxyState must already be set by realm$injectObjectContext
        // when this runs, or this line throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes repeat calls no-ops, so once injected the realm and row of this
        // proxy are never swapped.
        if (this.proxyState != null) {
            return;
        }

        // The realm, row, column info and construction options come from the thread-local context,
        // which must be filled on this thread by the code creating the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TransitionLegTimeSliceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.norvino.smartsky.models.procedures.TransitionLegTimeSlice>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values matter only while the object is under construction: whether default
        // values reach the row at all, and which link fields to leave for the caller.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public com.norvino.smartsky.models.route.Distance realmGet$length() {
        // The realm is validated before the row is touched; every getter and setter starts with
        // this step or the matching check in its construction branch.
        proxyState.getRealm$realm().checkIfValid();
        // A null link comes back as null rather than as a proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.lengthIndex)) {
            return null;
        }
        // A new Distance proxy is built through the realm for the linked row index on each call;
        // unlike the trajectory list, nothing is cached in a field.
        return (com.norvino.smartsky.models.route.Distance) proxyState.getRealm$realm().get(com.norvino.smartsky.models.route.Distance.class, proxyState.getRow$realm().getLink(columnInfo.lengthIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$length(com.norvino.smartsky.models.route.Distance value) {
        // Setter calls made before the constructor finishes come from the model's own
        // construction, so this branch decides whether such default values reach the row.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as copy requests, defaults are dropped so only the
            // values copied afterwards are written.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the caller will set the link itself, as createOrUpdateUsingJsonObject
            // does for links present in the JSON, so a default is not copied into the realm only
            // to be replaced.
            if (proxyState.getExcludeFields$realm().contains("length")) {
                return;
            }
            // A link can only point at a row in this realm, so an unmanaged default is copied in
            // first and its managed copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.lengthIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // Writes through the table with the last argument true, which marks the write as a
            // default value rather than a normal set.
            row.getTable().setLink(columnInfo.lengthIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // After construction: null clears the link; otherwise the value must pass checkValidObject
        // before its row index is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.lengthIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Only the target's row index is stored, so later changes to that Distance row are seen
        // through this link.
        proxyState.getRow$realm().setLink(columnInfo.lengthIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$course() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the string column directly; no link or proxy is involved.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.courseIndex);
    }

    public void realmSet$course(java.lang.String value) {
        // Unlike the link setters there is no excludeFields check and no copy step: a string
        // default is written straight to the row whenever defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is stored as a null cell, which the schema allows because course is not
                // required.
                row.getTable().setNull(columnInfo.courseIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.courseIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.courseIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.courseIndex, value);
    }

    @SuppressWarnings("cast")
    public com.norvino.smartsky.models.procedures.ProcedureWaypoint realmGet$startPoint() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.startPointIndex)) {
            return null;
        }
        // Same lookup as realmGet$length, returning a ProcedureWaypoint proxy for the linked row
        // or null for an empty link.
        return (com.norvino.smartsky.models.procedures.ProcedureWaypoint) proxyState.getRealm$realm().get(com.norvino.smartsky.models.procedures.ProcedureWaypoint.class, proxyState.getRow$realm().getLink(columnInfo.startPointIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$length, using the startPoint column and exclusion name; the value may
     * be unmanaged only during construction, where it is copied into the realm.
     */
    public void realmSet$startPoint(com.norvino.smartsky.models.procedures.ProcedureWaypoint value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("startPoint")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.startPointIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.startPointIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.startPointIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.startPointIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public com.norvino.smartsky.models.procedures.ProcedureWaypoint realmGet$endPoint() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.endPointIndex)) {
            return null;
        }
        // endPoint and startPoint both link to the ProcedureWaypoint table but use separate
        // columns, so each is read and written independently.
        return (com.norvino.smartsky.models.procedures.ProcedureWaypoint) proxyState.getRealm$realm().get(com.norvino.smartsky.models.procedures.ProcedureWaypoint.class, proxyState.getRow$realm().getLink(columnInfo.endPointIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$length, using the endPoint column and exclusion name.
     */
    public void realmSet$endPoint(com.norvino.smartsky.models.procedures.ProcedureWaypoint value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("endPoint")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.endPointIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.endPointIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.endPointIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.endPointIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    public RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment> realmGet$trajectory() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (trajectoryRealmList != null) {
            return trajectoryRealmList;
        } else {
            // The native list for the link-list column is wrapped with the element class and realm
            // so callers can read and add TrajectorySegment objects.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.trajectoryIndex);
            trajectoryRealmList = new RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment>(com.norvino.smartsky.models.procedures.TrajectorySegment.class, osList, proxyState.getRealm$realm());
            return trajectoryRealmList;
        }
    }

    public void realmSet$trajectory(RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("trajectory")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment> original = value;
                value = new RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment>();
                for (com.norvino.smartsky.models.procedures.TrajectorySegment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Construction and normal calls both end up here; unlike the single-link setters, the
        // under-construction branch does not return before writing.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.trajectoryIndex);
        // For lists of equal lengths, set each element in place instead of clearing the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.norvino.smartsky.models.procedures.TrajectorySegment linkedObject = value.get(i);
                // After construction items are not copied in, so each must pass checkValidObject
                // and be a RealmObjectProxy to supply its row index.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different sizes or a null value: the stored list is emptied first, and a null value
            // leaves it empty, so null and an empty list give the same stored result.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.norvino.smartsky.models.procedures.TrajectorySegment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends in the given order. Example: 2 stored and 3 given, so both are removed
                // and all 3 appended.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public com.norvino.smartsky.models.procedures.ValidTime realmGet$validTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.validTimeIndex)) {
            return null;
        }
        // Same lookup as the other single links, returning a ValidTime proxy or null.
        return (com.norvino.smartsky.models.procedures.ValidTime) proxyState.getRealm$realm().get(com.norvino.smartsky.models.procedures.ValidTime.class, proxyState.getRow$realm().getLink(columnInfo.validTimeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$length, using the validTime column and exclusion name.
     */
    public void realmSet$validTime(com.norvino.smartsky.models.procedures.ValidTime value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("validTime")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.validTimeIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.validTimeIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.validTimeIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.validTimeIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Declares the table this proxy expects: its name, room for six persisted properties and no
     * computed ones, and each property's type and link target.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TransitionLegTimeSlice", 6, 0);
        builder.addPersistedLinkProperty("length", RealmFieldType.OBJECT, "Distance");
        // The three false flags leave course without a primary key or index and not required, so
        // it may hold null.
        builder.addPersistedProperty("course", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("startPoint", RealmFieldType.OBJECT, "ProcedureWaypoint");
        builder.addPersistedLinkProperty("endPoint", RealmFieldType.OBJECT, "ProcedureWaypoint");
        // LIST makes trajectory an ordered list of links to TrajectorySegment rows rather than a
        // single link.
        builder.addPersistedLinkProperty("trajectory", RealmFieldType.LIST, "TrajectorySegment");
        builder.addPersistedLinkProperty("validTime", RealmFieldType.OBJECT, "ValidTime");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices from the given schema, which must describe a TransitionLegTimeSlice
     * class with all six properties.
     */
    public static TransitionLegTimeSliceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TransitionLegTimeSliceColumnInfo(schemaInfo);
    }

    /**
     * Must match the class name in the schema builder and the column lookup.
     */
    public static String getSimpleClassName() {
        return "TransitionLegTimeSlice";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row and fills it from the JSON object: absent keys leave the field as
     * created, present null keys clear it. The update flag is only handed on to the nested
     * Distance, ProcedureWaypoint, TrajectorySegment and ValidTime calls; this object is never
     * looked up.
     */
    @SuppressWarnings("cast")
    public static com.norvino.smartsky.models.procedures.TransitionLegTimeSlice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link keys present in the JSON are excluded from default values during creation, since
        // they are set below; course is not listed because its setter ignores exclusions. The
        // capacity of 5 matches the five link fields.
        final List<String> excludeFields = new ArrayList<String>(5);
        if (json.has("length")) {
            excludeFields.add("length");
        }
        if (json.has("startPoint")) {
            excludeFields.add("startPoint");
        }
        if (json.has("endPoint")) {
            excludeFields.add("endPoint");
        }
        if (json.has("trajectory")) {
            excludeFields.add("trajectory");
        }
        if (json.has("validTime")) {
            excludeFields.add("validTime");
        }
        // true accepts default values, so fields missing from the JSON keep what the model's
        // construction set.
        com.norvino.smartsky.models.procedures.TransitionLegTimeSlice obj = realm.createObjectInternal(com.norvino.smartsky.models.procedures.TransitionLegTimeSlice.class, true, excludeFields);

        // Cast to the interface so the setters run on the proxy and write to the row.
        final TransitionLegTimeSliceRealmProxyInterface objProxy = (TransitionLegTimeSliceRealmProxyInterface) obj;
        if (json.has("length")) {
            if (json.isNull("length")) {
                objProxy.realmSet$length(null);
            } else {
                // A non-null value must be a JSON object; it is created or updated as its own
                // Distance row and then linked.
                com.norvino.smartsky.models.route.Distance lengthObj = DistanceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("length"), update);
                objProxy.realmSet$length(lengthObj);
            }
        }
        if (json.has("course")) {
            if (json.isNull("course")) {
                objProxy.realmSet$course(null);
            } else {
                // course is written directly from the JSON string; no nested object is created.
                objProxy.realmSet$course((java.lang.String) json.getString("course"));
            }
        }
        if (json.has("startPoint")) {
            if (json.isNull("startPoint")) {
                objProxy.realmSet$startPoint(null);
            } else {
                com.norvino.smartsky.models.procedures.ProcedureWaypoint startPointObj = ProcedureWaypointRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("startPoint"), update);
                objProxy.realmSet$startPoint(startPointObj);
            }
        }
        if (json.has("endPoint")) {
            if (json.isNull("endPoint")) {
                objProxy.realmSet$endPoint(null);
            } else {
                com.norvino.smartsky.models.procedures.ProcedureWaypoint endPointObj = ProcedureWaypointRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("endPoint"), update);
                objProxy.realmSet$endPoint(endPointObj);
            }
        }
        if (json.has("trajectory")) {
            if (json.isNull("trajectory")) {
                objProxy.realmSet$trajectory(null);
            } else {
                // The list is cleared and refilled in array order, so the stored list ends up
                // matching the JSON array and any default items are replaced.
                objProxy.realmGet$trajectory().clear();
                JSONArray array = json.getJSONArray("trajectory");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object; getJSONObject throws JSONException
                    // otherwise.
                    JSONObject item = array.getJSONObject(i);
                    com.norvino.smartsky.models.procedures.TrajectorySegment trajectoryObj = TrajectorySegmentRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    // realmGet$trajectory returns the cached RealmList each time, so all these
                    // adds go to the same list.
                    objProxy.realmGet$trajectory().add(trajectoryObj);
                }
            }
        }
        if (json.has("validTime")) {
            if (json.isNull("validTime")) {
                objProxy.realmSet$validTime(null);
            } else {
                com.norvino.smartsky.models.procedures.ValidTime validTimeObj = ValidTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("validTime"), update);
                objProxy.realmSet$validTime(validTimeObj);
            }
        }
        return obj;
    }

    /**
     * Reads into a new unmanaged instance and creates this object's own row only after the closing
     * brace, through the copyToRealm call at the end.
     */
    @SuppressWarnings("cast")
    public static com.norvino.smartsky.models.procedures.TransitionLegTimeSlice createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        com.norvino.smartsky.models.procedures.TransitionLegTimeSlice obj = new com.norvino.smartsky.models.procedures.TransitionLegTimeSlice();
        final TransitionLegTimeSliceRealmProxyInterface objProxy = (TransitionLegTimeSliceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("length")) {
                // A JSON null must be consumed with skipValue, or the next nextName call would
                // find the null token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$length(null);
                } else {
                    com.norvino.smartsky.models.route.Distance lengthObj = DistanceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$length(lengthObj);
                }
            } else if (name.equals("course")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$course(null);
                } else {
                    objProxy.realmSet$course((java.lang.String) reader.nextString());
                }
            } else if (name.equals("startPoint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startPoint(null);
                } else {
                    com.norvino.smartsky.models.procedures.ProcedureWaypoint startPointObj = ProcedureWaypointRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$startPoint(startPointObj);
                }
            } else if (name.equals("endPoint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endPoint(null);
                } else {
                    com.norvino.smartsky.models.procedures.ProcedureWaypoint endPointObj = ProcedureWaypointRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$endPoint(endPointObj);
                }
            } else if (name.equals("trajectory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$trajectory(null);
                } else {
                    // An empty unmanaged list is set first and then filled item by item from the
                    // array, keeping array order.
                    objProxy.realmSet$trajectory(new RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.norvino.smartsky.models.procedures.TrajectorySegment item = TrajectorySegmentRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$trajectory().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("validTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$validTime(null);
                } else {
                    com.norvino.smartsky.models.procedures.ValidTime validTimeObj = ValidTimeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$validTime(validTimeObj);
                }
            } else {
                // Unknown keys are skipped together with their whole value, so extra JSON fields
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy is returned; the unmanaged obj built above is not the object the caller
        // gets.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed equivalent of object in this realm, reusing it when it already belongs to
     * a realm at the same path and otherwise delegating to copy.
     */
    public static com.norvino.smartsky.models.procedures.TransitionLegTimeSlice copyOrUpdate(Realm realm, com.norvino.smartsky.models.procedures.TransitionLegTimeSlice object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects from a realm on another thread are refused with
                // IllegalArgumentException before anything is copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm file, so it is returned
                // unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies, so an object reached twice in one
        // graph is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.norvino.smartsky.models.procedures.TransitionLegTimeSlice) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row without defaults and copies every field from newObject, recursing into
     * linked objects through their copyOrUpdate.
     */
    public static com.norvino.smartsky.models.procedures.TransitionLegTimeSlice copy(Realm realm, com.norvino.smartsky.models.procedures.TransitionLegTimeSlice newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.norvino.smartsky.models.procedures.TransitionLegTimeSlice) cachedRealmObject;
        } else {
            // false rejects default values, so nothing from the model's construction is written
            // before the copied values.
            com.norvino.smartsky.models.procedures.TransitionLegTimeSlice realmObject = realm.createObjectInternal(com.norvino.smartsky.models.procedures.TransitionLegTimeSlice.class, false, Collections.<String>emptyList());
            // Registered before the fields are copied, so a link cycle back to newObject resolves
            // to this new object instead of recursing forever.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            final TransitionLegTimeSliceRealmProxyInterface realmObjectSource = (TransitionLegTimeSliceRealmProxyInterface) newObject;
            final TransitionLegTimeSliceRealmProxyInterface realmObjectCopy = (TransitionLegTimeSliceRealmProxyInterface) realmObject;

            com.norvino.smartsky.models.route.Distance lengthObj = realmObjectSource.realmGet$length();
            if (lengthObj == null) {
                realmObjectCopy.realmSet$length(null);
            } else {
                // A linked object already copied during this operation is reused from cache;
                // otherwise DistanceRealmProxy.copyOrUpdate supplies its managed form.
                com.norvino.smartsky.models.route.Distance cachelength = (com.norvino.smartsky.models.route.Distance) cache.get(lengthObj);
                if (cachelength != null) {
                    realmObjectCopy.realmSet$length(cachelength);
                } else {
                    realmObjectCopy.realmSet$length(DistanceRealmProxy.copyOrUpdate(realm, lengthObj, update, cache));
                }
            }

            // The string is copied as is, null included.
            realmObjectCopy.realmSet$course(realmObjectSource.realmGet$course());

            com.norvino.smartsky.models.procedures.ProcedureWaypoint startPointObj = realmObjectSource.realmGet$startPoint();
            if (startPointObj == null) {
                realmObjectCopy.realmSet$startPoint(null);
            } else {
                com.norvino.smartsky.models.procedures.ProcedureWaypoint cachestartPoint = (com.norvino.smartsky.models.procedures.ProcedureWaypoint) cache.get(startPointObj);
                if (cachestartPoint != null) {
                    realmObjectCopy.realmSet$startPoint(cachestartPoint);
                } else {
                    realmObjectCopy.realmSet$startPoint(ProcedureWaypointRealmProxy.copyOrUpdate(realm, startPointObj, update, cache));
                }
            }

            com.norvino.smartsky.models.procedures.ProcedureWaypoint endPointObj = realmObjectSource.realmGet$endPoint();
            if (endPointObj == null) {
                realmObjectCopy.realmSet$endPoint(null);
            } else {
                com.norvino.smartsky.models.procedures.ProcedureWaypoint cacheendPoint = (com.norvino.smartsky.models.procedures.ProcedureWaypoint) cache.get(endPointObj);
                if (cacheendPoint != null) {
                    realmObjectCopy.realmSet$endPoint(cacheendPoint);
                } else {
                    realmObjectCopy.realmSet$endPoint(ProcedureWaypointRealmProxy.copyOrUpdate(realm, endPointObj, update, cache));
                }
            }

            RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment> trajectoryList = realmObjectSource.realmGet$trajectory();
            // A null source list leaves the new object's list as created; otherwise it is cleared
            // and refilled in source order, each item reused from cache or copied.
            if (trajectoryList != null) {
                RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment> trajectoryRealmList = realmObjectCopy.realmGet$trajectory();
                trajectoryRealmList.clear();
                for (int i = 0; i < trajectoryList.size(); i++) {
                    com.norvino.smartsky.models.procedures.TrajectorySegment trajectoryItem = trajectoryList.get(i);
                    com.norvino.smartsky.models.procedures.TrajectorySegment cachetrajectory = (com.norvino.smartsky.models.procedures.TrajectorySegment) cache.get(trajectoryItem);
                    if (cachetrajectory != null) {
                        trajectoryRealmList.add(cachetrajectory);
                    } else {
                        trajectoryRealmList.add(TrajectorySegmentRealmProxy.copyOrUpdate(realm, trajectoryItem, update, cache));
                    }
                }
            }

            com.norvino.smartsky.models.procedures.ValidTime validTimeObj = realmObjectSource.realmGet$validTime();
            if (validTimeObj == null) {
                realmObjectCopy.realmSet$validTime(null);
            } else {
                com.norvino.smartsky.models.procedures.ValidTime cachevalidTime = (com.norvino.smartsky.models.procedures.ValidTime) cache.get(validTimeObj);
                if (cachevalidTime != null) {
                    realmObjectCopy.realmSet$validTime(cachevalidTime);
                } else {
                    realmObjectCopy.realmSet$validTime(ValidTimeRealmProxy.copyOrUpdate(realm, validTimeObj, update, cache));
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes object as a new row directly through the table, without building a proxy, and returns
     * its row index; null fields and a null list are not written at all.
     */
    public static long insert(Realm realm, com.norvino.smartsky.models.procedures.TransitionLegTimeSlice object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at the same path is not inserted again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.norvino.smartsky.models.procedures.TransitionLegTimeSlice.class);
        long tableNativePtr = table.getNativePtr();
        TransitionLegTimeSliceColumnInfo columnInfo = (TransitionLegTimeSliceColumnInfo) realm.getSchema().getColumnInfo(com.norvino.smartsky.models.procedures.TransitionLegTimeSlice.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the links are written, so a linked object that refers back to this one
        // finds this row index in cache.
        cache.put(object, rowIndex);
        TransitionLegTimeSliceRealmProxyInterface objectRealmProxy = (TransitionLegTimeSliceRealmProxyInterface) object;

        com.norvino.smartsky.models.route.Distance lengthObj = objectRealmProxy.realmGet$length();
        if (lengthObj != null) {
            // A linked object already inserted during this operation reuses its row index;
            // otherwise it is inserted now and its new index used.
            Long cachelength = cache.get(lengthObj);
            if (cachelength == null) {
                cachelength = DistanceRealmProxy.insert(realm, lengthObj, cache);
            }
            // The final false writes a normal value, not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.lengthIndex, rowIndex, cachelength, false);
        }

        String realmGet$course = objectRealmProxy.realmGet$course();
        if (realmGet$course != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.courseIndex, rowIndex, realmGet$course, false);
        }

        com.norvino.smartsky.models.procedures.ProcedureWaypoint startPointObj = objectRealmProxy.realmGet$startPoint();
        if (startPointObj != null) {
            Long cachestartPoint = cache.get(startPointObj);
            if (cachestartPoint == null) {
                cachestartPoint = ProcedureWaypointRealmProxy.insert(realm, startPointObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.startPointIndex, rowIndex, cachestartPoint, false);
        }

        com.norvino.smartsky.models.procedures.ProcedureWaypoint endPointObj = objectRealmProxy.realmGet$endPoint();
        if (endPointObj != null) {
            Long cacheendPoint = cache.get(endPointObj);
            if (cacheendPoint == null) {
                cacheendPoint = ProcedureWaypointRealmProxy.insert(realm, endPointObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.endPointIndex, rowIndex, cacheendPoint, false);
        }

        RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment> trajectoryRealmList = objectRealmProxy.realmGet$trajectory();
        if (trajectoryRealmList != null) {
            // The list is opened on the new row's trajectory column and each segment's row index
            // appended in list order.
            OsList trajectoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.trajectoryIndex);
            for (com.norvino.smartsky.models.procedures.TrajectorySegment trajectoryRealmListItem : trajectoryRealmList) {
                Long cacheItemIndextrajectory = cache.get(trajectoryRealmListItem);
                if (cacheItemIndextrajectory == null) {
                    cacheItemIndextrajectory = TrajectorySegmentRealmProxy.insert(realm, trajectoryRealmListItem, cache);
                }
                trajectoryOsList.addRow(cacheItemIndextrajectory);
            }
        }

        com.norvino.smartsky.models.procedures.ValidTime validTimeObj = objectRealmProxy.realmGet$validTime();
        if (validTimeObj != null) {
            Long cachevalidTime = cache.get(validTimeObj);
            if (cachevalidTime == null) {
                cachevalidTime = ValidTimeRealmProxy.insert(realm, validTimeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.validTimeIndex, rowIndex, cachevalidTime, false);
        }
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator with the same steps as the single-object insert,
     * sharing cache across all of them so shared or repeated objects are written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.norvino.smartsky.models.procedures.TransitionLegTimeSlice.class);
        long tableNativePtr = table.getNativePtr();
        TransitionLegTimeSliceColumnInfo columnInfo = (TransitionLegTimeSliceColumnInfo) realm.getSchema().getColumnInfo(com.norvino.smartsky.models.procedures.TransitionLegTimeSlice.class);
        com.norvino.smartsky.models.procedures.TransitionLegTimeSlice object = null;
        while (objects.hasNext()) {
            object = (com.norvino.smartsky.models.procedures.TransitionLegTimeSlice) objects.next();
            // Objects already written, as a link of an earlier item or a repeat in the iterator,
            // are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Objects already managed by this realm are only recorded with their row index, so
                // later links to them resolve without a new row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            TransitionLegTimeSliceRealmProxyInterface objectRealmProxy = (TransitionLegTimeSliceRealmProxyInterface) object;

            com.norvino.smartsky.models.route.Distance lengthObj = objectRealmProxy.realmGet$length();
            if (lengthObj != null) {
                Long cachelength = cache.get(lengthObj);
                if (cachelength == null) {
                    cachelength = DistanceRealmProxy.insert(realm, lengthObj, cache);
                }
                // Same link write as the single-object insert, here through the Table instance
                // method.
                table.setLink(columnInfo.lengthIndex, rowIndex, cachelength, false);
            }

            String realmGet$course = objectRealmProxy.realmGet$course();
            if (realmGet$course != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.courseIndex, rowIndex, realmGet$course, false);
            }

            com.norvino.smartsky.models.procedures.ProcedureWaypoint startPointObj = objectRealmProxy.realmGet$startPoint();
            if (startPointObj != null) {
                Long cachestartPoint = cache.get(startPointObj);
                if (cachestartPoint == null) {
                    cachestartPoint = ProcedureWaypointRealmProxy.insert(realm, startPointObj, cache);
                }
                table.setLink(columnInfo.startPointIndex, rowIndex, cachestartPoint, false);
            }

            com.norvino.smartsky.models.procedures.ProcedureWaypoint endPointObj = objectRealmProxy.realmGet$endPoint();
            if (endPointObj != null) {
                Long cacheendPoint = cache.get(endPointObj);
                if (cacheendPoint == null) {
                    cacheendPoint = ProcedureWaypointRealmProxy.insert(realm, endPointObj, cache);
                }
                table.setLink(columnInfo.endPointIndex, rowIndex, cacheendPoint, false);
            }

            RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment> trajectoryRealmList = objectRealmProxy.realmGet$trajectory();
            if (trajectoryRealmList != null) {
                OsList trajectoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.trajectoryIndex);
                for (com.norvino.smartsky.models.procedures.TrajectorySegment trajectoryRealmListItem : trajectoryRealmList) {
                    Long cacheItemIndextrajectory = cache.get(trajectoryRealmListItem);
                    if (cacheItemIndextrajectory == null) {
                        cacheItemIndextrajectory = TrajectorySegmentRealmProxy.insert(realm, trajectoryRealmListItem, cache);
                    }
                    trajectoryOsList.addRow(cacheItemIndextrajectory);
                }
            }

            com.norvino.smartsky.models.procedures.ValidTime validTimeObj = objectRealmProxy.realmGet$validTime();
            if (validTimeObj != null) {
                Long cachevalidTime = cache.get(validTimeObj);
                if (cachevalidTime == null) {
                    cachevalidTime = ValidTimeRealmProxy.insert(realm, validTimeObj, cache);
                }
                table.setLink(columnInfo.validTimeIndex, rowIndex, cachevalidTime, false);
            }
        }
    }

    /**
     * Like the single-object insert, but every field is written, with null clearing the link or
     * string, and the trajectory list is reconciled with what the row holds rather than only
     * appended to.
     */
    public static long insertOrUpdate(Realm realm, com.norvino.smartsky.models.procedures.TransitionLegTimeSlice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.norvino.smartsky.models.procedures.TransitionLegTimeSlice.class);
        long tableNativePtr = table.getNativePtr();
        TransitionLegTimeSliceColumnInfo columnInfo = (TransitionLegTimeSliceColumnInfo) realm.getSchema().getColumnInfo(com.norvino.smartsky.models.procedures.TransitionLegTimeSlice.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        TransitionLegTimeSliceRealmProxyInterface objectRealmProxy = (TransitionLegTimeSliceRealmProxyInterface) object;

        com.norvino.smartsky.models.route.Distance lengthObj = objectRealmProxy.realmGet$length();
        if (lengthObj != null) {
            Long cachelength = cache.get(lengthObj);
            if (cachelength == null) {
                // Nested objects also go through insertOrUpdate, so the same behaviour applies
                // down the whole graph.
                cachelength = DistanceRealmProxy.insertOrUpdate(realm, lengthObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lengthIndex, rowIndex, cachelength, false);
        } else {
            // Null is written explicitly here, unlike insert, which leaves null fields untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.lengthIndex, rowIndex);
        }

        String realmGet$course = objectRealmProxy.realmGet$course();
        if (realmGet$course != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.courseIndex, rowIndex, realmGet$course, false);
        } else {
            // The final false writes a normal null, not a default.
            Table.nativeSetNull(tableNativePtr, columnInfo.courseIndex, rowIndex, false);
        }

        com.norvino.smartsky.models.procedures.ProcedureWaypoint startPointObj = objectRealmProxy.realmGet$startPoint();
        if (startPointObj != null) {
            Long cachestartPoint = cache.get(startPointObj);
            if (cachestartPoint == null) {
                cachestartPoint = ProcedureWaypointRealmProxy.insertOrUpdate(realm, startPointObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.startPointIndex, rowIndex, cachestartPoint, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.startPointIndex, rowIndex);
        }

        com.norvino.smartsky.models.procedures.ProcedureWaypoint endPointObj = objectRealmProxy.realmGet$endPoint();
        if (endPointObj != null) {
            Long cacheendPoint = cache.get(endPointObj);
            if (cacheendPoint == null) {
                cacheendPoint = ProcedureWaypointRealmProxy.insertOrUpdate(realm, endPointObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.endPointIndex, rowIndex, cacheendPoint, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.endPointIndex, rowIndex);
        }

        OsList trajectoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.trajectoryIndex);
        RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment> trajectoryRealmList = objectRealmProxy.realmGet$trajectory();
        // Equal sizes replace each slot with setRow; otherwise the stored list is emptied and
        // refilled, and a null source list leaves it empty. Example: 0 stored and 4 given takes
        // the else branch and appends 4.
        if (trajectoryRealmList != null && trajectoryRealmList.size() == trajectoryOsList.size()) {
            // For lists of equal lengths, set each element in place instead of clearing the list.
            int objects = trajectoryRealmList.size();
            for (int i = 0; i < objects; i++) {
                com.norvino.smartsky.models.procedures.TrajectorySegment trajectoryItem = trajectoryRealmList.get(i);
                Long cacheItemIndextrajectory = cache.get(trajectoryItem);
                if (cacheItemIndextrajectory == null) {
                    cacheItemIndextrajectory = TrajectorySegmentRealmProxy.insertOrUpdate(realm, trajectoryItem, cache);
                }
                trajectoryOsList.setRow(i, cacheItemIndextrajectory);
            }
        } else {
            trajectoryOsList.removeAll();
            if (trajectoryRealmList != null) {
                for (com.norvino.smartsky.models.procedures.TrajectorySegment trajectoryItem : trajectoryRealmList) {
                    Long cacheItemIndextrajectory = cache.get(trajectoryItem);
                    if (cacheItemIndextrajectory == null) {
                        cacheItemIndextrajectory = TrajectorySegmentRealmProxy.insertOrUpdate(realm, trajectoryItem, cache);
                    }
                    trajectoryOsList.addRow(cacheItemIndextrajectory);
                }
            }
        }

        com.norvino.smartsky.models.procedures.ValidTime validTimeObj = objectRealmProxy.realmGet$validTime();
        if (validTimeObj != null) {
            Long cachevalidTime = cache.get(validTimeObj);
            if (cachevalidTime == null) {
                cachevalidTime = ValidTimeRealmProxy.insertOrUpdate(realm, validTimeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.validTimeIndex, rowIndex, cachevalidTime, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.validTimeIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate steps to each iterated object with one shared
     * cache; the skip rules for cached and already-managed objects match the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.norvino.smartsky.models.procedures.TransitionLegTimeSlice.class);
        long tableNativePtr = table.getNativePtr();
        TransitionLegTimeSliceColumnInfo columnInfo = (TransitionLegTimeSliceColumnInfo) realm.getSchema().getColumnInfo(com.norvino.smartsky.models.procedures.TransitionLegTimeSlice.class);
        com.norvino.smartsky.models.procedures.TransitionLegTimeSlice object = null;
        while (objects.hasNext()) {
            object = (com.norvino.smartsky.models.procedures.TransitionLegTimeSlice) objects.next();
            // Objects written earlier in this call, directly or as a link, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            TransitionLegTimeSliceRealmProxyInterface objectRealmProxy = (TransitionLegTimeSliceRealmProxyInterface) object;

            com.norvino.smartsky.models.route.Distance lengthObj = objectRealmProxy.realmGet$length();
            if (lengthObj != null) {
                Long cachelength = cache.get(lengthObj);
                if (cachelength == null) {
                    cachelength = DistanceRealmProxy.insertOrUpdate(realm, lengthObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.lengthIndex, rowIndex, cachelength, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.lengthIndex, rowIndex);
            }

            String realmGet$course = objectRealmProxy.realmGet$course();
            if (realmGet$course != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.courseIndex, rowIndex, realmGet$course, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.courseIndex, rowIndex, false);
            }

            com.norvino.smartsky.models.procedures.ProcedureWaypoint startPointObj = objectRealmProxy.realmGet$startPoint();
            if (startPointObj != null) {
                Long cachestartPoint = cache.get(startPointObj);
                if (cachestartPoint == null) {
                    cachestartPoint = ProcedureWaypointRealmProxy.insertOrUpdate(realm, startPointObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.startPointIndex, rowIndex, cachestartPoint, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.startPointIndex, rowIndex);
            }

            com.norvino.smartsky.models.procedures.ProcedureWaypoint endPointObj = objectRealmProxy.realmGet$endPoint();
            if (endPointObj != null) {
                Long cacheendPoint = cache.get(endPointObj);
                if (cacheendPoint == null) {
                    cacheendPoint = ProcedureWaypointRealmProxy.insertOrUpdate(realm, endPointObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.endPointIndex, rowIndex, cacheendPoint, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.endPointIndex, rowIndex);
            }

            // Opened per object, since each object gets its own new row.
            OsList trajectoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.trajectoryIndex);
            RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment> trajectoryRealmList = objectRealmProxy.realmGet$trajectory();
            if (trajectoryRealmList != null && trajectoryRealmList.size() == trajectoryOsList.size()) {
                // For lists of equal lengths, set each element in place instead of clearing the list.
                int objectsCount = trajectoryRealmList.size();
                for (int i = 0; i < objectsCount; i++) {
                    com.norvino.smartsky.models.procedures.TrajectorySegment trajectoryItem = trajectoryRealmList.get(i);
                    Long cacheItemIndextrajectory = cache.get(trajectoryItem);
                    if (cacheItemIndextrajectory == null) {
                        cacheItemIndextrajectory = TrajectorySegmentRealmProxy.insertOrUpdate(realm, trajectoryItem, cache);
                    }
                    trajectoryOsList.setRow(i, cacheItemIndextrajectory);
                }
            } else {
                trajectoryOsList.removeAll();
                if (trajectoryRealmList != null) {
                    for (com.norvino.smartsky.models.procedures.TrajectorySegment trajectoryItem : trajectoryRealmList) {
                        Long cacheItemIndextrajectory = cache.get(trajectoryItem);
                        if (cacheItemIndextrajectory == null) {
                            cacheItemIndextrajectory = TrajectorySegmentRealmProxy.insertOrUpdate(realm, trajectoryItem, cache);
                        }
                        trajectoryOsList.addRow(cacheItemIndextrajectory);
                    }
                }
            }

            com.norvino.smartsky.models.procedures.ValidTime validTimeObj = objectRealmProxy.realmGet$validTime();
            if (validTimeObj != null) {
                Long cachevalidTime = cache.get(validTimeObj);
                if (cachevalidTime == null) {
                    cachevalidTime = ValidTimeRealmProxy.insertOrUpdate(realm, validTimeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.validTimeIndex, rowIndex, cachevalidTime, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.validTimeIndex, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links up to maxDepth levels; cache is
     * shared across the whole copy so an object reached through several links is copied once.
     */
    public static com.norvino.smartsky.models.procedures.TransitionLegTimeSlice createDetachedCopy(com.norvino.smartsky.models.procedures.TransitionLegTimeSlice realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit or for a null source the result is null, so the parent stores a
        // null link. Example: maxDepth 2 reached at currentDepth 3 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed object to its unmanaged copy and the smallest depth at which it
        // has been reached.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.norvino.smartsky.models.procedures.TransitionLegTimeSlice unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.norvino.smartsky.models.procedures.TransitionLegTimeSlice();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a deeper depth, the existing copy already went at least
            // as far, so it is returned as is. Reached shallower, say first at depth 3 and now at
            // 1, the same copy is refilled below with more levels and minDepth lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.norvino.smartsky.models.procedures.TransitionLegTimeSlice) cachedObject.object;
            }
            unmanagedObject = (com.norvino.smartsky.models.procedures.TransitionLegTimeSlice) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        TransitionLegTimeSliceRealmProxyInterface unmanagedCopy = (TransitionLegTimeSliceRealmProxyInterface) unmanagedObject;
        TransitionLegTimeSliceRealmProxyInterface realmSource = (TransitionLegTimeSliceRealmProxyInterface) realmObject;

        // Deep copy of length
        unmanagedCopy.realmSet$length(DistanceRealmProxy.createDetachedCopy(realmSource.realmGet$length(), currentDepth + 1, maxDepth, cache));

        // Deep copy of course
        unmanagedCopy.realmSet$course(realmSource.realmGet$course());

        // Deep copy of startPoint
        unmanagedCopy.realmSet$startPoint(ProcedureWaypointRealmProxy.createDetachedCopy(realmSource.realmGet$startPoint(), currentDepth + 1, maxDepth, cache));

        // Deep copy of endPoint
        unmanagedCopy.realmSet$endPoint(ProcedureWaypointRealmProxy.createDetachedCopy(realmSource.realmGet$endPoint(), currentDepth + 1, maxDepth, cache));

        // Deep copy of trajectory
        if (currentDepth == maxDepth) {
            // At the last allowed depth the list is not followed and is set to null rather than to
            // an empty list, so the detached copy has no trajectory list at all.
            unmanagedCopy.realmSet$trajectory(null);
        } else {
            RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment> managedtrajectoryList = realmSource.realmGet$trajectory();
            RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment> unmanagedtrajectoryList = new RealmList<com.norvino.smartsky.models.procedures.TrajectorySegment>();
            // The list is attached before it is filled; items are added in source order, each
            // copied at depth currentDepth + 1.
            unmanagedCopy.realmSet$trajectory(unmanagedtrajectoryList);
            int nextDepth = currentDepth + 1;
            int size = managedtrajectoryList.size();
            for (int i = 0; i < size; i++) {
                com.norvino.smartsky.models.procedures.TrajectorySegment item = TrajectorySegmentRealmProxy.createDetachedCopy(managedtrajectoryList.get(i), nextDepth, maxDepth, cache);
                unmanagedtrajectoryList.add(item);
            }
        }

        // Deep copy of validTime
        unmanagedCopy.realmSet$validTime(ValidTimeRealmProxy.createDetachedCopy(realmSource.realmGet$validTime(), currentDepth + 1, maxDepth, cache));

        // The same instance is stored in cache, so later references to this object during the copy
        // get it too.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed marker without touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TransitionLegTimeSlice = proxy[");
        stringBuilder.append("{length:");
        // Links show only the target type name or null, so the output never recurses into linked
        // objects.
        stringBuilder.append(realmGet$length() != null ? "Distance" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{course:");
        // course is the one property printed with its value.
        stringBuilder.append(realmGet$course() != null ? realmGet$course() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startPoint:");
        stringBuilder.append(realmGet$startPoint() != null ? "ProcedureWaypoint" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endPoint:");
        stringBuilder.append(realmGet$endPoint() != null ? "ProcedureWaypoint" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trajectory:");
        // Only the list size is shown, for example RealmList<TrajectorySegment>[3] for three
        // segments.
        stringBuilder.append("RealmList<TrajectorySegment>[").append(realmGet$trajectory().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validTime:");
        stringBuilder.append(realmGet$validTime() != null ? "ValidTime" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
    
    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the other proxy helpers access to this object's realm and row index.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values equals compares, realm path, table name and row index,
        // combined with the usual 17 and 31 multipliers.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its high and low halves; an index below
        // 2^32 such as 5 contributes just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they point at the same row index of the same table in a realm
        // at the same path; field values are not compared.
        if (this == o) return true;
        // The getClass comparison means an unmanaged TransitionLegTimeSlice never equals a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        TransitionLegTimeSliceRealmProxy aTransitionLegTimeSlice = (TransitionLegTimeSliceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTransitionLegTimeSlice.proxyState.getRealm$realm().getPath();
        // A null path equals only another null path; table names below follow the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTransitionLegTimeSlice.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table name already match.
        if (proxyState.getRow$realm().getIndex() != aTransitionLegTimeSlice.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
