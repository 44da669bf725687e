/*
 * Routes Realm operations for 51 model classes to static methods on each class's proxy, so Realm
 * can build schemas, create objects, write, copy and import JSON without knowing the model types.
 * MODEL_CLASSES and the if-chain in each routing method must list the same classes. A class
 * missing from a chain falls through to getMissingProxyClassException there. Methods that take a
 * Class argument run checkClass before branching. Methods that take an object work out the model
 * class from it, using the superclass when the object is a proxy. The class holds no mutable
 * state; newInstance only fills the shared object context from BaseRealm and then clears it.
 */
package io.realm;

import android.util.JsonReader;

import com.norvino.smartsky.data.navdata.RealmNavData;
import com.norvino.smartsky.models.LocalState;
import com.norvino.smartsky.models.airfields.AirfieldsFilterSettings;
import com.norvino.smartsky.models.airfields.Airport;
import com.norvino.smartsky.models.airfields.District;
import com.norvino.smartsky.models.airfields.Region;
import com.norvino.smartsky.models.airfields.schemes.Scheme;
import com.norvino.smartsky.models.airfields.schemes.SchemesCollection;
import com.norvino.smartsky.models.airfields.schemes.SimpleFilter;
import com.norvino.smartsky.models.airfields.schemes.StaredSchemesHolder;
import com.norvino.smartsky.models.common.FileSize;
import com.norvino.smartsky.models.geojson.geometry.Coordinates;
import com.norvino.smartsky.models.geojson.geometry.GeoBox;
import com.norvino.smartsky.models.map.MapBox;
import com.norvino.smartsky.models.map.State;
import com.norvino.smartsky.models.map.settings.MapLayersSettings;
import com.norvino.smartsky.models.map.settings.WidgetInfo;
import com.norvino.smartsky.models.map.settings.WidgetsSettings;
import com.norvino.smartsky.models.procedures.AixmLocation;
import com.norvino.smartsky.models.procedures.BaiProcedureDescriptor;
import com.norvino.smartsky.models.procedures.FlightTransition;
import com.norvino.smartsky.models.procedures.ProcedureTimeSlice;
import com.norvino.smartsky.models.procedures.ProcedureWaypoint;
import com.norvino.smartsky.models.procedures.ProcedureWaypointTimeSlice;
import com.norvino.smartsky.models.procedures.ProceduresKit;
import com.norvino.smartsky.models.procedures.ProceduresState;
import com.norvino.smartsky.models.procedures.TrajectorySegment;
import com.norvino.smartsky.models.procedures.TransitionLeg;
import com.norvino.smartsky.models.procedures.TransitionLegTimeSlice;
import com.norvino.smartsky.models.procedures.ValidTime;
import com.norvino.smartsky.models.procedures.utility.TimeSlice;
import com.norvino.smartsky.models.route.Altitude;
import com.norvino.smartsky.models.route.Distance;
import com.norvino.smartsky.models.route.FlightSpeed;
import com.norvino.smartsky.models.route.Route;
import com.norvino.smartsky.models.route.Segment;
import com.norvino.smartsky.models.route.WayPoint;
import com.norvino.smartsky.models.settings.NavigationSettings;
import com.norvino.smartsky.models.track.Track;
import com.norvino.smartsky.models.track.TrackPoint;
import com.norvino.smartsky.models.user.Access;
import com.norvino.smartsky.models.user.Company;
import com.norvino.smartsky.models.user.Credentials;
import com.norvino.smartsky.models.user.Device;
import com.norvino.smartsky.models.user.DownloadableDataAccess;
import com.norvino.smartsky.models.user.SchemeInfo;
import com.norvino.smartsky.models.user.User;
import com.norvino.smartsky.models.user.UserSettings;
import com.norvino.smartsky.models.user.UserSubscription;
import com.norvino.smartsky.models.userwaypoint.UserWaypoint;
import com.norvino.smartsky.models.vectors.layers.VectorLayer;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes Realm operations to the generated proxy of each model class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of model classes this module covers: 51 distinct entries, built once in the
     * static block below. getModelClasses returns this same instance on every call, so it is
     * stored as a read-only view. A class added to the dispatch chains but not here is not
     * reported as part of the module. A class added here but not to a chain ends at
     * getMissingProxyClassException in that method.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 51 is a capacity hint, not a limit. A HashSet asked for 51 rounds its table up to 64
        // buckets with a resize threshold of 64 × 0.75 = 48. Adding the 49th class below therefore
        // grows the table once, to 128 buckets. Membership tests and contents are the same either
        // way.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(51);
        // Insertion order has no meaning here, because HashSet iteration order depends on hashing.
        // Code that walks getModelClasses must not expect ValidTime first. A repeated add would be
        // dropped silently, so the number of distinct classes, not the number of add calls, is
        // what must match the dispatch chains.
        modelClasses.add(ValidTime.class);
        modelClasses.add(TransitionLegTimeSlice.class);
        modelClasses.add(WidgetsSettings.class);
        modelClasses.add(District.class);
        modelClasses.add(Route.class);
        modelClasses.add(WidgetInfo.class);
        modelClasses.add(Company.class);
        modelClasses.add(SimpleFilter.class);
        modelClasses.add(ProceduresKit.class);
        modelClasses.add(Region.class);
        modelClasses.add(UserSettings.class);
        modelClasses.add(GeoBox.class);
        modelClasses.add(ProcedureWaypoint.class);
        modelClasses.add(TransitionLeg.class);
        modelClasses.add(TrackPoint.class);
        modelClasses.add(Credentials.class);
        modelClasses.add(LocalState.class);
        modelClasses.add(NavigationSettings.class);
        modelClasses.add(FlightSpeed.class);
        modelClasses.add(ProcedureWaypointTimeSlice.class);
        modelClasses.add(Track.class);
        modelClasses.add(Coordinates.class);
        modelClasses.add(Distance.class);
        modelClasses.add(Airport.class);
        // This TimeSlice is the one imported from the procedures utility package. It is a separate
        // model from ProcedureTimeSlice, ProcedureWaypointTimeSlice and TransitionLegTimeSlice,
        // each of which has its own entry and its own proxy.
        modelClasses.add(TimeSlice.class);
        modelClasses.add(ProceduresState.class);
        modelClasses.add(AirfieldsFilterSettings.class);
        modelClasses.add(SchemesCollection.class);
        modelClasses.add(FileSize.class);
        modelClasses.add(UserWaypoint.class);
        modelClasses.add(MapLayersSettings.class);
        modelClasses.add(Access.class);
        modelClasses.add(TrajectorySegment.class);
        modelClasses.add(User.class);
        modelClasses.add(VectorLayer.class);
        modelClasses.add(SchemeInfo.class);
        modelClasses.add(DownloadableDataAccess.class);
        // WayPoint, with a capital P, is the route-package class. UserWaypoint and
        // ProcedureWaypoint are separate models with their own entries, so the names must be
        // matched exactly when editing any chain.
        modelClasses.add(WayPoint.class);
        modelClasses.add(ProcedureTimeSlice.class);
        modelClasses.add(Altitude.class);
        modelClasses.add(UserSubscription.class);
        modelClasses.add(FlightTransition.class);
        modelClasses.add(Segment.class);
        modelClasses.add(MapBox.class);
        // State is the map-package State named in the imports. LocalState and ProceduresState are
        // different classes, each registered on its own line, and each routed to its own proxy.
        modelClasses.add(State.class);
        modelClasses.add(Device.class);
        modelClasses.add(Scheme.class);
        modelClasses.add(RealmNavData.class);
        modelClasses.add(StaredSchemesHolder.class);
        modelClasses.add(BaiProcedureDescriptor.class);
        // AixmLocation is the last of the 51 entries, and the same class closes each if-chain
        // below. A new model class has to be appended here and, with its proxy calls, in every
        // routing method and in the schema map.
        modelClasses.add(AixmLocation.class);
        // Only the read-only wrapper is kept. The mutable modelClasses local goes out of scope
        // when the block ends, so the set cannot change after class initialization. Calling add or
        // remove on MODEL_CLASSES throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the expected schema for the whole module: one OsObjectSchemaInfo per model class,
     * taken from the static getExpectedObjectSchemaInfo of that class's proxy. The keys are the
     * same 51 classes as MODEL_CLASSES, in the same order. A class left out here would have no
     * expected schema even though getModelClasses lists it.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is built on each call rather than cached, so a caller that adds or removes
        // entries changes only its own map. The capacity hint of 51 works as in the static block:
        // 64 buckets, with one resize once the 49th entry goes in.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(51);
        // The key and the value must name the same model. Pairing ValidTime.class with another
        // proxy's schema would put that schema under the wrong class with no error here, because
        // put does not check that the two belong together.
        infoMap.put(ValidTime.class, ValidTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TransitionLegTimeSlice.class, TransitionLegTimeSliceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WidgetsSettings.class, WidgetsSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(District.class, DistrictRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Route.class, RouteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WidgetInfo.class, WidgetInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Company.class, CompanyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SimpleFilter.class, SimpleFilterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProceduresKit.class, ProceduresKitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Region.class, RegionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserSettings.class, UserSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GeoBox.class, GeoBoxRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProcedureWaypoint.class, ProcedureWaypointRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TransitionLeg.class, TransitionLegRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TrackPoint.class, TrackPointRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Credentials.class, CredentialsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LocalState.class, LocalStateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NavigationSettings.class, NavigationSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FlightSpeed.class, FlightSpeedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProcedureWaypointTimeSlice.class, ProcedureWaypointTimeSliceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Track.class, TrackRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Coordinates.class, CoordinatesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Distance.class, DistanceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Airport.class, AirportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TimeSlice.class, TimeSliceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProceduresState.class, ProceduresStateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AirfieldsFilterSettings.class, AirfieldsFilterSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SchemesCollection.class, SchemesCollectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FileSize.class, FileSizeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserWaypoint.class, UserWaypointRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MapLayersSettings.class, MapLayersSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Access.class, AccessRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TrajectorySegment.class, TrajectorySegmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(User.class, UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VectorLayer.class, VectorLayerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SchemeInfo.class, SchemeInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DownloadableDataAccess.class, DownloadableDataAccessRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WayPoint.class, WayPointRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProcedureTimeSlice.class, ProcedureTimeSliceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Altitude.class, AltitudeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserSubscription.class, UserSubscriptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FlightTransition.class, FlightTransitionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Segment.class, SegmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MapBox.class, MapBoxRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(State.class, StateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Device.class, DeviceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Scheme.class, SchemeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmNavData.class, RealmNavDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StaredSchemesHolder.class, StaredSchemesHolderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BaiProcedureDescriptor.class, BaiProcedureDescriptorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AixmLocation.class, AixmLocationRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as filled. Nothing checks that it holds 51 entries, so a skipped put
        // shows up only later, as a missing key for that class.
        return infoMap;
    }

    /**
     * Returns the column information for one model class, built by that class's proxy from the
     * given OsSchemaInfo. The proxy receives schemaInfo unchanged; this method only checks the
     * class and chooses the proxy.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class check runs before any comparison, so a class it rejects never reaches the
        // chain. A class it accepts that no branch matches still ends at the throw below.
        checkClass(clazz);

        // Branches compare Class objects with equals and return at the first match. Order does not
        // change the result, since each class appears once, but it sets the cost: ValidTime
        // matches on the first comparison, AixmLocation only on the 51st. Keeping the same order
        // in every method makes it easy to check the chains against one another.
        if (clazz.equals(ValidTime.class)) {
            return ValidTimeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TransitionLegTimeSlice.class)) {
            return TransitionLegTimeSliceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(WidgetsSettings.class)) {
            return WidgetsSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        // The match is on the exact class, so a subclass of District does not match this branch.
        // Only the classes listed in MODEL_CLASSES are routed, each to the proxy named after it.
        if (clazz.equals(District.class)) {
            return DistrictRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Route.class)) {
            return RouteRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(WidgetInfo.class)) {
            return WidgetInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Company.class)) {
            return CompanyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SimpleFilter.class)) {
            return SimpleFilterRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ProceduresKit.class)) {
            return ProceduresKitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Region.class)) {
            return RegionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(UserSettings.class)) {
            return UserSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(GeoBox.class)) {
            return GeoBoxRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ProcedureWaypoint.class)) {
            return ProcedureWaypointRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TransitionLeg.class)) {
            return TransitionLegRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TrackPoint.class)) {
            return TrackPointRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Credentials.class)) {
            return CredentialsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(LocalState.class)) {
            return LocalStateRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(NavigationSettings.class)) {
            return NavigationSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FlightSpeed.class)) {
            return FlightSpeedRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
            return ProcedureWaypointTimeSliceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Track.class)) {
            return TrackRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Coordinates.class)) {
            return CoordinatesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Distance.class)) {
            return DistanceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Airport.class)) {
            return AirportRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TimeSlice.class)) {
            return TimeSliceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ProceduresState.class)) {
            return ProceduresStateRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AirfieldsFilterSettings.class)) {
            return AirfieldsFilterSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SchemesCollection.class)) {
            return SchemesCollectionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FileSize.class)) {
            return FileSizeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(UserWaypoint.class)) {
            return UserWaypointRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MapLayersSettings.class)) {
            return MapLayersSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Access.class)) {
            return AccessRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TrajectorySegment.class)) {
            return TrajectorySegmentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(User.class)) {
            return UserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(VectorLayer.class)) {
            return VectorLayerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SchemeInfo.class)) {
            return SchemeInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DownloadableDataAccess.class)) {
            return DownloadableDataAccessRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(WayPoint.class)) {
            return WayPointRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ProcedureTimeSlice.class)) {
            return ProcedureTimeSliceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Altitude.class)) {
            return AltitudeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(UserSubscription.class)) {
            return UserSubscriptionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FlightTransition.class)) {
            return FlightTransitionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Segment.class)) {
            return SegmentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MapBox.class)) {
            return MapBoxRealmProxy.createColumnInfo(schemaInfo);
        }
        // Each proxy used here is named after its model's simple name and lives in this package,
        // since none of them is imported. Two model classes with the same simple name could
        // therefore not both have a proxy here under this naming.
        if (clazz.equals(State.class)) {
            return StateRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Device.class)) {
            return DeviceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Scheme.class)) {
            return SchemeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmNavData.class)) {
            return RealmNavDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StaredSchemesHolder.class)) {
            return StaredSchemesHolderRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(BaiProcedureDescriptor.class)) {
            return BaiProcedureDescriptorRealmProxy.createColumnInfo(schemaInfo);
        }
        // Last of the 51 branches. A class that passed checkClass but appears nowhere above
        // continues to the throw.
        if (clazz.equals(AixmLocation.class)) {
            return AixmLocationRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached when no branch matched. The helper's result is thrown, so there is no fallback
        // return value for an unmatched class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the persisted field names of one model class, as reported by its proxy's static
     * getFieldNames. Unlike createColumnInfo it needs no schema argument: the list comes from the
     * proxy alone. The class check and the order of branches are the same as in the other
     * Class-taking methods.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // Runs before any comparison, so a rejected class never reaches a proxy.
        checkClass(clazz);

        // The list is returned exactly as the proxy gives it; no copy or wrapping happens here.
        // Whether it may be modified depends on the proxy.
        if (clazz.equals(ValidTime.class)) {
            return ValidTimeRealmProxy.getFieldNames();
        }
        if (clazz.equals(TransitionLegTimeSlice.class)) {
            return TransitionLegTimeSliceRealmProxy.getFieldNames();
        }
        if (clazz.equals(WidgetsSettings.class)) {
            return WidgetsSettingsRealmProxy.getFieldNames();
        }
        if (clazz.equals(District.class)) {
            return DistrictRealmProxy.getFieldNames();
        }
        if (clazz.equals(Route.class)) {
            return RouteRealmProxy.getFieldNames();
        }
        if (clazz.equals(WidgetInfo.class)) {
            return WidgetInfoRealmProxy.getFieldNames();
        }
        if (clazz.equals(Company.class)) {
            return CompanyRealmProxy.getFieldNames();
        }
        if (clazz.equals(SimpleFilter.class)) {
            return SimpleFilterRealmProxy.getFieldNames();
        }
        if (clazz.equals(ProceduresKit.class)) {
            return ProceduresKitRealmProxy.getFieldNames();
        }
        if (clazz.equals(Region.class)) {
            return RegionRealmProxy.getFieldNames();
        }
        if (clazz.equals(UserSettings.class)) {
            return UserSettingsRealmProxy.getFieldNames();
        }
        if (clazz.equals(GeoBox.class)) {
            return GeoBoxRealmProxy.getFieldNames();
        }
        if (clazz.equals(ProcedureWaypoint.class)) {
            return ProcedureWaypointRealmProxy.getFieldNames();
        }
        if (clazz.equals(TransitionLeg.class)) {
            return TransitionLegRealmProxy.getFieldNames();
        }
        if (clazz.equals(TrackPoint.class)) {
            return TrackPointRealmProxy.getFieldNames();
        }
        if (clazz.equals(Credentials.class)) {
            return CredentialsRealmProxy.getFieldNames();
        }
        if (clazz.equals(LocalState.class)) {
            return LocalStateRealmProxy.getFieldNames();
        }
        if (clazz.equals(NavigationSettings.class)) {
            return NavigationSettingsRealmProxy.getFieldNames();
        }
        if (clazz.equals(FlightSpeed.class)) {
            return FlightSpeedRealmProxy.getFieldNames();
        }
        if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
            return ProcedureWaypointTimeSliceRealmProxy.getFieldNames();
        }
        if (clazz.equals(Track.class)) {
            return TrackRealmProxy.getFieldNames();
        }
        if (clazz.equals(Coordinates.class)) {
            return CoordinatesRealmProxy.getFieldNames();
        }
        if (clazz.equals(Distance.class)) {
            return DistanceRealmProxy.getFieldNames();
        }
        if (clazz.equals(Airport.class)) {
            return AirportRealmProxy.getFieldNames();
        }
        if (clazz.equals(TimeSlice.class)) {
            return TimeSliceRealmProxy.getFieldNames();
        }
        if (clazz.equals(ProceduresState.class)) {
            return ProceduresStateRealmProxy.getFieldNames();
        }
        if (clazz.equals(AirfieldsFilterSettings.class)) {
            return AirfieldsFilterSettingsRealmProxy.getFieldNames();
        }
        if (clazz.equals(SchemesCollection.class)) {
            return SchemesCollectionRealmProxy.getFieldNames();
        }
        if (clazz.equals(FileSize.class)) {
            return FileSizeRealmProxy.getFieldNames();
        }
        if (clazz.equals(UserWaypoint.class)) {
            return UserWaypointRealmProxy.getFieldNames();
        }
        if (clazz.equals(MapLayersSettings.class)) {
            return MapLayersSettingsRealmProxy.getFieldNames();
        }
        if (clazz.equals(Access.class)) {
            return AccessRealmProxy.getFieldNames();
        }
        if (clazz.equals(TrajectorySegment.class)) {
            return TrajectorySegmentRealmProxy.getFieldNames();
        }
        if (clazz.equals(User.class)) {
            return UserRealmProxy.getFieldNames();
        }
        if (clazz.equals(VectorLayer.class)) {
            return VectorLayerRealmProxy.getFieldNames();
        }
        if (clazz.equals(SchemeInfo.class)) {
            return SchemeInfoRealmProxy.getFieldNames();
        }
        if (clazz.equals(DownloadableDataAccess.class)) {
            return DownloadableDataAccessRealmProxy.getFieldNames();
        }
        if (clazz.equals(WayPoint.class)) {
            return WayPointRealmProxy.getFieldNames();
        }
        if (clazz.equals(ProcedureTimeSlice.class)) {
            return ProcedureTimeSliceRealmProxy.getFieldNames();
        }
        if (clazz.equals(Altitude.class)) {
            return AltitudeRealmProxy.getFieldNames();
        }
        if (clazz.equals(UserSubscription.class)) {
            return UserSubscriptionRealmProxy.getFieldNames();
        }
        if (clazz.equals(FlightTransition.class)) {
            return FlightTransitionRealmProxy.getFieldNames();
        }
        if (clazz.equals(Segment.class)) {
            return SegmentRealmProxy.getFieldNames();
        }
        if (clazz.equals(MapBox.class)) {
            return MapBoxRealmProxy.getFieldNames();
        }
        if (clazz.equals(State.class)) {
            return StateRealmProxy.getFieldNames();
        }
        if (clazz.equals(Device.class)) {
            return DeviceRealmProxy.getFieldNames();
        }
        if (clazz.equals(Scheme.class)) {
            return SchemeRealmProxy.getFieldNames();
        }
        if (clazz.equals(RealmNavData.class)) {
            return RealmNavDataRealmProxy.getFieldNames();
        }
        if (clazz.equals(StaredSchemesHolder.class)) {
            return StaredSchemesHolderRealmProxy.getFieldNames();
        }
        if (clazz.equals(BaiProcedureDescriptor.class)) {
            return BaiProcedureDescriptorRealmProxy.getFieldNames();
        }
        if (clazz.equals(AixmLocation.class)) {
            return AixmLocationRealmProxy.getFieldNames();
        }
        // An unmatched class gets the same exception as in the other routing methods, so a
        // field-name lookup for an unknown class fails instead of returning an empty list.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the name under which a model class is stored, as given by its proxy's
     * getSimpleClassName. It overrides a base-class hook and only does the routing: class check,
     * match, delegate.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same check as in the other Class-taking methods, run before any name is looked up.
        checkClass(clazz);

        // The name is whatever the proxy returns. Code that needs the stored name should call this
        // method rather than Class.getSimpleName, because only this path goes through the proxy.
        if (clazz.equals(ValidTime.class)) {
            return ValidTimeRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(TransitionLegTimeSlice.class)) {
            return TransitionLegTimeSliceRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(WidgetsSettings.class)) {
            return WidgetsSettingsRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(District.class)) {
            return DistrictRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(Route.class)) {
            return RouteRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(WidgetInfo.class)) {
            return WidgetInfoRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(Company.class)) {
            return CompanyRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(SimpleFilter.class)) {
            return SimpleFilterRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(ProceduresKit.class)) {
            return ProceduresKitRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(Region.class)) {
            return RegionRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(UserSettings.class)) {
            return UserSettingsRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(GeoBox.class)) {
            return GeoBoxRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(ProcedureWaypoint.class)) {
            return ProcedureWaypointRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(TransitionLeg.class)) {
            return TransitionLegRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(TrackPoint.class)) {
            return TrackPointRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(Credentials.class)) {
            return CredentialsRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(LocalState.class)) {
            return LocalStateRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(NavigationSettings.class)) {
            return NavigationSettingsRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(FlightSpeed.class)) {
            return FlightSpeedRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
            return ProcedureWaypointTimeSliceRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(Track.class)) {
            return TrackRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(Coordinates.class)) {
            return CoordinatesRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(Distance.class)) {
            return DistanceRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(Airport.class)) {
            return AirportRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(TimeSlice.class)) {
            return TimeSliceRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(ProceduresState.class)) {
            return ProceduresStateRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(AirfieldsFilterSettings.class)) {
            return AirfieldsFilterSettingsRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(SchemesCollection.class)) {
            return SchemesCollectionRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(FileSize.class)) {
            return FileSizeRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(UserWaypoint.class)) {
            return UserWaypointRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(MapLayersSettings.class)) {
            return MapLayersSettingsRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(Access.class)) {
            return AccessRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(TrajectorySegment.class)) {
            return TrajectorySegmentRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(User.class)) {
            return UserRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(VectorLayer.class)) {
            return VectorLayerRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(SchemeInfo.class)) {
            return SchemeInfoRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(DownloadableDataAccess.class)) {
            return DownloadableDataAccessRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(WayPoint.class)) {
            return WayPointRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(ProcedureTimeSlice.class)) {
            return ProcedureTimeSliceRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(Altitude.class)) {
            return AltitudeRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(UserSubscription.class)) {
            return UserSubscriptionRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(FlightTransition.class)) {
            return FlightTransitionRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(Segment.class)) {
            return SegmentRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(MapBox.class)) {
            return MapBoxRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(State.class)) {
            return StateRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(Device.class)) {
            return DeviceRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(Scheme.class)) {
            return SchemeRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(RealmNavData.class)) {
            return RealmNavDataRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(StaredSchemesHolder.class)) {
            return StaredSchemesHolderRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(BaiProcedureDescriptor.class)) {
            return BaiProcedureDescriptorRealmProxy.getSimpleClassName();
        }
        if (clazz.equals(AixmLocation.class)) {
            return AixmLocationRealmProxy.getSimpleClassName();
        }
        // An unknown class fails here rather than getting a made-up name.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates a proxy object for one row. The realm, row, column info, default-value flag and
     * excluded fields are not passed to the proxy constructor. They are put into the shared
     * RealmObjectContext first, where the no-argument constructor can read them, and the context
     * is cleared in finally on every way out. A caller must not expect the context to still hold
     * these values after the call returns.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The holder comes from BaseRealm.objectContext and is not created here. Values left in it
        // would outlive this call, which is why the finally block below empties it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try covers the set, the class check and every branch. An exception from checkClass,
        // from a proxy constructor or from the missing-class throw still runs the clear.
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here. Passing anything
            // else throws ClassCastException before set runs, and the finally clears the context
            // anyway.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked after the context is filled, so a rejected class also passes through the
            // finally and leaves the context cleared.
            checkClass(clazz);

            // Each branch builds the proxy with new and passes it through clazz.cast. That cast
            // checks at run time that the proxy is an instance of the requested model class. The
            // superclass lookups in copyOrUpdate and createDetachedCopy rely on the same
            // proxy-extends-model relationship.
            if (clazz.equals(ValidTime.class)) {
                // A new proxy object is made on every call and nothing is pooled, so two calls for
                // the same row return two separate objects.
                return clazz.cast(new ValidTimeRealmProxy());
            }
            if (clazz.equals(TransitionLegTimeSlice.class)) {
                return clazz.cast(new TransitionLegTimeSliceRealmProxy());
            }
            if (clazz.equals(WidgetsSettings.class)) {
                return clazz.cast(new WidgetsSettingsRealmProxy());
            }
            if (clazz.equals(District.class)) {
                return clazz.cast(new DistrictRealmProxy());
            }
            if (clazz.equals(Route.class)) {
                return clazz.cast(new RouteRealmProxy());
            }
            if (clazz.equals(WidgetInfo.class)) {
                return clazz.cast(new WidgetInfoRealmProxy());
            }
            if (clazz.equals(Company.class)) {
                return clazz.cast(new CompanyRealmProxy());
            }
            if (clazz.equals(SimpleFilter.class)) {
                return clazz.cast(new SimpleFilterRealmProxy());
            }
            if (clazz.equals(ProceduresKit.class)) {
                return clazz.cast(new ProceduresKitRealmProxy());
            }
            if (clazz.equals(Region.class)) {
                return clazz.cast(new RegionRealmProxy());
            }
            if (clazz.equals(UserSettings.class)) {
                return clazz.cast(new UserSettingsRealmProxy());
            }
            if (clazz.equals(GeoBox.class)) {
                return clazz.cast(new GeoBoxRealmProxy());
            }
            if (clazz.equals(ProcedureWaypoint.class)) {
                return clazz.cast(new ProcedureWaypointRealmProxy());
            }
            if (clazz.equals(TransitionLeg.class)) {
                return clazz.cast(new TransitionLegRealmProxy());
            }
            if (clazz.equals(TrackPoint.class)) {
                return clazz.cast(new TrackPointRealmProxy());
            }
            if (clazz.equals(Credentials.class)) {
                return clazz.cast(new CredentialsRealmProxy());
            }
            if (clazz.equals(LocalState.class)) {
                return clazz.cast(new LocalStateRealmProxy());
            }
            if (clazz.equals(NavigationSettings.class)) {
                return clazz.cast(new NavigationSettingsRealmProxy());
            }
            if (clazz.equals(FlightSpeed.class)) {
                return clazz.cast(new FlightSpeedRealmProxy());
            }
            if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
                return clazz.cast(new ProcedureWaypointTimeSliceRealmProxy());
            }
            if (clazz.equals(Track.class)) {
                return clazz.cast(new TrackRealmProxy());
            }
            if (clazz.equals(Coordinates.class)) {
                return clazz.cast(new CoordinatesRealmProxy());
            }
            if (clazz.equals(Distance.class)) {
                return clazz.cast(new DistanceRealmProxy());
            }
            if (clazz.equals(Airport.class)) {
                return clazz.cast(new AirportRealmProxy());
            }
            if (clazz.equals(TimeSlice.class)) {
                return clazz.cast(new TimeSliceRealmProxy());
            }
            if (clazz.equals(ProceduresState.class)) {
                return clazz.cast(new ProceduresStateRealmProxy());
            }
            if (clazz.equals(AirfieldsFilterSettings.class)) {
                return clazz.cast(new AirfieldsFilterSettingsRealmProxy());
            }
            if (clazz.equals(SchemesCollection.class)) {
                return clazz.cast(new SchemesCollectionRealmProxy());
            }
            if (clazz.equals(FileSize.class)) {
                return clazz.cast(new FileSizeRealmProxy());
            }
            if (clazz.equals(UserWaypoint.class)) {
                return clazz.cast(new UserWaypointRealmProxy());
            }
            if (clazz.equals(MapLayersSettings.class)) {
                return clazz.cast(new MapLayersSettingsRealmProxy());
            }
            if (clazz.equals(Access.class)) {
                return clazz.cast(new AccessRealmProxy());
            }
            if (clazz.equals(TrajectorySegment.class)) {
                return clazz.cast(new TrajectorySegmentRealmProxy());
            }
            if (clazz.equals(User.class)) {
                return clazz.cast(new UserRealmProxy());
            }
            if (clazz.equals(VectorLayer.class)) {
                return clazz.cast(new VectorLayerRealmProxy());
            }
            if (clazz.equals(SchemeInfo.class)) {
                return clazz.cast(new SchemeInfoRealmProxy());
            }
            if (clazz.equals(DownloadableDataAccess.class)) {
                return clazz.cast(new DownloadableDataAccessRealmProxy());
            }
            if (clazz.equals(WayPoint.class)) {
                return clazz.cast(new WayPointRealmProxy());
            }
            if (clazz.equals(ProcedureTimeSlice.class)) {
                return clazz.cast(new ProcedureTimeSliceRealmProxy());
            }
            if (clazz.equals(Altitude.class)) {
                return clazz.cast(new AltitudeRealmProxy());
            }
            if (clazz.equals(UserSubscription.class)) {
                return clazz.cast(new UserSubscriptionRealmProxy());
            }
            if (clazz.equals(FlightTransition.class)) {
                return clazz.cast(new FlightTransitionRealmProxy());
            }
            if (clazz.equals(Segment.class)) {
                return clazz.cast(new SegmentRealmProxy());
            }
            if (clazz.equals(MapBox.class)) {
                return clazz.cast(new MapBoxRealmProxy());
            }
            if (clazz.equals(State.class)) {
                return clazz.cast(new StateRealmProxy());
            }
            if (clazz.equals(Device.class)) {
                return clazz.cast(new DeviceRealmProxy());
            }
            if (clazz.equals(Scheme.class)) {
                return clazz.cast(new SchemeRealmProxy());
            }
            if (clazz.equals(RealmNavData.class)) {
                return clazz.cast(new RealmNavDataRealmProxy());
            }
            if (clazz.equals(StaredSchemesHolder.class)) {
                return clazz.cast(new StaredSchemesHolderRealmProxy());
            }
            if (clazz.equals(BaiProcedureDescriptor.class)) {
                return clazz.cast(new BaiProcedureDescriptorRealmProxy());
            }
            if (clazz.equals(AixmLocation.class)) {
                // Last branch. An unmatched class falls through to the throw, and the context is
                // still cleared.
                return clazz.cast(new AixmLocationRealmProxy());
            }
            // The exception leaves through the finally, so this path clears the context too.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs after the return value is computed, so the proxy has already been constructed
            // while the context was filled. Clearing afterwards keeps this row and realm from
            // being picked up by a later, unrelated construction.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set with no copy, so repeated calls give the same instance and
     * callers cannot add or remove classes.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands an object to its model class's proxy for copying into the realm, with the update flag
     * and cache passed through unchanged. There is no checkClass call: the class is worked out
     * from the object itself, and an object of an unlisted class reaches the missing-proxy
     * exception at the end.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked case: if obj's runtime class is ValidTimeRealmProxy, the RealmObjectProxy test is
        // true and getSuperclass gives ValidTime, so this branch matches. For a plain new
        // ValidTime() the test is false and getClass already gives ValidTime. A subclass of
        // ValidTime that is not a proxy keeps its own class, matches nothing and ends at the
        // throw. A null obj throws NullPointerException at getClass before any branch.
        if (clazz.equals(ValidTime.class)) {
            // The match above guarantees the cast to ValidTime. clazz.cast then retypes the
            // proxy's result as E and throws ClassCastException if it is not a ValidTime.
            return clazz.cast(ValidTimeRealmProxy.copyOrUpdate(realm, (ValidTime) obj, update, cache));
        }
        if (clazz.equals(TransitionLegTimeSlice.class)) {
            return clazz.cast(TransitionLegTimeSliceRealmProxy.copyOrUpdate(realm, (TransitionLegTimeSlice) obj, update, cache));
        }
        if (clazz.equals(WidgetsSettings.class)) {
            return clazz.cast(WidgetsSettingsRealmProxy.copyOrUpdate(realm, (WidgetsSettings) obj, update, cache));
        }
        if (clazz.equals(District.class)) {
            return clazz.cast(DistrictRealmProxy.copyOrUpdate(realm, (District) obj, update, cache));
        }
        if (clazz.equals(Route.class)) {
            return clazz.cast(RouteRealmProxy.copyOrUpdate(realm, (Route) obj, update, cache));
        }
        if (clazz.equals(WidgetInfo.class)) {
            return clazz.cast(WidgetInfoRealmProxy.copyOrUpdate(realm, (WidgetInfo) obj, update, cache));
        }
        if (clazz.equals(Company.class)) {
            return clazz.cast(CompanyRealmProxy.copyOrUpdate(realm, (Company) obj, update, cache));
        }
        if (clazz.equals(SimpleFilter.class)) {
            return clazz.cast(SimpleFilterRealmProxy.copyOrUpdate(realm, (SimpleFilter) obj, update, cache));
        }
        if (clazz.equals(ProceduresKit.class)) {
            return clazz.cast(ProceduresKitRealmProxy.copyOrUpdate(realm, (ProceduresKit) obj, update, cache));
        }
        if (clazz.equals(Region.class)) {
            return clazz.cast(RegionRealmProxy.copyOrUpdate(realm, (Region) obj, update, cache));
        }
        if (clazz.equals(UserSettings.class)) {
            return clazz.cast(UserSettingsRealmProxy.copyOrUpdate(realm, (UserSettings) obj, update, cache));
        }
        if (clazz.equals(GeoBox.class)) {
            return clazz.cast(GeoBoxRealmProxy.copyOrUpdate(realm, (GeoBox) obj, update, cache));
        }
        if (clazz.equals(ProcedureWaypoint.class)) {
            return clazz.cast(ProcedureWaypointRealmProxy.copyOrUpdate(realm, (ProcedureWaypoint) obj, update, cache));
        }
        if (clazz.equals(TransitionLeg.class)) {
            return clazz.cast(TransitionLegRealmProxy.copyOrUpdate(realm, (TransitionLeg) obj, update, cache));
        }
        if (clazz.equals(TrackPoint.class)) {
            return clazz.cast(TrackPointRealmProxy.copyOrUpdate(realm, (TrackPoint) obj, update, cache));
        }
        if (clazz.equals(Credentials.class)) {
            return clazz.cast(CredentialsRealmProxy.copyOrUpdate(realm, (Credentials) obj, update, cache));
        }
        if (clazz.equals(LocalState.class)) {
            return clazz.cast(LocalStateRealmProxy.copyOrUpdate(realm, (LocalState) obj, update, cache));
        }
        if (clazz.equals(NavigationSettings.class)) {
            return clazz.cast(NavigationSettingsRealmProxy.copyOrUpdate(realm, (NavigationSettings) obj, update, cache));
        }
        if (clazz.equals(FlightSpeed.class)) {
            return clazz.cast(FlightSpeedRealmProxy.copyOrUpdate(realm, (FlightSpeed) obj, update, cache));
        }
        if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
            return clazz.cast(ProcedureWaypointTimeSliceRealmProxy.copyOrUpdate(realm, (ProcedureWaypointTimeSlice) obj, update, cache));
        }
        if (clazz.equals(Track.class)) {
            return clazz.cast(TrackRealmProxy.copyOrUpdate(realm, (Track) obj, update, cache));
        }
        if (clazz.equals(Coordinates.class)) {
            return clazz.cast(CoordinatesRealmProxy.copyOrUpdate(realm, (Coordinates) obj, update, cache));
        }
        if (clazz.equals(Distance.class)) {
            return clazz.cast(DistanceRealmProxy.copyOrUpdate(realm, (Distance) obj, update, cache));
        }
        if (clazz.equals(Airport.class)) {
            return clazz.cast(AirportRealmProxy.copyOrUpdate(realm, (Airport) obj, update, cache));
        }
        if (clazz.equals(TimeSlice.class)) {
            return clazz.cast(TimeSliceRealmProxy.copyOrUpdate(realm, (TimeSlice) obj, update, cache));
        }
        if (clazz.equals(ProceduresState.class)) {
            return clazz.cast(ProceduresStateRealmProxy.copyOrUpdate(realm, (ProceduresState) obj, update, cache));
        }
        if (clazz.equals(AirfieldsFilterSettings.class)) {
            return clazz.cast(AirfieldsFilterSettingsRealmProxy.copyOrUpdate(realm, (AirfieldsFilterSettings) obj, update, cache));
        }
        if (clazz.equals(SchemesCollection.class)) {
            return clazz.cast(SchemesCollectionRealmProxy.copyOrUpdate(realm, (SchemesCollection) obj, update, cache));
        }
        if (clazz.equals(FileSize.class)) {
            return clazz.cast(FileSizeRealmProxy.copyOrUpdate(realm, (FileSize) obj, update, cache));
        }
        if (clazz.equals(UserWaypoint.class)) {
            return clazz.cast(UserWaypointRealmProxy.copyOrUpdate(realm, (UserWaypoint) obj, update, cache));
        }
        if (clazz.equals(MapLayersSettings.class)) {
            return clazz.cast(MapLayersSettingsRealmProxy.copyOrUpdate(realm, (MapLayersSettings) obj, update, cache));
        }
        if (clazz.equals(Access.class)) {
            return clazz.cast(AccessRealmProxy.copyOrUpdate(realm, (Access) obj, update, cache));
        }
        if (clazz.equals(TrajectorySegment.class)) {
            return clazz.cast(TrajectorySegmentRealmProxy.copyOrUpdate(realm, (TrajectorySegment) obj, update, cache));
        }
        if (clazz.equals(User.class)) {
            return clazz.cast(UserRealmProxy.copyOrUpdate(realm, (User) obj, update, cache));
        }
        if (clazz.equals(VectorLayer.class)) {
            return clazz.cast(VectorLayerRealmProxy.copyOrUpdate(realm, (VectorLayer) obj, update, cache));
        }
        if (clazz.equals(SchemeInfo.class)) {
            return clazz.cast(SchemeInfoRealmProxy.copyOrUpdate(realm, (SchemeInfo) obj, update, cache));
        }
        if (clazz.equals(DownloadableDataAccess.class)) {
            return clazz.cast(DownloadableDataAccessRealmProxy.copyOrUpdate(realm, (DownloadableDataAccess) obj, update, cache));
        }
        if (clazz.equals(WayPoint.class)) {
            return clazz.cast(WayPointRealmProxy.copyOrUpdate(realm, (WayPoint) obj, update, cache));
        }
        if (clazz.equals(ProcedureTimeSlice.class)) {
            return clazz.cast(ProcedureTimeSliceRealmProxy.copyOrUpdate(realm, (ProcedureTimeSlice) obj, update, cache));
        }
        if (clazz.equals(Altitude.class)) {
            return clazz.cast(AltitudeRealmProxy.copyOrUpdate(realm, (Altitude) obj, update, cache));
        }
        if (clazz.equals(UserSubscription.class)) {
            return clazz.cast(UserSubscriptionRealmProxy.copyOrUpdate(realm, (UserSubscription) obj, update, cache));
        }
        if (clazz.equals(FlightTransition.class)) {
            return clazz.cast(FlightTransitionRealmProxy.copyOrUpdate(realm, (FlightTransition) obj, update, cache));
        }
        if (clazz.equals(Segment.class)) {
            return clazz.cast(SegmentRealmProxy.copyOrUpdate(realm, (Segment) obj, update, cache));
        }
        if (clazz.equals(MapBox.class)) {
            return clazz.cast(MapBoxRealmProxy.copyOrUpdate(realm, (MapBox) obj, update, cache));
        }
        if (clazz.equals(State.class)) {
            return clazz.cast(StateRealmProxy.copyOrUpdate(realm, (State) obj, update, cache));
        }
        if (clazz.equals(Device.class)) {
            return clazz.cast(DeviceRealmProxy.copyOrUpdate(realm, (Device) obj, update, cache));
        }
        if (clazz.equals(Scheme.class)) {
            return clazz.cast(SchemeRealmProxy.copyOrUpdate(realm, (Scheme) obj, update, cache));
        }
        if (clazz.equals(RealmNavData.class)) {
            return clazz.cast(RealmNavDataRealmProxy.copyOrUpdate(realm, (RealmNavData) obj, update, cache));
        }
        if (clazz.equals(StaredSchemesHolder.class)) {
            return clazz.cast(StaredSchemesHolderRealmProxy.copyOrUpdate(realm, (StaredSchemesHolder) obj, update, cache));
        }
        if (clazz.equals(BaiProcedureDescriptor.class)) {
            return clazz.cast(BaiProcedureDescriptorRealmProxy.copyOrUpdate(realm, (BaiProcedureDescriptor) obj, update, cache));
        }
        if (clazz.equals(AixmLocation.class)) {
            return clazz.cast(AixmLocationRealmProxy.copyOrUpdate(realm, (AixmLocation) obj, update, cache));
        }
        // Because this method skips checkClass, this throw is the only check made on the derived
        // class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object through its proxy's insert and passes along the caller's cache, which is
     * keyed by model object and holds Long values. The if-else chain has no return, so either one
     * branch runs or the throw does.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // A null object fails before this chain: instanceof is false for null, and the getClass
        // call above then throws NullPointerException.
        if (clazz.equals(ValidTime.class)) {
            // The caller's cache map is passed through as is, so whatever the proxy records in it
            // stays visible to the caller after this returns.
            ValidTimeRealmProxy.insert(realm, (ValidTime) object, cache);
        } else if (clazz.equals(TransitionLegTimeSlice.class)) {
            TransitionLegTimeSliceRealmProxy.insert(realm, (TransitionLegTimeSlice) object, cache);
        } else if (clazz.equals(WidgetsSettings.class)) {
            WidgetsSettingsRealmProxy.insert(realm, (WidgetsSettings) object, cache);
        } else if (clazz.equals(District.class)) {
            DistrictRealmProxy.insert(realm, (District) object, cache);
        } else if (clazz.equals(Route.class)) {
            RouteRealmProxy.insert(realm, (Route) object, cache);
        } else if (clazz.equals(WidgetInfo.class)) {
            WidgetInfoRealmProxy.insert(realm, (WidgetInfo) object, cache);
        } else if (clazz.equals(Company.class)) {
            CompanyRealmProxy.insert(realm, (Company) object, cache);
        } else if (clazz.equals(SimpleFilter.class)) {
            SimpleFilterRealmProxy.insert(realm, (SimpleFilter) object, cache);
        } else if (clazz.equals(ProceduresKit.class)) {
            ProceduresKitRealmProxy.insert(realm, (ProceduresKit) object, cache);
        } else if (clazz.equals(Region.class)) {
            RegionRealmProxy.insert(realm, (Region) object, cache);
        } else if (clazz.equals(UserSettings.class)) {
            UserSettingsRealmProxy.insert(realm, (UserSettings) object, cache);
        } else if (clazz.equals(GeoBox.class)) {
            GeoBoxRealmProxy.insert(realm, (GeoBox) object, cache);
        } else if (clazz.equals(ProcedureWaypoint.class)) {
            ProcedureWaypointRealmProxy.insert(realm, (ProcedureWaypoint) object, cache);
        } else if (clazz.equals(TransitionLeg.class)) {
            TransitionLegRealmProxy.insert(realm, (TransitionLeg) object, cache);
        } else if (clazz.equals(TrackPoint.class)) {
            TrackPointRealmProxy.insert(realm, (TrackPoint) object, cache);
        } else if (clazz.equals(Credentials.class)) {
            CredentialsRealmProxy.insert(realm, (Credentials) object, cache);
        } else if (clazz.equals(LocalState.class)) {
            LocalStateRealmProxy.insert(realm, (LocalState) object, cache);
        } else if (clazz.equals(NavigationSettings.class)) {
            NavigationSettingsRealmProxy.insert(realm, (NavigationSettings) object, cache);
        } else if (clazz.equals(FlightSpeed.class)) {
            FlightSpeedRealmProxy.insert(realm, (FlightSpeed) object, cache);
        } else if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
            ProcedureWaypointTimeSliceRealmProxy.insert(realm, (ProcedureWaypointTimeSlice) object, cache);
        } else if (clazz.equals(Track.class)) {
            TrackRealmProxy.insert(realm, (Track) object, cache);
        } else if (clazz.equals(Coordinates.class)) {
            CoordinatesRealmProxy.insert(realm, (Coordinates) object, cache);
        } else if (clazz.equals(Distance.class)) {
            DistanceRealmProxy.insert(realm, (Distance) object, cache);
        } else if (clazz.equals(Airport.class)) {
            AirportRealmProxy.insert(realm, (Airport) object, cache);
        } else if (clazz.equals(TimeSlice.class)) {
            TimeSliceRealmProxy.insert(realm, (TimeSlice) object, cache);
        } else if (clazz.equals(ProceduresState.class)) {
            ProceduresStateRealmProxy.insert(realm, (ProceduresState) object, cache);
        } else if (clazz.equals(AirfieldsFilterSettings.class)) {
            AirfieldsFilterSettingsRealmProxy.insert(realm, (AirfieldsFilterSettings) object, cache);
        } else if (clazz.equals(SchemesCollection.class)) {
            SchemesCollectionRealmProxy.insert(realm, (SchemesCollection) object, cache);
        } else if (clazz.equals(FileSize.class)) {
            FileSizeRealmProxy.insert(realm, (FileSize) object, cache);
        } else if (clazz.equals(UserWaypoint.class)) {
            UserWaypointRealmProxy.insert(realm, (UserWaypoint) object, cache);
        } else if (clazz.equals(MapLayersSettings.class)) {
            MapLayersSettingsRealmProxy.insert(realm, (MapLayersSettings) object, cache);
        } else if (clazz.equals(Access.class)) {
            AccessRealmProxy.insert(realm, (Access) object, cache);
        } else if (clazz.equals(TrajectorySegment.class)) {
            TrajectorySegmentRealmProxy.insert(realm, (TrajectorySegment) object, cache);
        } else if (clazz.equals(User.class)) {
            UserRealmProxy.insert(realm, (User) object, cache);
        } else if (clazz.equals(VectorLayer.class)) {
            VectorLayerRealmProxy.insert(realm, (VectorLayer) object, cache);
        } else if (clazz.equals(SchemeInfo.class)) {
            SchemeInfoRealmProxy.insert(realm, (SchemeInfo) object, cache);
        } else if (clazz.equals(DownloadableDataAccess.class)) {
            DownloadableDataAccessRealmProxy.insert(realm, (DownloadableDataAccess) object, cache);
        } else if (clazz.equals(WayPoint.class)) {
            WayPointRealmProxy.insert(realm, (WayPoint) object, cache);
        } else if (clazz.equals(ProcedureTimeSlice.class)) {
            ProcedureTimeSliceRealmProxy.insert(realm, (ProcedureTimeSlice) object, cache);
        } else if (clazz.equals(Altitude.class)) {
            AltitudeRealmProxy.insert(realm, (Altitude) object, cache);
        } else if (clazz.equals(UserSubscription.class)) {
            UserSubscriptionRealmProxy.insert(realm, (UserSubscription) object, cache);
        } else if (clazz.equals(FlightTransition.class)) {
            FlightTransitionRealmProxy.insert(realm, (FlightTransition) object, cache);
        } else if (clazz.equals(Segment.class)) {
            SegmentRealmProxy.insert(realm, (Segment) object, cache);
        } else if (clazz.equals(MapBox.class)) {
            MapBoxRealmProxy.insert(realm, (MapBox) object, cache);
        } else if (clazz.equals(State.class)) {
            StateRealmProxy.insert(realm, (State) object, cache);
        } else if (clazz.equals(Device.class)) {
            DeviceRealmProxy.insert(realm, (Device) object, cache);
        } else if (clazz.equals(Scheme.class)) {
            SchemeRealmProxy.insert(realm, (Scheme) object, cache);
        } else if (clazz.equals(RealmNavData.class)) {
            RealmNavDataRealmProxy.insert(realm, (RealmNavData) object, cache);
        } else if (clazz.equals(StaredSchemesHolder.class)) {
            StaredSchemesHolderRealmProxy.insert(realm, (StaredSchemesHolder) object, cache);
        } else if (clazz.equals(BaiProcedureDescriptor.class)) {
            BaiProcedureDescriptorRealmProxy.insert(realm, (BaiProcedureDescriptor) object, cache);
        } else if (clazz.equals(AixmLocation.class)) {
            AixmLocationRealmProxy.insert(realm, (AixmLocation) object, cache);
        } else {
            // The method returns nothing, so this exception is the only way an unlisted class is
            // reported.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a whole collection and uses the first element to choose the proxy. The first element
     * goes through that proxy's single-object insert. The rest are then handed over as the same,
     * partly consumed iterator to the proxy's iterator-taking insert. An empty collection writes
     * nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both calls. After next() below it points at the second element, and
        // the bulk insert starts from that position.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if and assigned inside it. It stays null for an empty collection
        // and is not used after the if.
        RealmModel object = null;
        // One cache map serves the whole call, sized from the element count: 10 objects give an
        // initial capacity of 10, which becomes 16 buckets. The same map goes to the first-element
        // insert and to the bulk insert, so entries made while writing the first object are
        // present while the rest are written.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips everything. No class is worked out, so an empty collection of
        // any element type, even an unsupported one, returns without error.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The collection is expected to hold a single model class. Routing uses the first
            // element's class alone, and the later elements are not checked here; a collection
            // starting with a ValidTime sends all remaining elements to ValidTimeRealmProxy's bulk
            // insert.
            if (clazz.equals(ValidTime.class)) {
                ValidTimeRealmProxy.insert(realm, (ValidTime) object, cache);
            } else if (clazz.equals(TransitionLegTimeSlice.class)) {
                TransitionLegTimeSliceRealmProxy.insert(realm, (TransitionLegTimeSlice) object, cache);
            } else if (clazz.equals(WidgetsSettings.class)) {
                WidgetsSettingsRealmProxy.insert(realm, (WidgetsSettings) object, cache);
            } else if (clazz.equals(District.class)) {
                DistrictRealmProxy.insert(realm, (District) object, cache);
            } else if (clazz.equals(Route.class)) {
                RouteRealmProxy.insert(realm, (Route) object, cache);
            } else if (clazz.equals(WidgetInfo.class)) {
                WidgetInfoRealmProxy.insert(realm, (WidgetInfo) object, cache);
            } else if (clazz.equals(Company.class)) {
                CompanyRealmProxy.insert(realm, (Company) object, cache);
            } else if (clazz.equals(SimpleFilter.class)) {
                SimpleFilterRealmProxy.insert(realm, (SimpleFilter) object, cache);
            } else if (clazz.equals(ProceduresKit.class)) {
                ProceduresKitRealmProxy.insert(realm, (ProceduresKit) object, cache);
            } else if (clazz.equals(Region.class)) {
                RegionRealmProxy.insert(realm, (Region) object, cache);
            } else if (clazz.equals(UserSettings.class)) {
                UserSettingsRealmProxy.insert(realm, (UserSettings) object, cache);
            } else if (clazz.equals(GeoBox.class)) {
                GeoBoxRealmProxy.insert(realm, (GeoBox) object, cache);
            } else if (clazz.equals(ProcedureWaypoint.class)) {
                ProcedureWaypointRealmProxy.insert(realm, (ProcedureWaypoint) object, cache);
            } else if (clazz.equals(TransitionLeg.class)) {
                TransitionLegRealmProxy.insert(realm, (TransitionLeg) object, cache);
            } else if (clazz.equals(TrackPoint.class)) {
                TrackPointRealmProxy.insert(realm, (TrackPoint) object, cache);
            } else if (clazz.equals(Credentials.class)) {
                CredentialsRealmProxy.insert(realm, (Credentials) object, cache);
            } else if (clazz.equals(LocalState.class)) {
                LocalStateRealmProxy.insert(realm, (LocalState) object, cache);
            } else if (clazz.equals(NavigationSettings.class)) {
                NavigationSettingsRealmProxy.insert(realm, (NavigationSettings) object, cache);
            } else if (clazz.equals(FlightSpeed.class)) {
                FlightSpeedRealmProxy.insert(realm, (FlightSpeed) object, cache);
            } else if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
                ProcedureWaypointTimeSliceRealmProxy.insert(realm, (ProcedureWaypointTimeSlice) object, cache);
            } else if (clazz.equals(Track.class)) {
                TrackRealmProxy.insert(realm, (Track) object, cache);
            } else if (clazz.equals(Coordinates.class)) {
                CoordinatesRealmProxy.insert(realm, (Coordinates) object, cache);
            } else if (clazz.equals(Distance.class)) {
                DistanceRealmProxy.insert(realm, (Distance) object, cache);
            } else if (clazz.equals(Airport.class)) {
                AirportRealmProxy.insert(realm, (Airport) object, cache);
            } else if (clazz.equals(TimeSlice.class)) {
                TimeSliceRealmProxy.insert(realm, (TimeSlice) object, cache);
            } else if (clazz.equals(ProceduresState.class)) {
                ProceduresStateRealmProxy.insert(realm, (ProceduresState) object, cache);
            } else if (clazz.equals(AirfieldsFilterSettings.class)) {
                AirfieldsFilterSettingsRealmProxy.insert(realm, (AirfieldsFilterSettings) object, cache);
            } else if (clazz.equals(SchemesCollection.class)) {
                SchemesCollectionRealmProxy.insert(realm, (SchemesCollection) object, cache);
            } else if (clazz.equals(FileSize.class)) {
                FileSizeRealmProxy.insert(realm, (FileSize) object, cache);
            } else if (clazz.equals(UserWaypoint.class)) {
                UserWaypointRealmProxy.insert(realm, (UserWaypoint) object, cache);
            } else if (clazz.equals(MapLayersSettings.class)) {
                MapLayersSettingsRealmProxy.insert(realm, (MapLayersSettings) object, cache);
            } else if (clazz.equals(Access.class)) {
                AccessRealmProxy.insert(realm, (Access) object, cache);
            } else if (clazz.equals(TrajectorySegment.class)) {
                TrajectorySegmentRealmProxy.insert(realm, (TrajectorySegment) object, cache);
            } else if (clazz.equals(User.class)) {
                UserRealmProxy.insert(realm, (User) object, cache);
            } else if (clazz.equals(VectorLayer.class)) {
                VectorLayerRealmProxy.insert(realm, (VectorLayer) object, cache);
            } else if (clazz.equals(SchemeInfo.class)) {
                SchemeInfoRealmProxy.insert(realm, (SchemeInfo) object, cache);
            } else if (clazz.equals(DownloadableDataAccess.class)) {
                DownloadableDataAccessRealmProxy.insert(realm, (DownloadableDataAccess) object, cache);
            } else if (clazz.equals(WayPoint.class)) {
                WayPointRealmProxy.insert(realm, (WayPoint) object, cache);
            } else if (clazz.equals(ProcedureTimeSlice.class)) {
                ProcedureTimeSliceRealmProxy.insert(realm, (ProcedureTimeSlice) object, cache);
            } else if (clazz.equals(Altitude.class)) {
                AltitudeRealmProxy.insert(realm, (Altitude) object, cache);
            } else if (clazz.equals(UserSubscription.class)) {
                UserSubscriptionRealmProxy.insert(realm, (UserSubscription) object, cache);
            } else if (clazz.equals(FlightTransition.class)) {
                FlightTransitionRealmProxy.insert(realm, (FlightTransition) object, cache);
            } else if (clazz.equals(Segment.class)) {
                SegmentRealmProxy.insert(realm, (Segment) object, cache);
            } else if (clazz.equals(MapBox.class)) {
                MapBoxRealmProxy.insert(realm, (MapBox) object, cache);
            } else if (clazz.equals(State.class)) {
                StateRealmProxy.insert(realm, (State) object, cache);
            } else if (clazz.equals(Device.class)) {
                DeviceRealmProxy.insert(realm, (Device) object, cache);
            } else if (clazz.equals(Scheme.class)) {
                SchemeRealmProxy.insert(realm, (Scheme) object, cache);
            } else if (clazz.equals(RealmNavData.class)) {
                RealmNavDataRealmProxy.insert(realm, (RealmNavData) object, cache);
            } else if (clazz.equals(StaredSchemesHolder.class)) {
                StaredSchemesHolderRealmProxy.insert(realm, (StaredSchemesHolder) object, cache);
            } else if (clazz.equals(BaiProcedureDescriptor.class)) {
                BaiProcedureDescriptorRealmProxy.insert(realm, (BaiProcedureDescriptor) object, cache);
            } else if (clazz.equals(AixmLocation.class)) {
                AixmLocationRealmProxy.insert(realm, (AixmLocation) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here, so the bulk insert is called only when at least
            // one more element remains. The class comparisons run again in full, up to 51 of them,
            // to choose the bulk version.
            if (iterator.hasNext()) {
                if (clazz.equals(ValidTime.class)) {
                    // The iterator-taking version gets the same cache and the iterator positioned
                    // after the first element. For a list of 3 ValidTime objects, element 1 was
                    // written above, and elements 2 and 3 are left for this call.
                    ValidTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TransitionLegTimeSlice.class)) {
                    TransitionLegTimeSliceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WidgetsSettings.class)) {
                    WidgetsSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(District.class)) {
                    DistrictRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Route.class)) {
                    RouteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WidgetInfo.class)) {
                    WidgetInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Company.class)) {
                    CompanyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SimpleFilter.class)) {
                    SimpleFilterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProceduresKit.class)) {
                    ProceduresKitRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Region.class)) {
                    RegionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserSettings.class)) {
                    UserSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GeoBox.class)) {
                    GeoBoxRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProcedureWaypoint.class)) {
                    ProcedureWaypointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TransitionLeg.class)) {
                    TransitionLegRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TrackPoint.class)) {
                    TrackPointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Credentials.class)) {
                    CredentialsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LocalState.class)) {
                    LocalStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NavigationSettings.class)) {
                    NavigationSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FlightSpeed.class)) {
                    FlightSpeedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
                    ProcedureWaypointTimeSliceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Track.class)) {
                    TrackRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Coordinates.class)) {
                    CoordinatesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Distance.class)) {
                    DistanceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Airport.class)) {
                    AirportRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TimeSlice.class)) {
                    TimeSliceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProceduresState.class)) {
                    ProceduresStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AirfieldsFilterSettings.class)) {
                    AirfieldsFilterSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SchemesCollection.class)) {
                    SchemesCollectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileSize.class)) {
                    FileSizeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserWaypoint.class)) {
                    UserWaypointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MapLayersSettings.class)) {
                    MapLayersSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Access.class)) {
                    AccessRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TrajectorySegment.class)) {
                    TrajectorySegmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VectorLayer.class)) {
                    VectorLayerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SchemeInfo.class)) {
                    SchemeInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DownloadableDataAccess.class)) {
                    DownloadableDataAccessRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WayPoint.class)) {
                    WayPointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProcedureTimeSlice.class)) {
                    ProcedureTimeSliceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Altitude.class)) {
                    AltitudeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserSubscription.class)) {
                    UserSubscriptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FlightTransition.class)) {
                    FlightTransitionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Segment.class)) {
                    SegmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MapBox.class)) {
                    MapBoxRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(State.class)) {
                    StateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Device.class)) {
                    DeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Scheme.class)) {
                    SchemeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmNavData.class)) {
                    RealmNavDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StaredSchemesHolder.class)) {
                    StaredSchemesHolderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BaiProcedureDescriptor.class)) {
                    BaiProcedureDescriptorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AixmLocation.class)) {
                    AixmLocationRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Reachable only if this chain lacks a class that the first chain has. The two
                    // chains must list the same classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but calls each proxy's insertOrUpdate, so the
     * proxy may update an already stored object instead of adding one. The cache is passed through
     * unchanged.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Working out the class and the null case are the same as in insert. A proxy instance is
        // routed by its superclass, a plain model object by its own class, and a null obj throws
        // at getClass before this line.
        if (clazz.equals(ValidTime.class)) {
            ValidTimeRealmProxy.insertOrUpdate(realm, (ValidTime) obj, cache);
        } else if (clazz.equals(TransitionLegTimeSlice.class)) {
            TransitionLegTimeSliceRealmProxy.insertOrUpdate(realm, (TransitionLegTimeSlice) obj, cache);
        } else if (clazz.equals(WidgetsSettings.class)) {
            WidgetsSettingsRealmProxy.insertOrUpdate(realm, (WidgetsSettings) obj, cache);
        } else if (clazz.equals(District.class)) {
            DistrictRealmProxy.insertOrUpdate(realm, (District) obj, cache);
        } else if (clazz.equals(Route.class)) {
            RouteRealmProxy.insertOrUpdate(realm, (Route) obj, cache);
        } else if (clazz.equals(WidgetInfo.class)) {
            WidgetInfoRealmProxy.insertOrUpdate(realm, (WidgetInfo) obj, cache);
        } else if (clazz.equals(Company.class)) {
            CompanyRealmProxy.insertOrUpdate(realm, (Company) obj, cache);
        } else if (clazz.equals(SimpleFilter.class)) {
            SimpleFilterRealmProxy.insertOrUpdate(realm, (SimpleFilter) obj, cache);
        } else if (clazz.equals(ProceduresKit.class)) {
            ProceduresKitRealmProxy.insertOrUpdate(realm, (ProceduresKit) obj, cache);
        } else if (clazz.equals(Region.class)) {
            RegionRealmProxy.insertOrUpdate(realm, (Region) obj, cache);
        } else if (clazz.equals(UserSettings.class)) {
            UserSettingsRealmProxy.insertOrUpdate(realm, (UserSettings) obj, cache);
        } else if (clazz.equals(GeoBox.class)) {
            GeoBoxRealmProxy.insertOrUpdate(realm, (GeoBox) obj, cache);
        } else if (clazz.equals(ProcedureWaypoint.class)) {
            ProcedureWaypointRealmProxy.insertOrUpdate(realm, (ProcedureWaypoint) obj, cache);
        } else if (clazz.equals(TransitionLeg.class)) {
            TransitionLegRealmProxy.insertOrUpdate(realm, (TransitionLeg) obj, cache);
        } else if (clazz.equals(TrackPoint.class)) {
            TrackPointRealmProxy.insertOrUpdate(realm, (TrackPoint) obj, cache);
        } else if (clazz.equals(Credentials.class)) {
            CredentialsRealmProxy.insertOrUpdate(realm, (Credentials) obj, cache);
        } else if (clazz.equals(LocalState.class)) {
            LocalStateRealmProxy.insertOrUpdate(realm, (LocalState) obj, cache);
        } else if (clazz.equals(NavigationSettings.class)) {
            NavigationSettingsRealmProxy.insertOrUpdate(realm, (NavigationSettings) obj, cache);
        } else if (clazz.equals(FlightSpeed.class)) {
            FlightSpeedRealmProxy.insertOrUpdate(realm, (FlightSpeed) obj, cache);
        } else if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
            ProcedureWaypointTimeSliceRealmProxy.insertOrUpdate(realm, (ProcedureWaypointTimeSlice) obj, cache);
        } else if (clazz.equals(Track.class)) {
            TrackRealmProxy.insertOrUpdate(realm, (Track) obj, cache);
        } else if (clazz.equals(Coordinates.class)) {
            CoordinatesRealmProxy.insertOrUpdate(realm, (Coordinates) obj, cache);
        } else if (clazz.equals(Distance.class)) {
            DistanceRealmProxy.insertOrUpdate(realm, (Distance) obj, cache);
        } else if (clazz.equals(Airport.class)) {
            AirportRealmProxy.insertOrUpdate(realm, (Airport) obj, cache);
        } else if (clazz.equals(TimeSlice.class)) {
            TimeSliceRealmProxy.insertOrUpdate(realm, (TimeSlice) obj, cache);
        } else if (clazz.equals(ProceduresState.class)) {
            ProceduresStateRealmProxy.insertOrUpdate(realm, (ProceduresState) obj, cache);
        } else if (clazz.equals(AirfieldsFilterSettings.class)) {
            AirfieldsFilterSettingsRealmProxy.insertOrUpdate(realm, (AirfieldsFilterSettings) obj, cache);
        } else if (clazz.equals(SchemesCollection.class)) {
            SchemesCollectionRealmProxy.insertOrUpdate(realm, (SchemesCollection) obj, cache);
        } else if (clazz.equals(FileSize.class)) {
            FileSizeRealmProxy.insertOrUpdate(realm, (FileSize) obj, cache);
        } else if (clazz.equals(UserWaypoint.class)) {
            UserWaypointRealmProxy.insertOrUpdate(realm, (UserWaypoint) obj, cache);
        } else if (clazz.equals(MapLayersSettings.class)) {
            MapLayersSettingsRealmProxy.insertOrUpdate(realm, (MapLayersSettings) obj, cache);
        } else if (clazz.equals(Access.class)) {
            AccessRealmProxy.insertOrUpdate(realm, (Access) obj, cache);
        } else if (clazz.equals(TrajectorySegment.class)) {
            TrajectorySegmentRealmProxy.insertOrUpdate(realm, (TrajectorySegment) obj, cache);
        } else if (clazz.equals(User.class)) {
            UserRealmProxy.insertOrUpdate(realm, (User) obj, cache);
        } else if (clazz.equals(VectorLayer.class)) {
            VectorLayerRealmProxy.insertOrUpdate(realm, (VectorLayer) obj, cache);
        } else if (clazz.equals(SchemeInfo.class)) {
            SchemeInfoRealmProxy.insertOrUpdate(realm, (SchemeInfo) obj, cache);
        } else if (clazz.equals(DownloadableDataAccess.class)) {
            DownloadableDataAccessRealmProxy.insertOrUpdate(realm, (DownloadableDataAccess) obj, cache);
        } else if (clazz.equals(WayPoint.class)) {
            WayPointRealmProxy.insertOrUpdate(realm, (WayPoint) obj, cache);
        } else if (clazz.equals(ProcedureTimeSlice.class)) {
            ProcedureTimeSliceRealmProxy.insertOrUpdate(realm, (ProcedureTimeSlice) obj, cache);
        } else if (clazz.equals(Altitude.class)) {
            AltitudeRealmProxy.insertOrUpdate(realm, (Altitude) obj, cache);
        } else if (clazz.equals(UserSubscription.class)) {
            UserSubscriptionRealmProxy.insertOrUpdate(realm, (UserSubscription) obj, cache);
        } else if (clazz.equals(FlightTransition.class)) {
            FlightTransitionRealmProxy.insertOrUpdate(realm, (FlightTransition) obj, cache);
        } else if (clazz.equals(Segment.class)) {
            SegmentRealmProxy.insertOrUpdate(realm, (Segment) obj, cache);
        } else if (clazz.equals(MapBox.class)) {
            MapBoxRealmProxy.insertOrUpdate(realm, (MapBox) obj, cache);
        } else if (clazz.equals(State.class)) {
            StateRealmProxy.insertOrUpdate(realm, (State) obj, cache);
        } else if (clazz.equals(Device.class)) {
            DeviceRealmProxy.insertOrUpdate(realm, (Device) obj, cache);
        } else if (clazz.equals(Scheme.class)) {
            SchemeRealmProxy.insertOrUpdate(realm, (Scheme) obj, cache);
        } else if (clazz.equals(RealmNavData.class)) {
            RealmNavDataRealmProxy.insertOrUpdate(realm, (RealmNavData) obj, cache);
        } else if (clazz.equals(StaredSchemesHolder.class)) {
            StaredSchemesHolderRealmProxy.insertOrUpdate(realm, (StaredSchemesHolder) obj, cache);
        } else if (clazz.equals(BaiProcedureDescriptor.class)) {
            BaiProcedureDescriptorRealmProxy.insertOrUpdate(realm, (BaiProcedureDescriptor) obj, cache);
        } else if (clazz.equals(AixmLocation.class)) {
            AixmLocationRealmProxy.insertOrUpdate(realm, (AixmLocation) obj, cache);
        } else {
            // As in insert, the void return leaves this exception as the only sign of an unlisted
            // class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert-or-update, built like the bulk insert. The first element is routed and written
     * alone, the rest go to the matching proxy as the iterator, one cache serves the whole call,
     * and an empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Only one iterator is created. The single-object insertOrUpdate and then the bulk one
        // consume it in turn.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized from objects.size(), read once here. For 1000 objects the map starts at 1024
        // buckets with a resize threshold of 768, so it grows once only if more than 768 entries
        // are put in it during the call.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection returns at once, without working out a class or contacting any
        // proxy.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is written through the single-object insertOrUpdate with the
            // shared cache before the rest is touched. When the bulk call starts, the cache
            // already holds whatever that write recorded.
            if (clazz.equals(ValidTime.class)) {
                ValidTimeRealmProxy.insertOrUpdate(realm, (ValidTime) object, cache);
            } else if (clazz.equals(TransitionLegTimeSlice.class)) {
                TransitionLegTimeSliceRealmProxy.insertOrUpdate(realm, (TransitionLegTimeSlice) object, cache);
            } else if (clazz.equals(WidgetsSettings.class)) {
                WidgetsSettingsRealmProxy.insertOrUpdate(realm, (WidgetsSettings) object, cache);
            } else if (clazz.equals(District.class)) {
                DistrictRealmProxy.insertOrUpdate(realm, (District) object, cache);
            } else if (clazz.equals(Route.class)) {
                RouteRealmProxy.insertOrUpdate(realm, (Route) object, cache);
            } else if (clazz.equals(WidgetInfo.class)) {
                WidgetInfoRealmProxy.insertOrUpdate(realm, (WidgetInfo) object, cache);
            } else if (clazz.equals(Company.class)) {
                CompanyRealmProxy.insertOrUpdate(realm, (Company) object, cache);
            } else if (clazz.equals(SimpleFilter.class)) {
                SimpleFilterRealmProxy.insertOrUpdate(realm, (SimpleFilter) object, cache);
            } else if (clazz.equals(ProceduresKit.class)) {
                ProceduresKitRealmProxy.insertOrUpdate(realm, (ProceduresKit) object, cache);
            } else if (clazz.equals(Region.class)) {
                RegionRealmProxy.insertOrUpdate(realm, (Region) object, cache);
            } else if (clazz.equals(UserSettings.class)) {
                UserSettingsRealmProxy.insertOrUpdate(realm, (UserSettings) object, cache);
            } else if (clazz.equals(GeoBox.class)) {
                GeoBoxRealmProxy.insertOrUpdate(realm, (GeoBox) object, cache);
            } else if (clazz.equals(ProcedureWaypoint.class)) {
                ProcedureWaypointRealmProxy.insertOrUpdate(realm, (ProcedureWaypoint) object, cache);
            } else if (clazz.equals(TransitionLeg.class)) {
                TransitionLegRealmProxy.insertOrUpdate(realm, (TransitionLeg) object, cache);
            } else if (clazz.equals(TrackPoint.class)) {
                TrackPointRealmProxy.insertOrUpdate(realm, (TrackPoint) object, cache);
            } else if (clazz.equals(Credentials.class)) {
                CredentialsRealmProxy.insertOrUpdate(realm, (Credentials) object, cache);
            } else if (clazz.equals(LocalState.class)) {
                LocalStateRealmProxy.insertOrUpdate(realm, (LocalState) object, cache);
            } else if (clazz.equals(NavigationSettings.class)) {
                NavigationSettingsRealmProxy.insertOrUpdate(realm, (NavigationSettings) object, cache);
            } else if (clazz.equals(FlightSpeed.class)) {
                FlightSpeedRealmProxy.insertOrUpdate(realm, (FlightSpeed) object, cache);
            } else if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
                ProcedureWaypointTimeSliceRealmProxy.insertOrUpdate(realm, (ProcedureWaypointTimeSlice) object, cache);
            } else if (clazz.equals(Track.class)) {
                TrackRealmProxy.insertOrUpdate(realm, (Track) object, cache);
            } else if (clazz.equals(Coordinates.class)) {
                CoordinatesRealmProxy.insertOrUpdate(realm, (Coordinates) object, cache);
            } else if (clazz.equals(Distance.class)) {
                DistanceRealmProxy.insertOrUpdate(realm, (Distance) object, cache);
            } else if (clazz.equals(Airport.class)) {
                AirportRealmProxy.insertOrUpdate(realm, (Airport) object, cache);
            } else if (clazz.equals(TimeSlice.class)) {
                TimeSliceRealmProxy.insertOrUpdate(realm, (TimeSlice) object, cache);
            } else if (clazz.equals(ProceduresState.class)) {
                ProceduresStateRealmProxy.insertOrUpdate(realm, (ProceduresState) object, cache);
            } else if (clazz.equals(AirfieldsFilterSettings.class)) {
                AirfieldsFilterSettingsRealmProxy.insertOrUpdate(realm, (AirfieldsFilterSettings) object, cache);
            } else if (clazz.equals(SchemesCollection.class)) {
                SchemesCollectionRealmProxy.insertOrUpdate(realm, (SchemesCollection) object, cache);
            } else if (clazz.equals(FileSize.class)) {
                FileSizeRealmProxy.insertOrUpdate(realm, (FileSize) object, cache);
            } else if (clazz.equals(UserWaypoint.class)) {
                UserWaypointRealmProxy.insertOrUpdate(realm, (UserWaypoint) object, cache);
            } else if (clazz.equals(MapLayersSettings.class)) {
                MapLayersSettingsRealmProxy.insertOrUpdate(realm, (MapLayersSettings) object, cache);
            } else if (clazz.equals(Access.class)) {
                AccessRealmProxy.insertOrUpdate(realm, (Access) object, cache);
            } else if (clazz.equals(TrajectorySegment.class)) {
                TrajectorySegmentRealmProxy.insertOrUpdate(realm, (TrajectorySegment) object, cache);
            } else if (clazz.equals(User.class)) {
                UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
            } else if (clazz.equals(VectorLayer.class)) {
                VectorLayerRealmProxy.insertOrUpdate(realm, (VectorLayer) object, cache);
            } else if (clazz.equals(SchemeInfo.class)) {
                SchemeInfoRealmProxy.insertOrUpdate(realm, (SchemeInfo) object, cache);
            } else if (clazz.equals(DownloadableDataAccess.class)) {
                DownloadableDataAccessRealmProxy.insertOrUpdate(realm, (DownloadableDataAccess) object, cache);
            } else if (clazz.equals(WayPoint.class)) {
                WayPointRealmProxy.insertOrUpdate(realm, (WayPoint) object, cache);
            } else if (clazz.equals(ProcedureTimeSlice.class)) {
                ProcedureTimeSliceRealmProxy.insertOrUpdate(realm, (ProcedureTimeSlice) object, cache);
            } else if (clazz.equals(Altitude.class)) {
                AltitudeRealmProxy.insertOrUpdate(realm, (Altitude) object, cache);
            } else if (clazz.equals(UserSubscription.class)) {
                UserSubscriptionRealmProxy.insertOrUpdate(realm, (UserSubscription) object, cache);
            } else if (clazz.equals(FlightTransition.class)) {
                FlightTransitionRealmProxy.insertOrUpdate(realm, (FlightTransition) object, cache);
            } else if (clazz.equals(Segment.class)) {
                SegmentRealmProxy.insertOrUpdate(realm, (Segment) object, cache);
            } else if (clazz.equals(MapBox.class)) {
                MapBoxRealmProxy.insertOrUpdate(realm, (MapBox) object, cache);
            } else if (clazz.equals(State.class)) {
                StateRealmProxy.insertOrUpdate(realm, (State) object, cache);
            } else if (clazz.equals(Device.class)) {
                DeviceRealmProxy.insertOrUpdate(realm, (Device) object, cache);
            } else if (clazz.equals(Scheme.class)) {
                SchemeRealmProxy.insertOrUpdate(realm, (Scheme) object, cache);
            } else if (clazz.equals(RealmNavData.class)) {
                RealmNavDataRealmProxy.insertOrUpdate(realm, (RealmNavData) object, cache);
            } else if (clazz.equals(StaredSchemesHolder.class)) {
                StaredSchemesHolderRealmProxy.insertOrUpdate(realm, (StaredSchemesHolder) object, cache);
            } else if (clazz.equals(BaiProcedureDescriptor.class)) {
                BaiProcedureDescriptorRealmProxy.insertOrUpdate(realm, (BaiProcedureDescriptor) object, cache);
            } else if (clazz.equals(AixmLocation.class)) {
                AixmLocationRealmProxy.insertOrUpdate(realm, (AixmLocation) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, so the bulk version only ever sees a non-empty
            // remainder.
            if (iterator.hasNext()) {
                // Chooses the bulk version by the first element's class. The iterator now points
                // at the second element, and later elements are not checked here.
                if (clazz.equals(ValidTime.class)) {
                    ValidTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TransitionLegTimeSlice.class)) {
                    TransitionLegTimeSliceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WidgetsSettings.class)) {
                    WidgetsSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(District.class)) {
                    DistrictRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Route.class)) {
                    RouteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WidgetInfo.class)) {
                    WidgetInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Company.class)) {
                    CompanyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SimpleFilter.class)) {
                    SimpleFilterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProceduresKit.class)) {
                    ProceduresKitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Region.class)) {
                    RegionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserSettings.class)) {
                    UserSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GeoBox.class)) {
                    GeoBoxRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProcedureWaypoint.class)) {
                    ProcedureWaypointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TransitionLeg.class)) {
                    TransitionLegRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TrackPoint.class)) {
                    TrackPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Credentials.class)) {
                    CredentialsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LocalState.class)) {
                    LocalStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NavigationSettings.class)) {
                    NavigationSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FlightSpeed.class)) {
                    FlightSpeedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
                    ProcedureWaypointTimeSliceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Track.class)) {
                    TrackRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Coordinates.class)) {
                    CoordinatesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Distance.class)) {
                    DistanceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Airport.class)) {
                    AirportRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TimeSlice.class)) {
                    TimeSliceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProceduresState.class)) {
                    ProceduresStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AirfieldsFilterSettings.class)) {
                    AirfieldsFilterSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SchemesCollection.class)) {
                    SchemesCollectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FileSize.class)) {
                    FileSizeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserWaypoint.class)) {
                    UserWaypointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MapLayersSettings.class)) {
                    MapLayersSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Access.class)) {
                    AccessRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TrajectorySegment.class)) {
                    TrajectorySegmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VectorLayer.class)) {
                    VectorLayerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SchemeInfo.class)) {
                    SchemeInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DownloadableDataAccess.class)) {
                    DownloadableDataAccessRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WayPoint.class)) {
                    WayPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProcedureTimeSlice.class)) {
                    ProcedureTimeSliceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Altitude.class)) {
                    AltitudeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserSubscription.class)) {
                    UserSubscriptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FlightTransition.class)) {
                    FlightTransitionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Segment.class)) {
                    SegmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MapBox.class)) {
                    MapBoxRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(State.class)) {
                    StateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Device.class)) {
                    DeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Scheme.class)) {
                    SchemeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmNavData.class)) {
                    RealmNavDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StaredSchemesHolder.class)) {
                    StaredSchemesHolderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BaiProcedureDescriptor.class)) {
                    BaiProcedureDescriptorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AixmLocation.class)) {
                    AixmLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Matches the throw in the first chain above; the two chains must cover the
                    // same classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of the requested class from an org.json JSONObject through the
     * proxy's createOrUpdateUsingJsonObject. The class comes from the caller, not from the JSON,
     * so the same JSON could be read as different models depending on clazz. The update flag is
     * passed through unchanged, and JSONException propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Checked first, so the JSON of a rejected class is never read.
        checkClass(clazz);

        // json and update pass straight through. The result is cast back to E, which checks that
        // the proxy returned a ValidTime.
        if (clazz.equals(ValidTime.class)) {
            return clazz.cast(ValidTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TransitionLegTimeSlice.class)) {
            return clazz.cast(TransitionLegTimeSliceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(WidgetsSettings.class)) {
            return clazz.cast(WidgetsSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(District.class)) {
            return clazz.cast(DistrictRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Route.class)) {
            return clazz.cast(RouteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(WidgetInfo.class)) {
            return clazz.cast(WidgetInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Company.class)) {
            return clazz.cast(CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SimpleFilter.class)) {
            return clazz.cast(SimpleFilterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ProceduresKit.class)) {
            return clazz.cast(ProceduresKitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Region.class)) {
            return clazz.cast(RegionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(UserSettings.class)) {
            return clazz.cast(UserSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(GeoBox.class)) {
            return clazz.cast(GeoBoxRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ProcedureWaypoint.class)) {
            return clazz.cast(ProcedureWaypointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TransitionLeg.class)) {
            return clazz.cast(TransitionLegRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TrackPoint.class)) {
            return clazz.cast(TrackPointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Credentials.class)) {
            return clazz.cast(CredentialsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(LocalState.class)) {
            return clazz.cast(LocalStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(NavigationSettings.class)) {
            return clazz.cast(NavigationSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(FlightSpeed.class)) {
            return clazz.cast(FlightSpeedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
            return clazz.cast(ProcedureWaypointTimeSliceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Track.class)) {
            return clazz.cast(TrackRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Coordinates.class)) {
            return clazz.cast(CoordinatesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Distance.class)) {
            return clazz.cast(DistanceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Airport.class)) {
            return clazz.cast(AirportRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TimeSlice.class)) {
            return clazz.cast(TimeSliceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ProceduresState.class)) {
            return clazz.cast(ProceduresStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(AirfieldsFilterSettings.class)) {
            return clazz.cast(AirfieldsFilterSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SchemesCollection.class)) {
            return clazz.cast(SchemesCollectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(FileSize.class)) {
            return clazz.cast(FileSizeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(UserWaypoint.class)) {
            return clazz.cast(UserWaypointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(MapLayersSettings.class)) {
            return clazz.cast(MapLayersSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Access.class)) {
            return clazz.cast(AccessRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TrajectorySegment.class)) {
            return clazz.cast(TrajectorySegmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(User.class)) {
            return clazz.cast(UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(VectorLayer.class)) {
            return clazz.cast(VectorLayerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SchemeInfo.class)) {
            return clazz.cast(SchemeInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(DownloadableDataAccess.class)) {
            return clazz.cast(DownloadableDataAccessRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(WayPoint.class)) {
            return clazz.cast(WayPointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ProcedureTimeSlice.class)) {
            return clazz.cast(ProcedureTimeSliceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Altitude.class)) {
            return clazz.cast(AltitudeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(UserSubscription.class)) {
            return clazz.cast(UserSubscriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(FlightTransition.class)) {
            return clazz.cast(FlightTransitionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Segment.class)) {
            return clazz.cast(SegmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(MapBox.class)) {
            return clazz.cast(MapBoxRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(State.class)) {
            return clazz.cast(StateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Device.class)) {
            return clazz.cast(DeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Scheme.class)) {
            return clazz.cast(SchemeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmNavData.class)) {
            return clazz.cast(RealmNavDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(StaredSchemesHolder.class)) {
            return clazz.cast(StaredSchemesHolderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(BaiProcedureDescriptor.class)) {
            return clazz.cast(BaiProcedureDescriptorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(AixmLocation.class)) {
            return clazz.cast(AixmLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // An unmatched class reaches this throw without any JSON having been read.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object from an android.util.JsonReader stream through the proxy's
     * createUsingJsonStream. This path has no update flag, and IOException from the reader
     * propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs before the reader is handed to any proxy, so a rejected class leaves the stream
        // where it was.
        checkClass(clazz);

        // How far the reader moves is up to the proxy. This method neither opens nor closes the
        // reader, so the caller keeps ownership of it.
        if (clazz.equals(ValidTime.class)) {
            return clazz.cast(ValidTimeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(TransitionLegTimeSlice.class)) {
            return clazz.cast(TransitionLegTimeSliceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(WidgetsSettings.class)) {
            return clazz.cast(WidgetsSettingsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(District.class)) {
            return clazz.cast(DistrictRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Route.class)) {
            return clazz.cast(RouteRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(WidgetInfo.class)) {
            return clazz.cast(WidgetInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Company.class)) {
            return clazz.cast(CompanyRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(SimpleFilter.class)) {
            return clazz.cast(SimpleFilterRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ProceduresKit.class)) {
            return clazz.cast(ProceduresKitRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Region.class)) {
            return clazz.cast(RegionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(UserSettings.class)) {
            return clazz.cast(UserSettingsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(GeoBox.class)) {
            return clazz.cast(GeoBoxRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ProcedureWaypoint.class)) {
            return clazz.cast(ProcedureWaypointRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(TransitionLeg.class)) {
            return clazz.cast(TransitionLegRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(TrackPoint.class)) {
            return clazz.cast(TrackPointRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Credentials.class)) {
            return clazz.cast(CredentialsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(LocalState.class)) {
            return clazz.cast(LocalStateRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(NavigationSettings.class)) {
            return clazz.cast(NavigationSettingsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(FlightSpeed.class)) {
            return clazz.cast(FlightSpeedRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
            return clazz.cast(ProcedureWaypointTimeSliceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Track.class)) {
            return clazz.cast(TrackRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Coordinates.class)) {
            return clazz.cast(CoordinatesRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Distance.class)) {
            return clazz.cast(DistanceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Airport.class)) {
            return clazz.cast(AirportRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(TimeSlice.class)) {
            return clazz.cast(TimeSliceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ProceduresState.class)) {
            return clazz.cast(ProceduresStateRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(AirfieldsFilterSettings.class)) {
            return clazz.cast(AirfieldsFilterSettingsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(SchemesCollection.class)) {
            return clazz.cast(SchemesCollectionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(FileSize.class)) {
            return clazz.cast(FileSizeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(UserWaypoint.class)) {
            return clazz.cast(UserWaypointRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(MapLayersSettings.class)) {
            return clazz.cast(MapLayersSettingsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Access.class)) {
            return clazz.cast(AccessRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(TrajectorySegment.class)) {
            return clazz.cast(TrajectorySegmentRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(User.class)) {
            return clazz.cast(UserRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(VectorLayer.class)) {
            return clazz.cast(VectorLayerRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(SchemeInfo.class)) {
            return clazz.cast(SchemeInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(DownloadableDataAccess.class)) {
            return clazz.cast(DownloadableDataAccessRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(WayPoint.class)) {
            return clazz.cast(WayPointRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ProcedureTimeSlice.class)) {
            return clazz.cast(ProcedureTimeSliceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Altitude.class)) {
            return clazz.cast(AltitudeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(UserSubscription.class)) {
            return clazz.cast(UserSubscriptionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(FlightTransition.class)) {
            return clazz.cast(FlightTransitionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Segment.class)) {
            return clazz.cast(SegmentRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(MapBox.class)) {
            return clazz.cast(MapBoxRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(State.class)) {
            return clazz.cast(StateRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Device.class)) {
            return clazz.cast(DeviceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Scheme.class)) {
            return clazz.cast(SchemeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(RealmNavData.class)) {
            return clazz.cast(RealmNavDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(StaredSchemesHolder.class)) {
            return clazz.cast(StaredSchemesHolderRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(BaiProcedureDescriptor.class)) {
            return clazz.cast(BaiProcedureDescriptorRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(AixmLocation.class)) {
            return clazz.cast(AixmLocationRealmProxy.createUsingJsonStream(realm, reader));
        }
        // No proxy was reached, so the reader is untouched when this exception is thrown.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Makes a detached copy of an object through its proxy's createDetachedCopy, with maxDepth and
     * the cache passed through unchanged. The object passed in is the root of the copy, and the
     * cache is shared with the proxy for the whole copy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate and insert, there is no RealmObjectProxy test here: the superclass
        // is always taken. For a ValidTimeRealmProxy instance that gives ValidTime. For a plain
        // ValidTime made with new, it gives ValidTime's superclass instead, so the object is not
        // routed as a ValidTime. A null realmObject throws NullPointerException at getClass.
        if (clazz.equals(ValidTime.class)) {
            // The literal 0 before maxDepth is the starting depth given for the root object.
            // maxDepth and cache are forwarded unchanged, and the result is cast back to E.
            return clazz.cast(ValidTimeRealmProxy.createDetachedCopy((ValidTime) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TransitionLegTimeSlice.class)) {
            return clazz.cast(TransitionLegTimeSliceRealmProxy.createDetachedCopy((TransitionLegTimeSlice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(WidgetsSettings.class)) {
            return clazz.cast(WidgetsSettingsRealmProxy.createDetachedCopy((WidgetsSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(District.class)) {
            return clazz.cast(DistrictRealmProxy.createDetachedCopy((District) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Route.class)) {
            return clazz.cast(RouteRealmProxy.createDetachedCopy((Route) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(WidgetInfo.class)) {
            return clazz.cast(WidgetInfoRealmProxy.createDetachedCopy((WidgetInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Company.class)) {
            return clazz.cast(CompanyRealmProxy.createDetachedCopy((Company) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SimpleFilter.class)) {
            return clazz.cast(SimpleFilterRealmProxy.createDetachedCopy((SimpleFilter) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProceduresKit.class)) {
            return clazz.cast(ProceduresKitRealmProxy.createDetachedCopy((ProceduresKit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Region.class)) {
            return clazz.cast(RegionRealmProxy.createDetachedCopy((Region) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserSettings.class)) {
            return clazz.cast(UserSettingsRealmProxy.createDetachedCopy((UserSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GeoBox.class)) {
            return clazz.cast(GeoBoxRealmProxy.createDetachedCopy((GeoBox) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProcedureWaypoint.class)) {
            return clazz.cast(ProcedureWaypointRealmProxy.createDetachedCopy((ProcedureWaypoint) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TransitionLeg.class)) {
            return clazz.cast(TransitionLegRealmProxy.createDetachedCopy((TransitionLeg) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TrackPoint.class)) {
            return clazz.cast(TrackPointRealmProxy.createDetachedCopy((TrackPoint) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Credentials.class)) {
            return clazz.cast(CredentialsRealmProxy.createDetachedCopy((Credentials) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(LocalState.class)) {
            return clazz.cast(LocalStateRealmProxy.createDetachedCopy((LocalState) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NavigationSettings.class)) {
            return clazz.cast(NavigationSettingsRealmProxy.createDetachedCopy((NavigationSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FlightSpeed.class)) {
            return clazz.cast(FlightSpeedRealmProxy.createDetachedCopy((FlightSpeed) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProcedureWaypointTimeSlice.class)) {
            return clazz.cast(ProcedureWaypointTimeSliceRealmProxy.createDetachedCopy((ProcedureWaypointTimeSlice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Track.class)) {
            return clazz.cast(TrackRealmProxy.createDetachedCopy((Track) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Coordinates.class)) {
            return clazz.cast(CoordinatesRealmProxy.createDetachedCopy((Coordinates) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Distance.class)) {
            return clazz.cast(DistanceRealmProxy.createDetachedCopy((Distance) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Airport.class)) {
            return clazz.cast(AirportRealmProxy.createDetachedCopy((Airport) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TimeSlice.class)) {
            return clazz.cast(TimeSliceRealmProxy.createDetachedCopy((TimeSlice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProceduresState.class)) {
            return clazz.cast(ProceduresStateRealmProxy.createDetachedCopy((ProceduresState) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AirfieldsFilterSettings.class)) {
            return clazz.cast(AirfieldsFilterSettingsRealmProxy.createDetachedCopy((AirfieldsFilterSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SchemesCollection.class)) {
            return clazz.cast(SchemesCollectionRealmProxy.createDetachedCopy((SchemesCollection) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FileSize.class)) {
            return clazz.cast(FileSizeRealmProxy.createDetachedCopy((FileSize) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserWaypoint.class)) {
            return clazz.cast(UserWaypointRealmProxy.createDetachedCopy((UserWaypoint) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MapLayersSettings.class)) {
            return clazz.cast(MapLayersSettingsRealmProxy.createDetachedCopy((MapLayersSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Access.class)) {
            return clazz.cast(AccessRealmProxy.createDetachedCopy((Access) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TrajectorySegment.class)) {
            return clazz.cast(TrajectorySegmentRealmProxy.createDetachedCopy((TrajectorySegment) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(User.class)) {
            return clazz.cast(UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VectorLayer.class)) {
            return clazz.cast(VectorLayerRealmProxy.createDetachedCopy((VectorLayer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SchemeInfo.class)) {
            return clazz.cast(SchemeInfoRealmProxy.createDetachedCopy((SchemeInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DownloadableDataAccess.class)) {
            return clazz.cast(DownloadableDataAccessRealmProxy.createDetachedCopy((DownloadableDataAccess) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(WayPoint.class)) {
            return clazz.cast(WayPointRealmProxy.createDetachedCopy((WayPoint) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProcedureTimeSlice.class)) {
            return clazz.cast(ProcedureTimeSliceRealmProxy.createDetachedCopy((ProcedureTimeSlice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Altitude.class)) {
            return clazz.cast(AltitudeRealmProxy.createDetachedCopy((Altitude) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserSubscription.class)) {
            return clazz.cast(UserSubscriptionRealmProxy.createDetachedCopy((UserSubscription) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FlightTransition.class)) {
            return clazz.cast(FlightTransitionRealmProxy.createDetachedCopy((FlightTransition) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Segment.class)) {
            return clazz.cast(SegmentRealmProxy.createDetachedCopy((Segment) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MapBox.class)) {
            return clazz.cast(MapBoxRealmProxy.createDetachedCopy((MapBox) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(State.class)) {
            return clazz.cast(StateRealmProxy.createDetachedCopy((State) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Device.class)) {
            return clazz.cast(DeviceRealmProxy.createDetachedCopy((Device) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Scheme.class)) {
            return clazz.cast(SchemeRealmProxy.createDetachedCopy((Scheme) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmNavData.class)) {
            return clazz.cast(RealmNavDataRealmProxy.createDetachedCopy((RealmNavData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(StaredSchemesHolder.class)) {
            return clazz.cast(StaredSchemesHolderRealmProxy.createDetachedCopy((StaredSchemesHolder) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BaiProcedureDescriptor.class)) {
            return clazz.cast(BaiProcedureDescriptorRealmProxy.createDetachedCopy((BaiProcedureDescriptor) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AixmLocation.class)) {
            return clazz.cast(AixmLocationRealmProxy.createDetachedCopy((AixmLocation) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass found above is not one of the 51 compared classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports a constant true to the base class, without reading any state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
