/*
 * Maps the FlightTransition model onto a Realm table that has a string column, transitionId, and a
 * list column of links to TransitionLeg rows. Once realm$injectObjectContext has filled proxyState
 * and columnInfo from the calling thread's BaseRealm.objectContext, the instance accessors read
 * and write that row through the column indexes held in FlightTransitionColumnInfo. The static
 * helpers build the expected schema, create objects from JSON, copy unmanaged objects into a
 * Realm, bulk insert rows and make unmanaged detached copies. The copy, insert and detach helpers
 * take an identity cache and pass it on to TransitionLegRealmProxy, so a leg reached twice is
 * handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.norvino.smartsky.models.procedures.FlightTransition;
import com.norvino.smartsky.models.procedures.TransitionLeg;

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
 * Managed form of FlightTransition: its accessors go to the backing Row instead of Java fields,
 * and equals and hashCode compare Realm path, table name and row index rather than field values.
 */
public class FlightTransitionRealmProxy extends FlightTransition
    implements RealmObjectProxy, FlightTransitionRealmProxyInterface {

  /**
   * Holds the column indexes of the two persisted fields, looked up by name in the schema so that
   * accessors can address columns by number.
   */
  static final class FlightTransitionColumnInfo extends ColumnInfo {
    long transitionIdIndex;
    long transitionLegsIndex;

    FlightTransitionColumnInfo(OsSchemaInfo schemaInfo) {
      // The base class is sized for the two columns registered just below.
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FlightTransition");
      this.transitionIdIndex = addColumnDetails("transitionId", objectSchemaInfo);
      this.transitionLegsIndex = addColumnDetails("transitionLegs", objectSchemaInfo);
    }

    /**
     * Copy constructor: the mutable flag goes to the base class, and copy(src, this) then carries
     * over both indexes.
     */
    FlightTransitionColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new FlightTransitionColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be FlightTransitionColumnInfo instances, or these casts throw
      // ClassCastException.
      final FlightTransitionColumnInfo src = (FlightTransitionColumnInfo) rawSrc;
      final FlightTransitionColumnInfo dst = (FlightTransitionColumnInfo) rawDst;
      dst.transitionIdIndex = src.transitionIdIndex;
      dst.transitionLegsIndex = src.transitionLegsIndex;
    }
  }

  /**
   * Built once when the class loads and returned unchanged by each getExpectedObjectSchemaInfo
   * call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("transitionId");
    fieldNames.add("transitionLegs");
    // Wrapped as unmodifiable so that callers of getFieldNames cannot change the shared list.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Set only in realm$injectObjectContext; every accessor dereferences these without a null check.
   */
  private FlightTransitionColumnInfo columnInfo;
  private ProxyState<FlightTransition> proxyState;
  /**
   * Wrapper over the native link list, made on the first realmGet$transitionLegs call and returned
   * again on later calls.
   */
  private RealmList<TransitionLeg> transitionLegsRealmList;

  /**
   * Ends the construction phase, so setter calls made after this take the normal write path
   * instead of the default-value branch.
   */
  FlightTransitionRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Injection runs once; a second call keeps the existing state.
    if (this.proxyState != null) {
      return;
    }

    // Takes the realm, row, column info, default-value flag and excluded fields from the object
    // context of the calling thread.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (FlightTransitionColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<FlightTransition>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$transitionId() {
    // The Realm is validated before each row read, so a closed or wrong-thread Realm fails here
    // instead of touching the row.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.transitionIdIndex);
  }

  public void realmSet$transitionId(String value) {
    // While the object is still being constructed, the value is written only when default values
    // are accepted, and it goes straight to the table by row index.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.transitionIdIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.transitionIdIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Null clears the column, which the schema declares as not required.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.transitionIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.transitionIdIndex, value);
  }

  @SuppressWarnings("cast")
  public RealmList<TransitionLeg> realmGet$transitionLegs() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (transitionLegsRealmList != null) {
      return transitionLegsRealmList;
    } else {
      // Binds to this row's link-list column; the RealmList built over it sends its edits to the
      // database, not to a Java copy.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.transitionLegsIndex);
      transitionLegsRealmList = new RealmList<TransitionLeg>(TransitionLeg.class, osList, proxyState.getRealm$realm());
      return transitionLegsRealmList;
    }
  }

  public void realmSet$transitionLegs(RealmList<TransitionLeg> value) {
    // During construction the setter does nothing if default values are refused or transitionLegs
    // is on the exclude list.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("transitionLegs")) {
        return;
      }
      // An unmanaged list is rebuilt with unmanaged items copied into the Realm, while null and
      // managed items are kept. Example: [managed A, unmanaged B, null] becomes [A, copy of B,
      // null].
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<TransitionLeg> original = value;
        value = new RealmList<TransitionLeg>();
        for (TransitionLeg item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.transitionLegsIndex);
    // Null counts as zero elements, so null leaves an empty stored list as it is and clears a
    // non-empty one.
    int objects = (value == null) ? 0 : value.size();
    // Sizes decide the strategy. With 3 stored and 3 given, the three setRow calls keep the list
    // length; with 3 stored and 2 given, removeAll runs and then two addRow calls follow.
    if (objects == osList.size()) {
      // Equal lengths: overwrite each element in place.
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        // Each element is checked before its row index is read; the cast then needs it to be a
        // managed proxy.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @SuppressWarnings("all")
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Sized for two persisted properties and no computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FlightTransition", 2, 0);
    // The three flags say the column is not a primary key, not indexed and not required, so null
    // is a valid value.
    builder.addPersistedProperty("transitionId", RealmFieldType.STRING, false, false, false);
    // A list of links whose targets live in the TransitionLeg table.
    builder.addPersistedLinkProperty("transitionLegs", RealmFieldType.LIST, "TransitionLeg");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Reads the column indexes from the schema passed in; nothing is cached here.
   */
  public static FlightTransitionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new FlightTransitionColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "FlightTransition";
  }

  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  @SuppressWarnings("cast")
  public static FlightTransition createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // When the JSON carries transitionLegs, the field goes on the exclude list, which
    // realmSet$transitionLegs checks during construction so that the default value is skipped and
    // the JSON value below fills the field.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("transitionLegs")) {
      excludeFields.add("transitionLegs");
    }
    FlightTransition obj = realm.createObjectInternal(FlightTransition.class, true, excludeFields);

    final FlightTransitionRealmProxyInterface objProxy = (FlightTransitionRealmProxyInterface) obj;
    // A missing key leaves the field as created, while an explicit JSON null stores null.
    if (json.has("transitionId")) {
      if (json.isNull("transitionId")) {
        objProxy.realmSet$transitionId(null);
      } else {
        objProxy.realmSet$transitionId(json.getString("transitionId"));
      }
    }
    if (json.has("transitionLegs")) {
      if (json.isNull("transitionLegs")) {
        objProxy.realmSet$transitionLegs(null);
      } else {
        // Old contents are dropped first, then each array element is created or updated by
        // TransitionLegRealmProxy with the same update flag. Example: an array of two objects
        // leaves exactly two legs in the list.
        objProxy.realmGet$transitionLegs().clear();
        JSONArray array = json.getJSONArray("transitionLegs");
        for (int i = 0; i < array.length(); i++) {
          TransitionLeg item = TransitionLegRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$transitionLegs().add(item);
        }
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static FlightTransition createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Fills a plain unmanaged object from the stream, and copyToRealm stores it at the end.
    FlightTransition obj = new FlightTransition();
    final FlightTransitionRealmProxyInterface objProxy = (FlightTransitionRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("transitionId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$transitionId(null);
        } else {
          objProxy.realmSet$transitionId(reader.nextString());
        }
      } else if (name.equals("transitionLegs")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$transitionLegs(null);
        } else {
          // Starts a fresh unmanaged list; each element is parsed by TransitionLegRealmProxy from
          // the reader's current position.
          objProxy.realmSet$transitionLegs(new RealmList<TransitionLeg>());
          reader.beginArray();
          while (reader.hasNext()) {
            TransitionLeg item = TransitionLegRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$transitionLegs().add(item);
          }
          reader.endArray();
        }
      } else {
        // Keys that are not recognized are skipped together with their whole value.
        reader.skipValue();
      }
    }
    reader.endObject();
    return realm.copyToRealm(obj);
  }

  public static FlightTransition copyOrUpdate(Realm realm, FlightTransition object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    // An object already managed by a Realm on the same thread and path is returned as it is; one
    // managed on another thread throws; one from another path is copied like an unmanaged object.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A cache hit returns the copy made earlier in the same operation, so an object reached twice
    // yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FlightTransition) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  public static FlightTransition copy(Realm realm, FlightTransition newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FlightTransition) cachedRealmObject;
    } else {
      // rejecting default values
      FlightTransition realmObject = realm.createObjectInternal(FlightTransition.class, false, Collections.<String>emptyList());
      // The copy is registered before any field is copied, so further references to newObject
      // during this copy resolve to this row.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      final FlightTransitionRealmProxyInterface realmObjectSource = (FlightTransitionRealmProxyInterface) newObject;
      final FlightTransitionRealmProxyInterface realmObjectCopy = (FlightTransitionRealmProxyInterface) realmObject;

      realmObjectCopy.realmSet$transitionId(realmObjectSource.realmGet$transitionId());

      RealmList<TransitionLeg> transitionLegsList = realmObjectSource.realmGet$transitionLegs();
      // A null source list leaves the copy's list as created; otherwise the list is cleared and
      // refilled in source order.
      if (transitionLegsList != null) {
        RealmList<TransitionLeg> transitionLegsRealmList = realmObjectCopy.realmGet$transitionLegs();
        transitionLegsRealmList.clear();
        for (int i = 0; i < transitionLegsList.size(); i++) {
          TransitionLeg transitionLegsItem = transitionLegsList.get(i);
          // Legs already copied in this operation are linked again rather than duplicated.
          TransitionLeg cacheTransitionLegs = (TransitionLeg) cache.get(transitionLegsItem);
          if (cacheTransitionLegs != null) {
            transitionLegsRealmList.add(cacheTransitionLegs);
          } else {
            transitionLegsRealmList.add(TransitionLegRealmProxy.copyOrUpdate(realm, transitionLegsItem, update, cache));
          }
        }
      }

      return realmObject;
    }
  }

  /**
   * An object managed by a Realm with the same path just reports its row index. Any other object
   * always gets a new row, with the leg links appended and each uncached leg inserted first.
   */
  public static long insert(Realm realm, FlightTransition object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(FlightTransition.class);
    long tableNativePtr = table.getNativePtr();
    FlightTransitionColumnInfo columnInfo = (FlightTransitionColumnInfo) realm.getSchema().getColumnInfo(FlightTransition.class);
    long rowIndex = OsObject.createRow(table);
    // Cached before the legs are processed, so references back to this object during that work
    // resolve to this row.
    cache.put(object, rowIndex);
    FlightTransitionRealmProxyInterface flightTransitionRealmProxyInterface = (FlightTransitionRealmProxyInterface) object;
    String realmGet$transitionId = flightTransitionRealmProxyInterface.realmGet$transitionId();
    // A null id is not written, so the new row keeps the column's initial value.
    if (realmGet$transitionId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.transitionIdIndex, rowIndex, realmGet$transitionId, false);
    }

    RealmList<TransitionLeg> transitionLegsList = flightTransitionRealmProxyInterface.realmGet$transitionLegs();
    if (transitionLegsList != null) {
      OsList transitionLegsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transitionLegsIndex);
      for (TransitionLeg transitionLegsItem : transitionLegsList) {
        Long cacheItemIndexTransitionLegs = cache.get(transitionLegsItem);
        if (cacheItemIndexTransitionLegs == null) {
          cacheItemIndexTransitionLegs = TransitionLegRealmProxy.insert(realm, transitionLegsItem, cache);
        }
        transitionLegsOsList.addRow(cacheItemIndexTransitionLegs);
      }
    }

    return rowIndex;
  }

  /**
   * The table and column info are fetched once for the whole batch. Objects already in the cache
   * are skipped, so an iterator [a, b, a] creates two rows.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(FlightTransition.class);
    long tableNativePtr = table.getNativePtr();
    FlightTransitionColumnInfo columnInfo = (FlightTransitionColumnInfo) realm.getSchema().getColumnInfo(FlightTransition.class);
    FlightTransition object = null;
    while (objects.hasNext()) {
      object = (FlightTransition) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A managed object from the same Realm path is only recorded with its existing row
            // index.
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        FlightTransitionRealmProxyInterface flightTransitionRealmProxyInterface = (FlightTransitionRealmProxyInterface) object;
        String realmGet$transitionId = flightTransitionRealmProxyInterface.realmGet$transitionId();
        if (realmGet$transitionId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.transitionIdIndex, rowIndex, realmGet$transitionId, false);
        }

        RealmList<TransitionLeg> transitionLegsList = flightTransitionRealmProxyInterface.realmGet$transitionLegs();
        if (transitionLegsList != null) {
          OsList transitionLegsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transitionLegsIndex);
          for (TransitionLeg transitionLegsItem : transitionLegsList) {
            Long cacheItemIndexTransitionLegs = cache.get(transitionLegsItem);
            if (cacheItemIndexTransitionLegs == null) {
              cacheItemIndexTransitionLegs = TransitionLegRealmProxy.insert(realm, transitionLegsItem, cache);
            }
            transitionLegsOsList.addRow(cacheItemIndexTransitionLegs);
          }
        }

      }
    }
  }

  /**
   * Unlike insert, a null id is written as null explicitly, and the leg list is reconciled:
   * overwritten in place when the sizes match, cleared and refilled otherwise.
   */
  public static long insertOrUpdate(Realm realm, FlightTransition object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(FlightTransition.class);
    long tableNativePtr = table.getNativePtr();
    FlightTransitionColumnInfo columnInfo = (FlightTransitionColumnInfo) realm.getSchema().getColumnInfo(FlightTransition.class);
    // A new row is created each time; nothing is looked up by key before writing.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    FlightTransitionRealmProxyInterface flightTransitionRealmProxyInterface = (FlightTransitionRealmProxyInterface) object;
    String realmGet$transitionId = flightTransitionRealmProxyInterface.realmGet$transitionId();
    if (realmGet$transitionId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.transitionIdIndex, rowIndex, realmGet$transitionId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.transitionIdIndex, rowIndex, false);
    }

    OsList transitionLegsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transitionLegsIndex);
    RealmList<TransitionLeg> transitionLegsList = flightTransitionRealmProxyInterface.realmGet$transitionLegs();
    // Example: with no stored links and an empty source list, the in-place loop runs zero times; a
    // null source list always takes the clear branch.
    if (transitionLegsList != null && transitionLegsList.size() == transitionLegsOsList.size()) {
      // Equal lengths: overwrite each element in place.
      int objects = transitionLegsList.size();
      for (int i = 0; i < objects; i++) {
        TransitionLeg transitionLegsItem = transitionLegsList.get(i);
        Long cacheItemIndexTransitionLegs = cache.get(transitionLegsItem);
        if (cacheItemIndexTransitionLegs == null) {
          cacheItemIndexTransitionLegs = TransitionLegRealmProxy.insertOrUpdate(realm, transitionLegsItem, cache);
        }
        transitionLegsOsList.setRow(i, cacheItemIndexTransitionLegs);
      }
    } else {
      transitionLegsOsList.removeAll();
      if (transitionLegsList != null) {
        for (TransitionLeg transitionLegsItem : transitionLegsList) {
          Long cacheItemIndexTransitionLegs = cache.get(transitionLegsItem);
          if (cacheItemIndexTransitionLegs == null) {
            cacheItemIndexTransitionLegs = TransitionLegRealmProxy.insertOrUpdate(realm, transitionLegsItem, cache);
          }
          transitionLegsOsList.addRow(cacheItemIndexTransitionLegs);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate that shares one cache, so duplicates in the iterator and legs
   * shared between objects are written once.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(FlightTransition.class);
    long tableNativePtr = table.getNativePtr();
    FlightTransitionColumnInfo columnInfo = (FlightTransitionColumnInfo) realm.getSchema().getColumnInfo(FlightTransition.class);
    FlightTransition object = null;
    while (objects.hasNext()) {
      object = (FlightTransition) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        // Each uncached object that is not already in this Realm gets its own new row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        FlightTransitionRealmProxyInterface flightTransitionRealmProxyInterface = (FlightTransitionRealmProxyInterface) object;
        String realmGet$transitionId = flightTransitionRealmProxyInterface.realmGet$transitionId();
        if (realmGet$transitionId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.transitionIdIndex, rowIndex, realmGet$transitionId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.transitionIdIndex, rowIndex, false);
        }

        OsList transitionLegsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transitionLegsIndex);
        RealmList<TransitionLeg> transitionLegsList = flightTransitionRealmProxyInterface.realmGet$transitionLegs();
        // Same size check as the single-object form: overwrite in place on equal sizes, otherwise
        // remove all and append.
        if (transitionLegsList != null && transitionLegsList.size() == transitionLegsOsList.size()) {
          // Equal lengths: overwrite each element in place.
          int objectsCount = transitionLegsList.size();
          for (int i = 0; i < objectsCount; i++) {
            TransitionLeg transitionLegsItem = transitionLegsList.get(i);
            Long cacheItemIndexTransitionLegs = cache.get(transitionLegsItem);
            if (cacheItemIndexTransitionLegs == null) {
              cacheItemIndexTransitionLegs = TransitionLegRealmProxy.insertOrUpdate(realm, transitionLegsItem, cache);
            }
            transitionLegsOsList.setRow(i, cacheItemIndexTransitionLegs);
          }
        } else {
          transitionLegsOsList.removeAll();
          if (transitionLegsList != null) {
            for (TransitionLeg transitionLegsItem : transitionLegsList) {
              Long cacheItemIndexTransitionLegs = cache.get(transitionLegsItem);
              if (cacheItemIndexTransitionLegs == null) {
                cacheItemIndexTransitionLegs = TransitionLegRealmProxy.insertOrUpdate(realm, transitionLegsItem, cache);
              }
              transitionLegsOsList.addRow(cacheItemIndexTransitionLegs);
            }
          }
        }

      }
    }
  }

  /**
   * Builds an unmanaged copy down to maxDepth levels of links, with the cache mapping each managed
   * object to its copy and the shallowest depth at which it was reached.
   */
  public static FlightTransition createDetachedCopy(FlightTransition realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Returns null past the depth limit or for a null source.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    FlightTransition unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new FlightTransition();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Reached at the same or a greater depth than before, so the earlier copy is enough.
        // Example: cached at depth 2 and now reached at depth 1, minDepth becomes 1 and the fields
        // are copied again so the legs go one level deeper.
        return (FlightTransition)cachedObject.object;
      }
      unmanagedObject = (FlightTransition)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    FlightTransitionRealmProxyInterface unmanagedCopy = (FlightTransitionRealmProxyInterface) unmanagedObject;
    FlightTransitionRealmProxyInterface realmSource = (FlightTransitionRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$transitionId(realmSource.realmGet$transitionId());

    // Deep copy of transitionLegs
    if (currentDepth == maxDepth) {
      // At the limit the list is null rather than empty. Example: with maxDepth 0 only
      // transitionId is copied.
      unmanagedCopy.realmSet$transitionLegs(null);
    } else {
      RealmList<TransitionLeg> managedtransitionLegsList = realmSource.realmGet$transitionLegs();
      RealmList<TransitionLeg> unmanagedtransitionLegsList = new RealmList<TransitionLeg>();
      // The list is attached before it is filled; because currentDepth is below maxDepth here,
      // nextDepth never passes the limit.
      unmanagedCopy.realmSet$transitionLegs(unmanagedtransitionLegsList);
      int nextDepth = currentDepth + 1;
      int size = managedtransitionLegsList.size();
      for (int i = 0; i < size; i++) {
        TransitionLeg item = TransitionLegRealmProxy.createDetachedCopy(managedtransitionLegsList.get(i), nextDepth, maxDepth, cache);
        unmanagedtransitionLegsList.add(item);
      }
    }

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // A deleted or closed object prints a fixed text instead of reading its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FlightTransition = proxy[");
    stringBuilder.append("{transitionId:");
    stringBuilder.append(realmGet$transitionId() != null ? realmGet$transitionId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{transitionLegs:");
    // Only the size of the leg list is printed, not its elements.
    stringBuilder.append("RealmList<TransitionLeg>[").append(realmGet$transitionLegs().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Based on row identity, not field values, matching equals.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XOR of its halves; row 5 contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only instances of this exact proxy class can be equal, and then only when Realm path, table
    // name and row index all match, even for two distinct instances.
    if (o == null || getClass() != o.getClass()) return false;
    FlightTransitionRealmProxy aFlightTransition = (FlightTransitionRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aFlightTransition.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aFlightTransition.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getIndex() != aFlightTransition.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
