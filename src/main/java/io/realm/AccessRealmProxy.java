/*
 * Maps the Access model onto a Realm table with four nullable date columns and five ordered link
 * lists of DownloadableDataAccess rows. A managed instance holds a ProxyState that ties it to one
 * Realm and one row. Its realmGet$ and realmSet$ accessors read and write that row through column
 * indexes kept in AccessColumnInfo. Static helpers declare the expected schema, build objects from
 * a JSONObject or a streamed JsonReader, copy unmanaged objects into a Realm, insert them through
 * native table calls, and make unmanaged detached copies. The copy, insert and detached-copy paths
 * each pass a cache map keyed by source object, so an object reached twice maps to one row or one
 * copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.norvino.smartsky.models.user.Access;
import com.norvino.smartsky.models.user.DownloadableDataAccess;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Access whose accessors go to a database row instead of Java fields. Each instance
 * gets its ProxyState from realm$injectObjectContext. The list wrappers below are built lazily and
 * kept per instance, so one proxy returns the same RealmList object every time a given link column
 * is read.
 */
public class AccessRealmProxy extends Access
    implements RealmObjectProxy, AccessRealmProxyInterface {

    /**
     * Holds the column index of each of the nine Access properties, looked up by name in the
     * schema that was actually opened rather than assumed from declaration order. The accessors
     * read these indexes on every call. A new property needs a field here, an assignment in both
     * the schema constructor and copy(src, dst), and a matching change to the super(9) count.
     */
    static final class AccessColumnInfo extends ColumnInfo {
        long appAccessExpireDateIndex;
        long documentsAccessExpireDateIndex;
        long gridAccessExpireDateIndex;
        long geoRefChartsAccessExpireDateIndex;
        long navDataAccessIndex;
        long mapsAccessIndex;
        long airportsAccessIndex;
        long airportsDistrictAccessIndex;
        long proceduresAccessIndex;

        /**
         * Looks up each property in the "Access" object schema. addColumnDetails records the name
         * and returns its index. super(9) sizes the base class for nine columns, matching the nine
         * addColumnDetails calls below and the nine entries in FIELD_NAMES.
         */
        AccessColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Access");
            this.appAccessExpireDateIndex = addColumnDetails("appAccessExpireDate", objectSchemaInfo);
            this.documentsAccessExpireDateIndex = addColumnDetails("documentsAccessExpireDate", objectSchemaInfo);
            this.gridAccessExpireDateIndex = addColumnDetails("gridAccessExpireDate", objectSchemaInfo);
            this.geoRefChartsAccessExpireDateIndex = addColumnDetails("geoRefChartsAccessExpireDate", objectSchemaInfo);
            this.navDataAccessIndex = addColumnDetails("navDataAccess", objectSchemaInfo);
            this.mapsAccessIndex = addColumnDetails("mapsAccess", objectSchemaInfo);
            this.airportsAccessIndex = addColumnDetails("airportsAccess", objectSchemaInfo);
            this.airportsDistrictAccessIndex = addColumnDetails("airportsDistrictAccess", objectSchemaInfo);
            this.proceduresAccessIndex = addColumnDetails("proceduresAccess", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor takes the shared details
         * and the mutability flag. copy(src, this) then moves the nine index fields across,
         * because those fields are declared only in this subclass.
         */
        AccessColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new AccessColumnInfo carrying the same nine indexes. The mutable flag goes to
         * the base class unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AccessColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AccessColumnInfo src = (AccessColumnInfo) rawSrc;
            final AccessColumnInfo dst = (AccessColumnInfo) rawDst;
            dst.appAccessExpireDateIndex = src.appAccessExpireDateIndex;
            dst.documentsAccessExpireDateIndex = src.documentsAccessExpireDateIndex;
            dst.gridAccessExpireDateIndex = src.gridAccessExpireDateIndex;
            dst.geoRefChartsAccessExpireDateIndex = src.geoRefChartsAccessExpireDateIndex;
            dst.navDataAccessIndex = src.navDataAccessIndex;
            dst.mapsAccessIndex = src.mapsAccessIndex;
            dst.airportsAccessIndex = src.airportsAccessIndex;
            dst.airportsDistrictAccessIndex = src.airportsDistrictAccessIndex;
            dst.proceduresAccessIndex = src.proceduresAccessIndex;
        }
    }

    /**
     * Column indexes for the Realm this object belongs to. It is assigned once in
     * realm$injectObjectContext and read by every accessor.
     */
    private AccessColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm, row, default-value flag and excluded fields. It stays null
     * until realm$injectObjectContext runs, and the constructor and every accessor dereference it.
     */
    private ProxyState<Access> proxyState;
    /**
     * Per-instance caches of the RealmList wrappers, one per link column. Each getter fills its
     * cache on first use, so later calls return the same list instead of building a new wrapper.
     */
    private RealmList<DownloadableDataAccess> navDataAccessRealmList;
    private RealmList<DownloadableDataAccess> mapsAccessRealmList;
    private RealmList<DownloadableDataAccess> airportsAccessRealmList;
    private RealmList<DownloadableDataAccess> airportsDistrictAccessRealmList;
    private RealmList<DownloadableDataAccess> proceduresAccessRealmList;

    /**
     * Built once at class initialisation and returned by getExpectedObjectSchemaInfo. It is
     * declared before the static block, so it is ready before FIELD_NAMES is filled.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Property names in schema order, wrapped as unmodifiable so callers of getFieldNames cannot
     * add or remove entries. The five list names are the same strings the list setters look for in
     * the exclude list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(9);
        fieldNames.add("appAccessExpireDate");
        fieldNames.add("documentsAccessExpireDate");
        fieldNames.add("gridAccessExpireDate");
        fieldNames.add("geoRefChartsAccessExpireDate");
        fieldNames.add("navDataAccess");
        fieldNames.add("mapsAccess");
        fieldNames.add("airportsAccess");
        fieldNames.add("airportsDistrictAccess");
        fieldNames.add("proceduresAccess");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished, after which the setters stop taking the default-value branch
     * and write normally. proxyState has no field initializer, so a value assigned by
     * realm$injectObjectContext while the superclass constructor runs is still there in this body.
     * If that injection has not happened, this line throws NullPointerException.
     */
    AccessRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the column info, Realm, row, default-value flag and exclude list from
     * BaseRealm.objectContext into a new ProxyState. The early return means a second call changes
     * nothing and keeps the state from the first call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for the Access class. A context holding
        // another ColumnInfo subtype would throw ClassCastException here.
        this.columnInfo = (AccessColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Access>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether values assigned while the object is under construction are written to
        // the row. The setters read this flag back through getAcceptDefaultValue$realm.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields whose construction-time values must be skipped. The JSONObject
        // factory fills this with the list keys present in its input.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$appAccessExpireDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.appAccessExpireDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.appAccessExpireDateIndex);
    }

    /**
     * Works in two modes. While the proxy is under construction, the write is a default value: it
     * is dropped unless defaults are accepted, and otherwise goes through the table using the
     * row's index. After construction, the Realm is checked and the row is written directly, with
     * null turned into setNull because the column is nullable.
     */
    public void realmSet$appAccessExpireDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction-time writes address the table by row index instead of calling the row's
            // own setter. They return before checkIfValid is reached.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appAccessExpireDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.appAccessExpireDateIndex, row.getIndex(), (java.util.Date) value, true);
            return;
        }

        // Post-construction writes are validated against the Realm first, so an invalid Realm
        // fails here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            // A null date clears the column instead of being ignored, so assigning null really
            // removes a stored expiry value.
            proxyState.getRow$realm().setNull(columnInfo.appAccessExpireDateIndex);
            return;
        }

        proxyState.getRow$realm().setDate(columnInfo.appAccessExpireDateIndex, (java.util.Date) value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$documentsAccessExpireDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.documentsAccessExpireDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.documentsAccessExpireDateIndex);
    }

    /**
     * Same two-mode logic as realmSet$appAccessExpireDate, aimed at the documents date column.
     * When construction-time defaults are refused, the value is discarded without any Realm check.
     */
    public void realmSet$documentsAccessExpireDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.documentsAccessExpireDateIndex, row.getIndex(), true);
                return;
            }
            // The row index is taken from the proxy's own row, so this default write lands on the
            // row created for this object.
            row.getTable().setDate(columnInfo.documentsAccessExpireDateIndex, row.getIndex(), (java.util.Date) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.documentsAccessExpireDateIndex);
            return;
        }

        proxyState.getRow$realm().setDate(columnInfo.documentsAccessExpireDateIndex, (java.util.Date) value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$gridAccessExpireDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.gridAccessExpireDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.gridAccessExpireDateIndex);
    }

    /**
     * Two-mode setter for the grid date column, with the same rules as the other date setters:
     * construction-time writes follow the default-value flag, and later writes check the Realm and
     * map null to setNull.
     */
    public void realmSet$gridAccessExpireDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gridAccessExpireDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.gridAccessExpireDateIndex, row.getIndex(), (java.util.Date) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gridAccessExpireDateIndex);
            return;
        }

        proxyState.getRow$realm().setDate(columnInfo.gridAccessExpireDateIndex, (java.util.Date) value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$geoRefChartsAccessExpireDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.geoRefChartsAccessExpireDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.geoRefChartsAccessExpireDateIndex);
    }

    /**
     * Two-mode setter for the geo-referenced charts date column. A null value clears the column in
     * both the construction and the normal path.
     */
    public void realmSet$geoRefChartsAccessExpireDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.geoRefChartsAccessExpireDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.geoRefChartsAccessExpireDateIndex, row.getIndex(), (java.util.Date) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.geoRefChartsAccessExpireDateIndex);
            return;
        }

        proxyState.getRow$realm().setDate(columnInfo.geoRefChartsAccessExpireDateIndex, (java.util.Date) value);
    }

    /**
     * Builds the RealmList wrapper around this row's link list on the first call and keeps it in
     * navDataAccessRealmList. For the rest of this instance's life the same wrapper is returned,
     * and the Realm is still checked on every call, even when the cached list is used.
     */
    public RealmList<DownloadableDataAccess> realmGet$navDataAccess() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (navDataAccessRealmList != null) {
            return navDataAccessRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.navDataAccessIndex);
            navDataAccessRealmList = new RealmList<DownloadableDataAccess>(DownloadableDataAccess.class, osList, proxyState.getRealm$realm());
            return navDataAccessRealmList;
        }
    }

    /**
     * Replaces the contents of the navDataAccess link list. Under construction, it first applies
     * the default-value flag and the exclude list, then falls through to the write below instead
     * of returning. A null value empties the list. Otherwise every element must be a managed
     * object, because its row index is what gets stored.
     */
    public void realmSet$navDataAccess(RealmList<DownloadableDataAccess> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("navDataAccess")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so it is rebuilt. Null and already
            // managed elements are kept as they are, and each unmanaged element is replaced by the
            // managed object that copyToRealm returns.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DownloadableDataAccess> original = value;
                value = new RealmList<DownloadableDataAccess>();
                for (DownloadableDataAccess item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached in both modes. Only the construction-time rejections above return before this
        // point.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.navDataAccessIndex);
        // When the lengths match, each slot is overwritten with setRow and the size stays the
        // same. Otherwise the list is emptied and rebuilt with addRow. For example, a stored list
        // of 3 and a new value of 3 gives three setRow calls. A stored 2 and a new 3 gives
        // removeAll followed by three addRow calls.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Checks the element before its row index is read. A plain unmanaged element is
                // not a RealmObjectProxy, so the cast on the next line needs elements that are
                // managed by this point.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Emptying first means a null value leaves an empty list behind, and a longer or
            // shorter value ends with exactly its own elements in order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps and caches the mapsAccess link list. The Realm check runs before the cached
     * list is returned, as in the other list getters.
     */
    public RealmList<DownloadableDataAccess> realmGet$mapsAccess() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mapsAccessRealmList != null) {
            return mapsAccessRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mapsAccessIndex);
            mapsAccessRealmList = new RealmList<DownloadableDataAccess>(DownloadableDataAccess.class, osList, proxyState.getRealm$realm());
            return mapsAccessRealmList;
        }
    }

    /**
     * Same replace logic as realmSet$navDataAccess for the mapsAccess column. The exclude check
     * looks for the exact string "mapsAccess", which must match the name the JSON factory adds.
     */
    public void realmSet$mapsAccess(RealmList<DownloadableDataAccess> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mapsAccess")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DownloadableDataAccess> original = value;
                value = new RealmList<DownloadableDataAccess>();
                for (DownloadableDataAccess item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mapsAccessIndex);
        // Same-length values are overwritten slot by slot, and any other length clears and
        // appends. The order of the stored links follows the order of value.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps and caches the airportsAccess link list. The first call ties the wrapper to
     * this proxy's Realm, which is reused on later calls.
     */
    public RealmList<DownloadableDataAccess> realmGet$airportsAccess() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (airportsAccessRealmList != null) {
            return airportsAccessRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.airportsAccessIndex);
            airportsAccessRealmList = new RealmList<DownloadableDataAccess>(DownloadableDataAccess.class, osList, proxyState.getRealm$realm());
            return airportsAccessRealmList;
        }
    }

    /**
     * Replaces the airportsAccess links with the same construction, exclude and copy rules as the
     * other list setters. A null value empties the list.
     */
    public void realmSet$airportsAccess(RealmList<DownloadableDataAccess> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("airportsAccess")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DownloadableDataAccess> original = value;
                value = new RealmList<DownloadableDataAccess>();
                for (DownloadableDataAccess item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.airportsAccessIndex);
        // Reconciles the stored list with value: setRow when sizes match, otherwise removeAll
        // followed by addRow for each element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps and caches the airportsDistrictAccess link list in
     * airportsDistrictAccessRealmList.
     */
    public RealmList<DownloadableDataAccess> realmGet$airportsDistrictAccess() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (airportsDistrictAccessRealmList != null) {
            return airportsDistrictAccessRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.airportsDistrictAccessIndex);
            airportsDistrictAccessRealmList = new RealmList<DownloadableDataAccess>(DownloadableDataAccess.class, osList, proxyState.getRealm$realm());
            return airportsDistrictAccessRealmList;
        }
    }

    /**
     * Replaces the airportsDistrictAccess links. Unmanaged elements passed during construction are
     * copied into the Realm first, so the row indexes read below exist.
     */
    public void realmSet$airportsDistrictAccess(RealmList<DownloadableDataAccess> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("airportsDistrictAccess")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DownloadableDataAccess> original = value;
                value = new RealmList<DownloadableDataAccess>();
                for (DownloadableDataAccess item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.airportsDistrictAccessIndex);
        // In-place overwrite for equal sizes, rebuild otherwise. Each element is checked before
        // its row index is stored.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps and caches the proceduresAccess link list. The same wrapper is returned for
     * every later call on this instance.
     */
    public RealmList<DownloadableDataAccess> realmGet$proceduresAccess() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (proceduresAccessRealmList != null) {
            return proceduresAccessRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.proceduresAccessIndex);
            proceduresAccessRealmList = new RealmList<DownloadableDataAccess>(DownloadableDataAccess.class, osList, proxyState.getRealm$realm());
            return proceduresAccessRealmList;
        }
    }

    /**
     * Replaces the proceduresAccess links with the shared list-setter rules. A value whose
     * construction-time write was refused leaves the list untouched.
     */
    public void realmSet$proceduresAccess(RealmList<DownloadableDataAccess> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("proceduresAccess")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DownloadableDataAccess> original = value;
                value = new RealmList<DownloadableDataAccess>();
                for (DownloadableDataAccess item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.proceduresAccessIndex);
        // Same reconciliation as the other lists. For example, an empty value against an empty
        // stored list takes the same-size branch and writes nothing.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the shape this class expects for the "Access" table: nine persisted properties and
     * no computed ones. The three false flags on each date mark it as not a primary key, not
     * indexed and not required, which matches the setters accepting null. Each of the five lists
     * links to the "DownloadableDataAccess" table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Access", 9, 0);
        builder.addPersistedProperty("appAccessExpireDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("documentsAccessExpireDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("gridAccessExpireDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("geoRefChartsAccessExpireDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty("navDataAccess", RealmFieldType.LIST, "DownloadableDataAccess");
        builder.addPersistedLinkProperty("mapsAccess", RealmFieldType.LIST, "DownloadableDataAccess");
        builder.addPersistedLinkProperty("airportsAccess", RealmFieldType.LIST, "DownloadableDataAccess");
        builder.addPersistedLinkProperty("airportsDistrictAccess", RealmFieldType.LIST, "DownloadableDataAccess");
        builder.addPersistedLinkProperty("proceduresAccess", RealmFieldType.LIST, "DownloadableDataAccess");
        return builder.build();
    }

    /**
     * Returns the one instance built at class initialisation. All callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the column indexes in the given schema on each call. Nothing is cached here, so
     * each caller gets its own AccessColumnInfo.
     */
    public static AccessColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AccessColumnInfo(schemaInfo);
    }

    /**
     * Returns the unmodifiable list, so any attempt to change it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one managed Access from a JSONObject. A key missing from the JSON leaves that field
     * as it was when the object was created. A JSON null sets a date to null or empties a list.
     * Dates may be strings, parsed by JsonUtils.stringToDate, or numbers read as milliseconds
     * since the epoch. The update flag is passed to the nested DownloadableDataAccess factory
     * calls.
     */
    @SuppressWarnings("cast")
    public static Access createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Lists present in the JSON go on the exclude list, so createObjectInternal skips writing
        // their construction-time values, which the JSON content replaces anyway. The capacity of
        // 5 matches the five list fields.
        final List<String> excludeFields = new ArrayList<String>(5);
        if (json.has("navDataAccess")) {
            excludeFields.add("navDataAccess");
        }
        if (json.has("mapsAccess")) {
            excludeFields.add("mapsAccess");
        }
        if (json.has("airportsAccess")) {
            excludeFields.add("airportsAccess");
        }
        if (json.has("airportsDistrictAccess")) {
            excludeFields.add("airportsDistrictAccess");
        }
        if (json.has("proceduresAccess")) {
            excludeFields.add("proceduresAccess");
        }
        // The true argument lets construction-time values be written, except for the fields named
        // in excludeFields.
        Access obj = realm.createObjectInternal(Access.class, true, excludeFields);

        // The proxy is used through its interface, so the same realmSet$ and realmGet$ calls work
        // as on any Access.
        final AccessRealmProxyInterface objProxy = (AccessRealmProxyInterface) obj;
        if (json.has("appAccessExpireDate")) {
            if (json.isNull("appAccessExpireDate")) {
                objProxy.realmSet$appAccessExpireDate(null);
            } else {
                // get returns the raw value, so its type picks the parse. A String goes to
                // JsonUtils.stringToDate, and anything else is read again with getLong. For
                // example, 86400000 becomes a Date one day after the epoch. A value that is
                // neither a string nor numeric makes getLong throw JSONException.
                Object timestamp = json.get("appAccessExpireDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$appAccessExpireDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$appAccessExpireDate(new Date(json.getLong("appAccessExpireDate")));
                }
            }
        }
        // The documents date follows the same three cases: absent key left alone, JSON null stored
        // as null, and string or number parsed.
        if (json.has("documentsAccessExpireDate")) {
            if (json.isNull("documentsAccessExpireDate")) {
                objProxy.realmSet$documentsAccessExpireDate(null);
            } else {
                Object timestamp = json.get("documentsAccessExpireDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$documentsAccessExpireDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$documentsAccessExpireDate(new Date(json.getLong("documentsAccessExpireDate")));
                }
            }
        }
        // The grid date uses the same string-or-number parse. A negative number here is stored as
        // given, unlike in the stream reader.
        if (json.has("gridAccessExpireDate")) {
            if (json.isNull("gridAccessExpireDate")) {
                objProxy.realmSet$gridAccessExpireDate(null);
            } else {
                Object timestamp = json.get("gridAccessExpireDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$gridAccessExpireDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$gridAccessExpireDate(new Date(json.getLong("gridAccessExpireDate")));
                }
            }
        }
        // The geo-referenced charts date follows the same rules as the other three dates.
        if (json.has("geoRefChartsAccessExpireDate")) {
            if (json.isNull("geoRefChartsAccessExpireDate")) {
                objProxy.realmSet$geoRefChartsAccessExpireDate(null);
            } else {
                Object timestamp = json.get("geoRefChartsAccessExpireDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$geoRefChartsAccessExpireDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$geoRefChartsAccessExpireDate(new Date(json.getLong("geoRefChartsAccessExpireDate")));
                }
            }
        }
        // Existing links are cleared before the array is walked, so the JSON array fully replaces
        // the list. Each element is created or updated in the Realm by the DownloadableDataAccess
        // factory, then appended in array order. A value that is not an array makes getJSONArray
        // throw JSONException.
        if (json.has("navDataAccess")) {
            if (json.isNull("navDataAccess")) {
                objProxy.realmSet$navDataAccess(null);
            } else {
                objProxy.realmGet$navDataAccess().clear();
                JSONArray array = json.getJSONArray("navDataAccess");
                for (int i = 0; i < array.length(); i++) {
                    DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$navDataAccess().add(item);
                }
            }
        }
        // The mapsAccess array replaces the stored links the same way. An empty array leaves an
        // empty list.
        if (json.has("mapsAccess")) {
            if (json.isNull("mapsAccess")) {
                objProxy.realmSet$mapsAccess(null);
            } else {
                objProxy.realmGet$mapsAccess().clear();
                JSONArray array = json.getJSONArray("mapsAccess");
                for (int i = 0; i < array.length(); i++) {
                    DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mapsAccess().add(item);
                }
            }
        }
        // The airportsAccess array is cleared and refilled in array order. Each element is built
        // through the nested factory with the same update flag.
        if (json.has("airportsAccess")) {
            if (json.isNull("airportsAccess")) {
                objProxy.realmSet$airportsAccess(null);
            } else {
                objProxy.realmGet$airportsAccess().clear();
                JSONArray array = json.getJSONArray("airportsAccess");
                for (int i = 0; i < array.length(); i++) {
                    DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$airportsAccess().add(item);
                }
            }
        }
        // The airportsDistrictAccess array replaces its list. A JSON null clears it through the
        // setter instead.
        if (json.has("airportsDistrictAccess")) {
            if (json.isNull("airportsDistrictAccess")) {
                objProxy.realmSet$airportsDistrictAccess(null);
            } else {
                objProxy.realmGet$airportsDistrictAccess().clear();
                JSONArray array = json.getJSONArray("airportsDistrictAccess");
                for (int i = 0; i < array.length(); i++) {
                    DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$airportsDistrictAccess().add(item);
                }
            }
        }
        // The proceduresAccess array is handled like the other four lists: a null clears it, and
        // an array replaces its contents in order.
        if (json.has("proceduresAccess")) {
            if (json.isNull("proceduresAccess")) {
                objProxy.realmSet$proceduresAccess(null);
            } else {
                objProxy.realmGet$proceduresAccess().clear();
                JSONArray array = json.getJSONArray("proceduresAccess");
                for (int i = 0; i < array.length(); i++) {
                    DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$proceduresAccess().add(item);
                }
            }
        }
        // Returns the managed proxy created above. Every field was written straight to its row.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain Access and copies it into the Realm only
     * at the end. Fields are handled in whatever order the stream presents them. A name that
     * appears twice is applied twice, so the later value wins.
     */
    @SuppressWarnings("cast")
    public static Access createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain Access, not a proxy, so these setters store into its own fields until
        // copyToRealm runs.
        Access obj = new Access();
        final AccessRealmProxyInterface objProxy = (AccessRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("appAccessExpireDate")) {
                // peek picks the branch. NULL is consumed and stored as null. NUMBER is taken as
                // epoch milliseconds. Any other token is read as a string and parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appAccessExpireDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are stored. For example, -1 or -500 is read and
                    // then dropped, leaving the field at its prior value, while 0 is kept as the
                    // epoch itself.
                    if (timestamp > -1) {
                        objProxy.realmSet$appAccessExpireDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$appAccessExpireDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("documentsAccessExpireDate")) {
                // Documents date from the stream follows the same NULL, NUMBER and string cases,
                // including dropping negative numbers.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$documentsAccessExpireDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$documentsAccessExpireDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$documentsAccessExpireDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("gridAccessExpireDate")) {
                // Grid date from the stream follows the same three cases.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$gridAccessExpireDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$gridAccessExpireDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$gridAccessExpireDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("geoRefChartsAccessExpireDate")) {
                // Geo-referenced charts date from the stream follows the same three cases.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$geoRefChartsAccessExpireDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$geoRefChartsAccessExpireDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$geoRefChartsAccessExpireDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("navDataAccess")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$navDataAccess(null);
                } else {
                    // A new unmanaged list is set before the array is read, so an empty JSON array
                    // still yields an empty list rather than null. The loop expects each nested
                    // call to consume one array element.
                    objProxy.realmSet$navDataAccess(new RealmList<DownloadableDataAccess>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$navDataAccess().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mapsAccess")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mapsAccess(null);
                } else {
                    // The mapsAccess array is read element by element into a new list. beginArray
                    // and endArray must pair around the loop, or the reader's position goes out of
                    // step.
                    objProxy.realmSet$mapsAccess(new RealmList<DownloadableDataAccess>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mapsAccess().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("airportsAccess")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$airportsAccess(null);
                } else {
                    // The airportsAccess array is read into a new list in stream order.
                    objProxy.realmSet$airportsAccess(new RealmList<DownloadableDataAccess>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$airportsAccess().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("airportsDistrictAccess")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$airportsDistrictAccess(null);
                } else {
                    // The airportsDistrictAccess array is read into a new list in stream order.
                    objProxy.realmSet$airportsDistrictAccess(new RealmList<DownloadableDataAccess>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$airportsDistrictAccess().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("proceduresAccess")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$proceduresAccess(null);
                } else {
                    // The proceduresAccess array is read into a new list in stream order.
                    objProxy.realmSet$proceduresAccess(new RealmList<DownloadableDataAccess>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$proceduresAccess().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys and their values are skipped whole, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned object is the managed copy, not obj, so callers must use the return value.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is already managed by a Realm at the same path, and throws
     * IllegalArgumentException when it belongs to a Realm on another thread. Otherwise it returns
     * a copy already in the cache or makes one through copy. An object managed by a Realm at a
     * different path on this thread is copied across.
     */
    public static Access copyOrUpdate(Realm realm, Access object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from another thread is
                // rejected even when both Realms share a path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made during this call tree, so a
        // shared object is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Access) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed Access and registers it in the cache before copying any field. Dates
     * pass through the getters and setters. Each non-null list is cleared and refilled, reusing
     * cached copies and sending other elements through
     * DownloadableDataAccessRealmProxy.copyOrUpdate.
     */
    public static Access copy(Realm realm, Access newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Access) cachedRealmObject;
        } else {
            // false means no construction-time values are written, and the empty list excludes
            // nothing. Every field is then set explicitly below.
            Access realmObject = realm.createObjectInternal(Access.class, false, Collections.<String>emptyList());
            // This must happen before the list loops. Moving it later would let a reference back
            // to newObject, reached while copying elements, make a second copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            AccessRealmProxyInterface realmObjectSource = (AccessRealmProxyInterface) newObject;
            AccessRealmProxyInterface realmObjectCopy = (AccessRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$appAccessExpireDate(realmObjectSource.realmGet$appAccessExpireDate());
            realmObjectCopy.realmSet$documentsAccessExpireDate(realmObjectSource.realmGet$documentsAccessExpireDate());
            realmObjectCopy.realmSet$gridAccessExpireDate(realmObjectSource.realmGet$gridAccessExpireDate());
            realmObjectCopy.realmSet$geoRefChartsAccessExpireDate(realmObjectSource.realmGet$geoRefChartsAccessExpireDate());

            // A null source list is skipped, leaving the copy's list as created. A non-null one
            // replaces the copy's contents entirely, in source order.
            RealmList<DownloadableDataAccess> navDataAccessList = realmObjectSource.realmGet$navDataAccess();
            if (navDataAccessList != null) {
                RealmList<DownloadableDataAccess> navDataAccessRealmList = realmObjectCopy.realmGet$navDataAccess();
                navDataAccessRealmList.clear();
                for (int i = 0; i < navDataAccessList.size(); i++) {
                    DownloadableDataAccess navDataAccessItem = navDataAccessList.get(i);
                    // Elements already copied earlier in this call tree are linked again instead
                    // of being copied a second time.
                    DownloadableDataAccess cachenavDataAccess = (DownloadableDataAccess) cache.get(navDataAccessItem);
                    if (cachenavDataAccess != null) {
                        navDataAccessRealmList.add(cachenavDataAccess);
                    } else {
                        navDataAccessRealmList.add(DownloadableDataAccessRealmProxy.copyOrUpdate(realm, navDataAccessItem, update, cache));
                    }
                }
            }

            // mapsAccess is copied the same way: clear, then add either the cached copy or a fresh
            // copyOrUpdate result.
            RealmList<DownloadableDataAccess> mapsAccessList = realmObjectSource.realmGet$mapsAccess();
            if (mapsAccessList != null) {
                RealmList<DownloadableDataAccess> mapsAccessRealmList = realmObjectCopy.realmGet$mapsAccess();
                mapsAccessRealmList.clear();
                for (int i = 0; i < mapsAccessList.size(); i++) {
                    DownloadableDataAccess mapsAccessItem = mapsAccessList.get(i);
                    DownloadableDataAccess cachemapsAccess = (DownloadableDataAccess) cache.get(mapsAccessItem);
                    if (cachemapsAccess != null) {
                        mapsAccessRealmList.add(cachemapsAccess);
                    } else {
                        mapsAccessRealmList.add(DownloadableDataAccessRealmProxy.copyOrUpdate(realm, mapsAccessItem, update, cache));
                    }
                }
            }

            // airportsAccess is copied with the same cache-first rule, so one element shared by
            // two lists becomes a single managed row.
            RealmList<DownloadableDataAccess> airportsAccessList = realmObjectSource.realmGet$airportsAccess();
            if (airportsAccessList != null) {
                RealmList<DownloadableDataAccess> airportsAccessRealmList = realmObjectCopy.realmGet$airportsAccess();
                airportsAccessRealmList.clear();
                for (int i = 0; i < airportsAccessList.size(); i++) {
                    DownloadableDataAccess airportsAccessItem = airportsAccessList.get(i);
                    DownloadableDataAccess cacheairportsAccess = (DownloadableDataAccess) cache.get(airportsAccessItem);
                    if (cacheairportsAccess != null) {
                        airportsAccessRealmList.add(cacheairportsAccess);
                    } else {
                        airportsAccessRealmList.add(DownloadableDataAccessRealmProxy.copyOrUpdate(realm, airportsAccessItem, update, cache));
                    }
                }
            }

            // airportsDistrictAccess is copied with the same cache-first rule.
            RealmList<DownloadableDataAccess> airportsDistrictAccessList = realmObjectSource.realmGet$airportsDistrictAccess();
            if (airportsDistrictAccessList != null) {
                RealmList<DownloadableDataAccess> airportsDistrictAccessRealmList = realmObjectCopy.realmGet$airportsDistrictAccess();
                airportsDistrictAccessRealmList.clear();
                for (int i = 0; i < airportsDistrictAccessList.size(); i++) {
                    DownloadableDataAccess airportsDistrictAccessItem = airportsDistrictAccessList.get(i);
                    DownloadableDataAccess cacheairportsDistrictAccess = (DownloadableDataAccess) cache.get(airportsDistrictAccessItem);
                    if (cacheairportsDistrictAccess != null) {
                        airportsDistrictAccessRealmList.add(cacheairportsDistrictAccess);
                    } else {
                        airportsDistrictAccessRealmList.add(DownloadableDataAccessRealmProxy.copyOrUpdate(realm, airportsDistrictAccessItem, update, cache));
                    }
                }
            }

            // proceduresAccess is copied with the same cache-first rule and source order.
            RealmList<DownloadableDataAccess> proceduresAccessList = realmObjectSource.realmGet$proceduresAccess();
            if (proceduresAccessList != null) {
                RealmList<DownloadableDataAccess> proceduresAccessRealmList = realmObjectCopy.realmGet$proceduresAccess();
                proceduresAccessRealmList.clear();
                for (int i = 0; i < proceduresAccessList.size(); i++) {
                    DownloadableDataAccess proceduresAccessItem = proceduresAccessList.get(i);
                    DownloadableDataAccess cacheproceduresAccess = (DownloadableDataAccess) cache.get(proceduresAccessItem);
                    if (cacheproceduresAccess != null) {
                        proceduresAccessRealmList.add(cacheproceduresAccess);
                    } else {
                        proceduresAccessRealmList.add(DownloadableDataAccessRealmProxy.copyOrUpdate(realm, proceduresAccessItem, update, cache));
                    }
                }
            }

            // Returns the managed copy, which is also the value now stored in the cache for
            // newObject.
            return realmObject;
        }
    }

    /**
     * Writes one object directly into the table through native calls and returns its row key. An
     * object already managed by a Realm at the same path is not written again, and its existing
     * row index is returned. Null dates are skipped, leaving the new row's default. Each non-null
     * list is appended to, with nested elements inserted recursively unless the cache already
     * holds their keys.
     */
    public static long insert(Realm realm, Access object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column info are looked up on every call to this
        // single-object form.
        Table table = realm.getTable(Access.class);
        long tableNativePtr = table.getNativePtr();
        AccessColumnInfo columnInfo = (AccessColumnInfo) realm.getSchema().getColumnInfo(Access.class);
        // The new row key goes into the cache before any field is written, so a nested element
        // that refers back to this object resolves to this key instead of inserting it again.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        java.util.Date realmGet$appAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$appAccessExpireDate();
        if (realmGet$appAccessExpireDate != null) {
            // The date is stored as its getTime milliseconds. For example, a Date at 1000 ms
            // stores 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.appAccessExpireDateIndex, objKey, realmGet$appAccessExpireDate.getTime(), false);
        }
        java.util.Date realmGet$documentsAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$documentsAccessExpireDate();
        if (realmGet$documentsAccessExpireDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.documentsAccessExpireDateIndex, objKey, realmGet$documentsAccessExpireDate.getTime(), false);
        }
        java.util.Date realmGet$gridAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$gridAccessExpireDate();
        if (realmGet$gridAccessExpireDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.gridAccessExpireDateIndex, objKey, realmGet$gridAccessExpireDate.getTime(), false);
        }
        java.util.Date realmGet$geoRefChartsAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$geoRefChartsAccessExpireDate();
        if (realmGet$geoRefChartsAccessExpireDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.geoRefChartsAccessExpireDateIndex, objKey, realmGet$geoRefChartsAccessExpireDate.getTime(), false);
        }

        RealmList<DownloadableDataAccess> realmGet$navDataAccess = ((AccessRealmProxyInterface) object).realmGet$navDataAccess();
        if (realmGet$navDataAccess != null) {
            // The OsList is bound to the new row's column, so each addRow appends a link to the
            // element's row key in source order.
            OsList navDataAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.navDataAccessIndex);
            for (DownloadableDataAccess navDataAccessItem : realmGet$navDataAccess) {
                // cache.get gives the key of an element already inserted in this call tree.
                // Otherwise the nested insert creates the element and records its key.
                Long cacheItemIndexnavDataAccess = cache.get(navDataAccessItem);
                if (cacheItemIndexnavDataAccess == null) {
                    cacheItemIndexnavDataAccess = DownloadableDataAccessRealmProxy.insert(realm, navDataAccessItem, cache);
                }
                navDataAccessOsList.addRow(cacheItemIndexnavDataAccess);
            }
        }

        // mapsAccess links are appended the same way, reusing cached keys where present.
        RealmList<DownloadableDataAccess> realmGet$mapsAccess = ((AccessRealmProxyInterface) object).realmGet$mapsAccess();
        if (realmGet$mapsAccess != null) {
            OsList mapsAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mapsAccessIndex);
            for (DownloadableDataAccess mapsAccessItem : realmGet$mapsAccess) {
                Long cacheItemIndexmapsAccess = cache.get(mapsAccessItem);
                if (cacheItemIndexmapsAccess == null) {
                    cacheItemIndexmapsAccess = DownloadableDataAccessRealmProxy.insert(realm, mapsAccessItem, cache);
                }
                mapsAccessOsList.addRow(cacheItemIndexmapsAccess);
            }
        }

        // airportsAccess links are appended with the same cache-or-insert rule.
        RealmList<DownloadableDataAccess> realmGet$airportsAccess = ((AccessRealmProxyInterface) object).realmGet$airportsAccess();
        if (realmGet$airportsAccess != null) {
            OsList airportsAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.airportsAccessIndex);
            for (DownloadableDataAccess airportsAccessItem : realmGet$airportsAccess) {
                Long cacheItemIndexairportsAccess = cache.get(airportsAccessItem);
                if (cacheItemIndexairportsAccess == null) {
                    cacheItemIndexairportsAccess = DownloadableDataAccessRealmProxy.insert(realm, airportsAccessItem, cache);
                }
                airportsAccessOsList.addRow(cacheItemIndexairportsAccess);
            }
        }

        // airportsDistrictAccess links are appended with the same cache-or-insert rule.
        RealmList<DownloadableDataAccess> realmGet$airportsDistrictAccess = ((AccessRealmProxyInterface) object).realmGet$airportsDistrictAccess();
        if (realmGet$airportsDistrictAccess != null) {
            OsList airportsDistrictAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.airportsDistrictAccessIndex);
            for (DownloadableDataAccess airportsDistrictAccessItem : realmGet$airportsDistrictAccess) {
                Long cacheItemIndexairportsDistrictAccess = cache.get(airportsDistrictAccessItem);
                if (cacheItemIndexairportsDistrictAccess == null) {
                    cacheItemIndexairportsDistrictAccess = DownloadableDataAccessRealmProxy.insert(realm, airportsDistrictAccessItem, cache);
                }
                airportsDistrictAccessOsList.addRow(cacheItemIndexairportsDistrictAccess);
            }
        }

        // proceduresAccess links are appended with the same cache-or-insert rule.
        RealmList<DownloadableDataAccess> realmGet$proceduresAccess = ((AccessRealmProxyInterface) object).realmGet$proceduresAccess();
        if (realmGet$proceduresAccess != null) {
            OsList proceduresAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.proceduresAccessIndex);
            for (DownloadableDataAccess proceduresAccessItem : realmGet$proceduresAccess) {
                Long cacheItemIndexproceduresAccess = cache.get(proceduresAccessItem);
                if (cacheItemIndexproceduresAccess == null) {
                    cacheItemIndexproceduresAccess = DownloadableDataAccessRealmProxy.insert(realm, proceduresAccessItem, cache);
                }
                proceduresAccessOsList.addRow(cacheItemIndexproceduresAccess);
            }
        }

        // Returns the key of the row created above.
        return objKey;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once for all
     * objects. Objects already in the cache are skipped, so a duplicate in the iterator is written
     * once. Objects managed by a Realm at the same path only have their row index recorded. Each
     * element is cast to Access, so the iterator must yield only Access objects.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Access.class);
        long tableNativePtr = table.getNativePtr();
        AccessColumnInfo columnInfo = (AccessColumnInfo) realm.getSchema().getColumnInfo(Access.class);
        while (objects.hasNext()) {
            Access object = (Access) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Recording the existing index lets later list entries that point at this object
                // link to its row.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // From here each object follows the same steps as the single-object insert, writing
            // non-null dates and appending list links.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);

            java.util.Date realmGet$appAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$appAccessExpireDate();
            if (realmGet$appAccessExpireDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.appAccessExpireDateIndex, objKey, realmGet$appAccessExpireDate.getTime(), false);
            }
            java.util.Date realmGet$documentsAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$documentsAccessExpireDate();
            if (realmGet$documentsAccessExpireDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.documentsAccessExpireDateIndex, objKey, realmGet$documentsAccessExpireDate.getTime(), false);
            }
            java.util.Date realmGet$gridAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$gridAccessExpireDate();
            if (realmGet$gridAccessExpireDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.gridAccessExpireDateIndex, objKey, realmGet$gridAccessExpireDate.getTime(), false);
            }
            java.util.Date realmGet$geoRefChartsAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$geoRefChartsAccessExpireDate();
            if (realmGet$geoRefChartsAccessExpireDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.geoRefChartsAccessExpireDateIndex, objKey, realmGet$geoRefChartsAccessExpireDate.getTime(), false);
            }

            RealmList<DownloadableDataAccess> realmGet$navDataAccess = ((AccessRealmProxyInterface) object).realmGet$navDataAccess();
            // A null list adds nothing. An empty one creates the OsList but adds no links.
            if (realmGet$navDataAccess != null) {
                OsList navDataAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.navDataAccessIndex);
                for (DownloadableDataAccess navDataAccessItem : realmGet$navDataAccess) {
                    Long cacheItemIndexnavDataAccess = cache.get(navDataAccessItem);
                    if (cacheItemIndexnavDataAccess == null) {
                        cacheItemIndexnavDataAccess = DownloadableDataAccessRealmProxy.insert(realm, navDataAccessItem, cache);
                    }
                    navDataAccessOsList.addRow(cacheItemIndexnavDataAccess);
                }
            }

            RealmList<DownloadableDataAccess> realmGet$mapsAccess = ((AccessRealmProxyInterface) object).realmGet$mapsAccess();
            if (realmGet$mapsAccess != null) {
                OsList mapsAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mapsAccessIndex);
                for (DownloadableDataAccess mapsAccessItem : realmGet$mapsAccess) {
                    Long cacheItemIndexmapsAccess = cache.get(mapsAccessItem);
                    if (cacheItemIndexmapsAccess == null) {
                        cacheItemIndexmapsAccess = DownloadableDataAccessRealmProxy.insert(realm, mapsAccessItem, cache);
                    }
                    mapsAccessOsList.addRow(cacheItemIndexmapsAccess);
                }
            }

            RealmList<DownloadableDataAccess> realmGet$airportsAccess = ((AccessRealmProxyInterface) object).realmGet$airportsAccess();
            if (realmGet$airportsAccess != null) {
                OsList airportsAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.airportsAccessIndex);
                for (DownloadableDataAccess airportsAccessItem : realmGet$airportsAccess) {
                    Long cacheItemIndexairportsAccess = cache.get(airportsAccessItem);
                    if (cacheItemIndexairportsAccess == null) {
                        cacheItemIndexairportsAccess = DownloadableDataAccessRealmProxy.insert(realm, airportsAccessItem, cache);
                    }
                    airportsAccessOsList.addRow(cacheItemIndexairportsAccess);
                }
            }

            RealmList<DownloadableDataAccess> realmGet$airportsDistrictAccess = ((AccessRealmProxyInterface) object).realmGet$airportsDistrictAccess();
            if (realmGet$airportsDistrictAccess != null) {
                OsList airportsDistrictAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.airportsDistrictAccessIndex);
                for (DownloadableDataAccess airportsDistrictAccessItem : realmGet$airportsDistrictAccess) {
                    Long cacheItemIndexairportsDistrictAccess = cache.get(airportsDistrictAccessItem);
                    if (cacheItemIndexairportsDistrictAccess == null) {
                        cacheItemIndexairportsDistrictAccess = DownloadableDataAccessRealmProxy.insert(realm, airportsDistrictAccessItem, cache);
                    }
                    airportsDistrictAccessOsList.addRow(cacheItemIndexairportsDistrictAccess);
                }
            }

            RealmList<DownloadableDataAccess> realmGet$proceduresAccess = ((AccessRealmProxyInterface) object).realmGet$proceduresAccess();
            if (realmGet$proceduresAccess != null) {
                OsList proceduresAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.proceduresAccessIndex);
                for (DownloadableDataAccess proceduresAccessItem : realmGet$proceduresAccess) {
                    Long cacheItemIndexproceduresAccess = cache.get(proceduresAccessItem);
                    if (cacheItemIndexproceduresAccess == null) {
                        cacheItemIndexproceduresAccess = DownloadableDataAccessRealmProxy.insert(realm, proceduresAccessItem, cache);
                    }
                    proceduresAccessOsList.addRow(cacheItemIndexproceduresAccess);
                }
            }

        }
    }

    /**
     * Like insert, but null dates are written explicitly with nativeSetNull, and each list is
     * reconciled with the row's current list instead of only appended to. Nested elements go
     * through DownloadableDataAccessRealmProxy.insertOrUpdate. An object already managed by a
     * Realm at the same path returns its row index without any write.
     */
    public static long insertOrUpdate(Realm realm, Access object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Access.class);
        long tableNativePtr = table.getNativePtr();
        AccessColumnInfo columnInfo = (AccessColumnInfo) realm.getSchema().getColumnInfo(Access.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        java.util.Date realmGet$appAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$appAccessExpireDate();
        if (realmGet$appAccessExpireDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.appAccessExpireDateIndex, objKey, realmGet$appAccessExpireDate.getTime(), false);
        } else {
            // Writing null explicitly means a null source date always ends up null in the row,
            // instead of being left untouched as in insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.appAccessExpireDateIndex, objKey, false);
        }
        java.util.Date realmGet$documentsAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$documentsAccessExpireDate();
        if (realmGet$documentsAccessExpireDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.documentsAccessExpireDateIndex, objKey, realmGet$documentsAccessExpireDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.documentsAccessExpireDateIndex, objKey, false);
        }
        java.util.Date realmGet$gridAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$gridAccessExpireDate();
        if (realmGet$gridAccessExpireDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.gridAccessExpireDateIndex, objKey, realmGet$gridAccessExpireDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gridAccessExpireDateIndex, objKey, false);
        }
        java.util.Date realmGet$geoRefChartsAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$geoRefChartsAccessExpireDate();
        if (realmGet$geoRefChartsAccessExpireDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.geoRefChartsAccessExpireDateIndex, objKey, realmGet$geoRefChartsAccessExpireDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.geoRefChartsAccessExpireDateIndex, objKey, false);
        }

        // The OsList is created before the source list is read so its current size can be
        // compared. Matching sizes reuse the slots, and anything else rebuilds the list.
        OsList navDataAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.navDataAccessIndex);
        RealmList<DownloadableDataAccess> realmGet$navDataAccess = ((AccessRealmProxyInterface) object).realmGet$navDataAccess();
        if (realmGet$navDataAccess != null && realmGet$navDataAccess.size() == navDataAccessOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = realmGet$navDataAccess.size();
            for (int i = 0; i < objects; i++) {
                DownloadableDataAccess navDataAccessItem = realmGet$navDataAccess.get(i);
                Long cacheItemIndexnavDataAccess = cache.get(navDataAccessItem);
                if (cacheItemIndexnavDataAccess == null) {
                    cacheItemIndexnavDataAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, navDataAccessItem, cache);
                }
                // setRow replaces the link at position i. For a source of 2 elements and a stored
                // list of 2, slots 0 and 1 are overwritten and the size stays 2.
                navDataAccessOsList.setRow(i, cacheItemIndexnavDataAccess);
            }
        } else {
            // Emptying first means a null source ends with an empty list, and a longer or shorter
            // source ends with exactly its own elements in order.
            navDataAccessOsList.removeAll();
            if (realmGet$navDataAccess != null) {
                for (DownloadableDataAccess navDataAccessItem : realmGet$navDataAccess) {
                    Long cacheItemIndexnavDataAccess = cache.get(navDataAccessItem);
                    if (cacheItemIndexnavDataAccess == null) {
                        cacheItemIndexnavDataAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, navDataAccessItem, cache);
                    }
                    navDataAccessOsList.addRow(cacheItemIndexnavDataAccess);
                }
            }
        }

        // mapsAccess is reconciled the same way: setRow for equal sizes, otherwise removeAll then
        // addRow.
        OsList mapsAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mapsAccessIndex);
        RealmList<DownloadableDataAccess> realmGet$mapsAccess = ((AccessRealmProxyInterface) object).realmGet$mapsAccess();
        if (realmGet$mapsAccess != null && realmGet$mapsAccess.size() == mapsAccessOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = realmGet$mapsAccess.size();
            for (int i = 0; i < objects; i++) {
                DownloadableDataAccess mapsAccessItem = realmGet$mapsAccess.get(i);
                Long cacheItemIndexmapsAccess = cache.get(mapsAccessItem);
                if (cacheItemIndexmapsAccess == null) {
                    cacheItemIndexmapsAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, mapsAccessItem, cache);
                }
                mapsAccessOsList.setRow(i, cacheItemIndexmapsAccess);
            }
        } else {
            mapsAccessOsList.removeAll();
            if (realmGet$mapsAccess != null) {
                for (DownloadableDataAccess mapsAccessItem : realmGet$mapsAccess) {
                    Long cacheItemIndexmapsAccess = cache.get(mapsAccessItem);
                    if (cacheItemIndexmapsAccess == null) {
                        cacheItemIndexmapsAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, mapsAccessItem, cache);
                    }
                    mapsAccessOsList.addRow(cacheItemIndexmapsAccess);
                }
            }
        }

        // airportsAccess is reconciled the same way, with nested elements sent to insertOrUpdate
        // when not cached.
        OsList airportsAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.airportsAccessIndex);
        RealmList<DownloadableDataAccess> realmGet$airportsAccess = ((AccessRealmProxyInterface) object).realmGet$airportsAccess();
        if (realmGet$airportsAccess != null && realmGet$airportsAccess.size() == airportsAccessOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = realmGet$airportsAccess.size();
            for (int i = 0; i < objects; i++) {
                DownloadableDataAccess airportsAccessItem = realmGet$airportsAccess.get(i);
                Long cacheItemIndexairportsAccess = cache.get(airportsAccessItem);
                if (cacheItemIndexairportsAccess == null) {
                    cacheItemIndexairportsAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, airportsAccessItem, cache);
                }
                airportsAccessOsList.setRow(i, cacheItemIndexairportsAccess);
            }
        } else {
            airportsAccessOsList.removeAll();
            if (realmGet$airportsAccess != null) {
                for (DownloadableDataAccess airportsAccessItem : realmGet$airportsAccess) {
                    Long cacheItemIndexairportsAccess = cache.get(airportsAccessItem);
                    if (cacheItemIndexairportsAccess == null) {
                        cacheItemIndexairportsAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, airportsAccessItem, cache);
                    }
                    airportsAccessOsList.addRow(cacheItemIndexairportsAccess);
                }
            }
        }

        // airportsDistrictAccess is reconciled the same way.
        OsList airportsDistrictAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.airportsDistrictAccessIndex);
        RealmList<DownloadableDataAccess> realmGet$airportsDistrictAccess = ((AccessRealmProxyInterface) object).realmGet$airportsDistrictAccess();
        if (realmGet$airportsDistrictAccess != null && realmGet$airportsDistrictAccess.size() == airportsDistrictAccessOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = realmGet$airportsDistrictAccess.size();
            for (int i = 0; i < objects; i++) {
                DownloadableDataAccess airportsDistrictAccessItem = realmGet$airportsDistrictAccess.get(i);
                Long cacheItemIndexairportsDistrictAccess = cache.get(airportsDistrictAccessItem);
                if (cacheItemIndexairportsDistrictAccess == null) {
                    cacheItemIndexairportsDistrictAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, airportsDistrictAccessItem, cache);
                }
                airportsDistrictAccessOsList.setRow(i, cacheItemIndexairportsDistrictAccess);
            }
        } else {
            airportsDistrictAccessOsList.removeAll();
            if (realmGet$airportsDistrictAccess != null) {
                for (DownloadableDataAccess airportsDistrictAccessItem : realmGet$airportsDistrictAccess) {
                    Long cacheItemIndexairportsDistrictAccess = cache.get(airportsDistrictAccessItem);
                    if (cacheItemIndexairportsDistrictAccess == null) {
                        cacheItemIndexairportsDistrictAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, airportsDistrictAccessItem, cache);
                    }
                    airportsDistrictAccessOsList.addRow(cacheItemIndexairportsDistrictAccess);
                }
            }
        }

        // proceduresAccess is reconciled the same way.
        OsList proceduresAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.proceduresAccessIndex);
        RealmList<DownloadableDataAccess> realmGet$proceduresAccess = ((AccessRealmProxyInterface) object).realmGet$proceduresAccess();
        if (realmGet$proceduresAccess != null && realmGet$proceduresAccess.size() == proceduresAccessOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = realmGet$proceduresAccess.size();
            for (int i = 0; i < objects; i++) {
                DownloadableDataAccess proceduresAccessItem = realmGet$proceduresAccess.get(i);
                Long cacheItemIndexproceduresAccess = cache.get(proceduresAccessItem);
                if (cacheItemIndexproceduresAccess == null) {
                    cacheItemIndexproceduresAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, proceduresAccessItem, cache);
                }
                proceduresAccessOsList.setRow(i, cacheItemIndexproceduresAccess);
            }
        } else {
            proceduresAccessOsList.removeAll();
            if (realmGet$proceduresAccess != null) {
                for (DownloadableDataAccess proceduresAccessItem : realmGet$proceduresAccess) {
                    Long cacheItemIndexproceduresAccess = cache.get(proceduresAccessItem);
                    if (cacheItemIndexproceduresAccess == null) {
                        cacheItemIndexproceduresAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, proceduresAccessItem, cache);
                    }
                    proceduresAccessOsList.addRow(cacheItemIndexproceduresAccess);
                }
            }
        }

        // Returns the key of the row created for this object.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same steps for each object. The table, pointer and
     * column info are looked up once, and duplicates in the iterator are handled once through the
     * cache check.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Access.class);
        long tableNativePtr = table.getNativePtr();
        AccessColumnInfo columnInfo = (AccessColumnInfo) realm.getSchema().getColumnInfo(Access.class);
        while (objects.hasNext()) {
            Access object = (Access) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // An object already managed by this Realm only has its index recorded, so later
                // links can point to it. No field is rewritten.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);

            java.util.Date realmGet$appAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$appAccessExpireDate();
            if (realmGet$appAccessExpireDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.appAccessExpireDateIndex, objKey, realmGet$appAccessExpireDate.getTime(), false);
            } else {
                // As in the single-object form, null dates are written as explicit nulls.
                Table.nativeSetNull(tableNativePtr, columnInfo.appAccessExpireDateIndex, objKey, false);
            }
            java.util.Date realmGet$documentsAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$documentsAccessExpireDate();
            if (realmGet$documentsAccessExpireDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.documentsAccessExpireDateIndex, objKey, realmGet$documentsAccessExpireDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.documentsAccessExpireDateIndex, objKey, false);
            }
            java.util.Date realmGet$gridAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$gridAccessExpireDate();
            if (realmGet$gridAccessExpireDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.gridAccessExpireDateIndex, objKey, realmGet$gridAccessExpireDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.gridAccessExpireDateIndex, objKey, false);
            }
            java.util.Date realmGet$geoRefChartsAccessExpireDate = ((AccessRealmProxyInterface) object).realmGet$geoRefChartsAccessExpireDate();
            if (realmGet$geoRefChartsAccessExpireDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.geoRefChartsAccessExpireDateIndex, objKey, realmGet$geoRefChartsAccessExpireDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.geoRefChartsAccessExpireDateIndex, objKey, false);
            }

            OsList navDataAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.navDataAccessIndex);
            RealmList<DownloadableDataAccess> realmGet$navDataAccess = ((AccessRealmProxyInterface) object).realmGet$navDataAccess();
            if (realmGet$navDataAccess != null && realmGet$navDataAccess.size() == navDataAccessOsList.size()) {
                // Same length: overwrite each element in place.
                int objectsCount = realmGet$navDataAccess.size();
                for (int i = 0; i < objectsCount; i++) {
                    DownloadableDataAccess navDataAccessItem = realmGet$navDataAccess.get(i);
                    Long cacheItemIndexnavDataAccess = cache.get(navDataAccessItem);
                    if (cacheItemIndexnavDataAccess == null) {
                        cacheItemIndexnavDataAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, navDataAccessItem, cache);
                    }
                    navDataAccessOsList.setRow(i, cacheItemIndexnavDataAccess);
                }
            } else {
                navDataAccessOsList.removeAll();
                if (realmGet$navDataAccess != null) {
                    for (DownloadableDataAccess navDataAccessItem : realmGet$navDataAccess) {
                        Long cacheItemIndexnavDataAccess = cache.get(navDataAccessItem);
                        if (cacheItemIndexnavDataAccess == null) {
                            cacheItemIndexnavDataAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, navDataAccessItem, cache);
                        }
                        navDataAccessOsList.addRow(cacheItemIndexnavDataAccess);
                    }
                }
            }

            // mapsAccess is reconciled with the same size comparison for each object in the batch.
            OsList mapsAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mapsAccessIndex);
            RealmList<DownloadableDataAccess> realmGet$mapsAccess = ((AccessRealmProxyInterface) object).realmGet$mapsAccess();
            if (realmGet$mapsAccess != null && realmGet$mapsAccess.size() == mapsAccessOsList.size()) {
                // Same length: overwrite each element in place.
                int objectsCount = realmGet$mapsAccess.size();
                for (int i = 0; i < objectsCount; i++) {
                    DownloadableDataAccess mapsAccessItem = realmGet$mapsAccess.get(i);
                    Long cacheItemIndexmapsAccess = cache.get(mapsAccessItem);
                    if (cacheItemIndexmapsAccess == null) {
                        cacheItemIndexmapsAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, mapsAccessItem, cache);
                    }
                    mapsAccessOsList.setRow(i, cacheItemIndexmapsAccess);
                }
            } else {
                mapsAccessOsList.removeAll();
                if (realmGet$mapsAccess != null) {
                    for (DownloadableDataAccess mapsAccessItem : realmGet$mapsAccess) {
                        Long cacheItemIndexmapsAccess = cache.get(mapsAccessItem);
                        if (cacheItemIndexmapsAccess == null) {
                            cacheItemIndexmapsAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, mapsAccessItem, cache);
                        }
                        mapsAccessOsList.addRow(cacheItemIndexmapsAccess);
                    }
                }
            }

            // airportsAccess is reconciled with the same size comparison.
            OsList airportsAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.airportsAccessIndex);
            RealmList<DownloadableDataAccess> realmGet$airportsAccess = ((AccessRealmProxyInterface) object).realmGet$airportsAccess();
            if (realmGet$airportsAccess != null && realmGet$airportsAccess.size() == airportsAccessOsList.size()) {
                // Same length: overwrite each element in place.
                int objectsCount = realmGet$airportsAccess.size();
                for (int i = 0; i < objectsCount; i++) {
                    DownloadableDataAccess airportsAccessItem = realmGet$airportsAccess.get(i);
                    Long cacheItemIndexairportsAccess = cache.get(airportsAccessItem);
                    if (cacheItemIndexairportsAccess == null) {
                        cacheItemIndexairportsAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, airportsAccessItem, cache);
                    }
                    airportsAccessOsList.setRow(i, cacheItemIndexairportsAccess);
                }
            } else {
                airportsAccessOsList.removeAll();
                if (realmGet$airportsAccess != null) {
                    for (DownloadableDataAccess airportsAccessItem : realmGet$airportsAccess) {
                        Long cacheItemIndexairportsAccess = cache.get(airportsAccessItem);
                        if (cacheItemIndexairportsAccess == null) {
                            cacheItemIndexairportsAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, airportsAccessItem, cache);
                        }
                        airportsAccessOsList.addRow(cacheItemIndexairportsAccess);
                    }
                }
            }

            // airportsDistrictAccess is reconciled with the same size comparison.
            OsList airportsDistrictAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.airportsDistrictAccessIndex);
            RealmList<DownloadableDataAccess> realmGet$airportsDistrictAccess = ((AccessRealmProxyInterface) object).realmGet$airportsDistrictAccess();
            if (realmGet$airportsDistrictAccess != null && realmGet$airportsDistrictAccess.size() == airportsDistrictAccessOsList.size()) {
                // Same length: overwrite each element in place.
                int objectsCount = realmGet$airportsDistrictAccess.size();
                for (int i = 0; i < objectsCount; i++) {
                    DownloadableDataAccess airportsDistrictAccessItem = realmGet$airportsDistrictAccess.get(i);
                    Long cacheItemIndexairportsDistrictAccess = cache.get(airportsDistrictAccessItem);
                    if (cacheItemIndexairportsDistrictAccess == null) {
                        cacheItemIndexairportsDistrictAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, airportsDistrictAccessItem, cache);
                    }
                    airportsDistrictAccessOsList.setRow(i, cacheItemIndexairportsDistrictAccess);
                }
            } else {
                airportsDistrictAccessOsList.removeAll();
                if (realmGet$airportsDistrictAccess != null) {
                    for (DownloadableDataAccess airportsDistrictAccessItem : realmGet$airportsDistrictAccess) {
                        Long cacheItemIndexairportsDistrictAccess = cache.get(airportsDistrictAccessItem);
                        if (cacheItemIndexairportsDistrictAccess == null) {
                            cacheItemIndexairportsDistrictAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, airportsDistrictAccessItem, cache);
                        }
                        airportsDistrictAccessOsList.addRow(cacheItemIndexairportsDistrictAccess);
                    }
                }
            }

            // proceduresAccess is reconciled with the same size comparison.
            OsList proceduresAccessOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.proceduresAccessIndex);
            RealmList<DownloadableDataAccess> realmGet$proceduresAccess = ((AccessRealmProxyInterface) object).realmGet$proceduresAccess();
            if (realmGet$proceduresAccess != null && realmGet$proceduresAccess.size() == proceduresAccessOsList.size()) {
                // Same length: overwrite each element in place.
                int objectsCount = realmGet$proceduresAccess.size();
                for (int i = 0; i < objectsCount; i++) {
                    DownloadableDataAccess proceduresAccessItem = realmGet$proceduresAccess.get(i);
                    Long cacheItemIndexproceduresAccess = cache.get(proceduresAccessItem);
                    if (cacheItemIndexproceduresAccess == null) {
                        cacheItemIndexproceduresAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, proceduresAccessItem, cache);
                    }
                    proceduresAccessOsList.setRow(i, cacheItemIndexproceduresAccess);
                }
            } else {
                proceduresAccessOsList.removeAll();
                if (realmGet$proceduresAccess != null) {
                    for (DownloadableDataAccess proceduresAccessItem : realmGet$proceduresAccess) {
                        Long cacheItemIndexproceduresAccess = cache.get(proceduresAccessItem);
                        if (cacheItemIndexproceduresAccess == null) {
                            cacheItemIndexproceduresAccess = DownloadableDataAccessRealmProxy.insertOrUpdate(realm, proceduresAccessItem, cache);
                        }
                        proceduresAccessOsList.addRow(cacheItemIndexproceduresAccess);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of an Access, following links no deeper than maxDepth. A call with
     * currentDepth above maxDepth, or with a null object, returns null. At currentDepth equal to
     * maxDepth the four dates are copied but all five lists are set to null. Below that, each list
     * is copied element by element at depth currentDepth + 1. For example, with maxDepth 0 the
     * result carries dates only.
     */
    public static Access createDetachedCopy(Access realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Access unmanagedObject;
        // On the first visit a new object is cached with the current depth before any field is
        // filled, so a cycle back to this source returns it instead of recursing.
        if (cachedObject == null) {
            unmanagedObject = new Access();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it wasn't at the correct depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A cached copy made at this depth or shallower is returned as it is. If it was
                // made deeper, say at depth 2 and now reached at depth 1, the same instance is
                // refilled and minDepth is lowered to 1, so its links are copied further down.
                return (Access)cachedObject.object;
            }
            unmanagedObject = (Access) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        AccessRealmProxyInterface unmanagedCopy = (AccessRealmProxyInterface) unmanagedObject;
        AccessRealmProxyInterface realmSource = (AccessRealmProxyInterface) realmObject;

        // Deep copy of appAccessExpireDate
        unmanagedCopy.realmSet$appAccessExpireDate(realmSource.realmGet$appAccessExpireDate());

        // Deep copy of documentsAccessExpireDate
        unmanagedCopy.realmSet$documentsAccessExpireDate(realmSource.realmGet$documentsAccessExpireDate());

        // Deep copy of gridAccessExpireDate
        unmanagedCopy.realmSet$gridAccessExpireDate(realmSource.realmGet$gridAccessExpireDate());

        // Deep copy of geoRefChartsAccessExpireDate
        unmanagedCopy.realmSet$geoRefChartsAccessExpireDate(realmSource.realmGet$geoRefChartsAccessExpireDate());

        // Deep copy of navDataAccess
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, so a caller can
            // tell a truncated link from an empty one.
            unmanagedCopy.realmSet$navDataAccess(null);
        } else {
            // For a source of this proxy type, the getter above builds the wrapper on demand
            // rather than returning null.
            RealmList<DownloadableDataAccess> managednavDataAccessList = realmSource.realmGet$navDataAccess();
            RealmList<DownloadableDataAccess> unmanagednavDataAccessList = new RealmList<DownloadableDataAccess>();
            unmanagedCopy.realmSet$navDataAccess(unmanagednavDataAccessList);
            // nextDepth never exceeds maxDepth here, because this branch runs only when
            // currentDepth is below maxDepth. The nested copy therefore copies each element
            // instead of returning null for depth.
            int nextDepth = currentDepth + 1;
            int size = managednavDataAccessList.size();
            for (int i = 0; i < size; i++) {
                DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createDetachedCopy(managednavDataAccessList.get(i), nextDepth, maxDepth, cache);
                unmanagednavDataAccessList.add(item);
            }
        }

        // Deep copy of mapsAccess
        if (currentDepth == maxDepth) {
            // mapsAccess is cut to null at the depth limit and copied element by element below it.
            unmanagedCopy.realmSet$mapsAccess(null);
        } else {
            RealmList<DownloadableDataAccess> managedmapsAccessList = realmSource.realmGet$mapsAccess();
            RealmList<DownloadableDataAccess> unmanagedmapsAccessList = new RealmList<DownloadableDataAccess>();
            unmanagedCopy.realmSet$mapsAccess(unmanagedmapsAccessList);
            int nextDepth = currentDepth + 1;
            int size = managedmapsAccessList.size();
            for (int i = 0; i < size; i++) {
                DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createDetachedCopy(managedmapsAccessList.get(i), nextDepth, maxDepth, cache);
                unmanagedmapsAccessList.add(item);
            }
        }

        // Deep copy of airportsAccess
        if (currentDepth == maxDepth) {
            // airportsAccess follows the same depth rule as the other lists.
            unmanagedCopy.realmSet$airportsAccess(null);
        } else {
            RealmList<DownloadableDataAccess> managedairportsAccessList = realmSource.realmGet$airportsAccess();
            RealmList<DownloadableDataAccess> unmanagedairportsAccessList = new RealmList<DownloadableDataAccess>();
            unmanagedCopy.realmSet$airportsAccess(unmanagedairportsAccessList);
            int nextDepth = currentDepth + 1;
            int size = managedairportsAccessList.size();
            for (int i = 0; i < size; i++) {
                DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createDetachedCopy(managedairportsAccessList.get(i), nextDepth, maxDepth, cache);
                unmanagedairportsAccessList.add(item);
            }
        }

        // Deep copy of airportsDistrictAccess
        if (currentDepth == maxDepth) {
            // airportsDistrictAccess follows the same depth rule.
            unmanagedCopy.realmSet$airportsDistrictAccess(null);
        } else {
            RealmList<DownloadableDataAccess> managedairportsDistrictAccessList = realmSource.realmGet$airportsDistrictAccess();
            RealmList<DownloadableDataAccess> unmanagedairportsDistrictAccessList = new RealmList<DownloadableDataAccess>();
            unmanagedCopy.realmSet$airportsDistrictAccess(unmanagedairportsDistrictAccessList);
            int nextDepth = currentDepth + 1;
            int size = managedairportsDistrictAccessList.size();
            for (int i = 0; i < size; i++) {
                DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createDetachedCopy(managedairportsDistrictAccessList.get(i), nextDepth, maxDepth, cache);
                unmanagedairportsDistrictAccessList.add(item);
            }
        }

        // Deep copy of proceduresAccess
        if (currentDepth == maxDepth) {
            // proceduresAccess follows the same depth rule.
            unmanagedCopy.realmSet$proceduresAccess(null);
        } else {
            RealmList<DownloadableDataAccess> managedproceduresAccessList = realmSource.realmGet$proceduresAccess();
            RealmList<DownloadableDataAccess> unmanagedproceduresAccessList = new RealmList<DownloadableDataAccess>();
            unmanagedCopy.realmSet$proceduresAccess(unmanagedproceduresAccessList);
            int nextDepth = currentDepth + 1;
            int size = managedproceduresAccessList.size();
            for (int i = 0; i < size; i++) {
                DownloadableDataAccess item = DownloadableDataAccessRealmProxy.createDetachedCopy(managedproceduresAccessList.get(i), nextDepth, maxDepth, cache);
                unmanagedproceduresAccessList.add(item);
            }
        }

        // Returns the filled unmanaged object, which is also the one held in the cache for
        // realmObject.
        return unmanagedObject;
    }

    /**
     * Renders each field as {name:value} inside "Access = proxy[...]", with "null" for empty dates
     * and only the size for lists, for example {mapsAccess:RealmList<DownloadableDataAccess>[3]}.
     * An object that is no longer valid returns "Invalid object" without reading the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Access = proxy[");
        stringBuilder.append("{appAccessExpireDate:");
        // The getter is called twice, once for the test and once for the append, and each call
        // checks the Realm again.
        stringBuilder.append(realmGet$appAccessExpireDate() != null ? realmGet$appAccessExpireDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documentsAccessExpireDate:");
        stringBuilder.append(realmGet$documentsAccessExpireDate() != null ? realmGet$documentsAccessExpireDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gridAccessExpireDate:");
        stringBuilder.append(realmGet$gridAccessExpireDate() != null ? realmGet$gridAccessExpireDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geoRefChartsAccessExpireDate:");
        stringBuilder.append(realmGet$geoRefChartsAccessExpireDate() != null ? realmGet$geoRefChartsAccessExpireDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{navDataAccess:");
        stringBuilder.append("RealmList<DownloadableDataAccess>[").append(realmGet$navDataAccess().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapsAccess:");
        stringBuilder.append("RealmList<DownloadableDataAccess>[").append(realmGet$mapsAccess().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{airportsAccess:");
        stringBuilder.append("RealmList<DownloadableDataAccess>[").append(realmGet$airportsAccess().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{airportsDistrictAccess:");
        stringBuilder.append("RealmList<DownloadableDataAccess>[").append(realmGet$airportsDistrictAccess().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{proceduresAccess:");
        stringBuilder.append("RealmList<DownloadableDataAccess>[").append(realmGet$proceduresAccess().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext. The copy and insert helpers read the
     * Realm and the row index through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, so two proxies for the same row hash
     * alike. With rowIndex 5 the high 32 bits are zero, so the last step adds 5 to 31 times the
     * running result. The hash follows the current row index.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when both objects are exactly this class and share the Realm path, table name and
     * row index. These are the same values hashCode uses, so equal proxies hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccessRealmProxy aAccess = (AccessRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAccess.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAccess.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aAccess.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the name the schema uses for this table, the same string passed to the schema
     * builder and to getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Access";
    }
}
