/*
 * Upgrades the app's Realm database, both its schema and its stored rows, from any older schema
 * version to the newest one. Realm calls it as a single RealmMigration with the stored version.
 * Each step is a block guarded by oldVersion <= N, so an old database runs every later block in
 * order. Each block can therefore rely on the class and field names left by the blocks before it.
 * Steps use the DynamicRealm API, naming classes and fields by string. Their transforms rewrite
 * existing rows while fields are added, renamed or dropped. createTimeSlice is a shared helper
 * that builds TimeSlice rows for the Airfield and NavData conversions.
 */
package com.norvino.smartsky.database.realm;

import com.norvino.smartsky.application.SmartSkyApp;
import com.norvino.smartsky.engine.mapbox.location.TrackVectorMode;
import com.norvino.smartsky.models.AiracUtils;
import com.norvino.smartsky.models.geojson.geometry.GeometryType;
import com.norvino.smartsky.models.map.settings.WidgetType;
import com.norvino.smartsky.models.navdata.NavDataLayers;
import com.norvino.smartsky.models.userwaypoint.UserWaypoint;

import io.realm.Case;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;
import java.util.UUID;

/**
 * Holds no state of its own. All work happens inside migrate, against the DynamicRealm that Realm
 * passes in.
 */
public class Migration implements RealmMigration {

    /**
     * newVersion is never read: the chain always runs from the first block whose guard matches to
     * the end. For example, oldVersion 12 runs the blocks for <= 12 through <= 22, and skips the
     * earlier ones.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Every block changes this one schema object in place, so renames made by one block are
        // the names later blocks must use.
        RealmSchema schema = realm.getSchema();

        //Migration to version 2
        if (oldVersion <= 1) {
            // schema.get("Coordinates") assumes Coordinates already exists in the version-1
            // schema. GeoReference is created before Scheme links to it, because
            // addRealmObjectField needs the target class schema.
            schema.create("GeoReference")
                    .addRealmObjectField("lowerLeft", schema.get("Coordinates"))
                    .addRealmObjectField("upperRight", schema.get("Coordinates"));

            schema.get("Scheme")
                    .addRealmObjectField("geoReference", schema.get("GeoReference"));

            // uuid is the primary key, so each SchemesCollection row needs a distinct uuid.
            schema.create("SchemesCollection")
                    .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("airac", String.class)
                    .addRealmListField("schemes", schema.get("Scheme"));

            schema.create("Altitude")
                    .addField("value", double.class)
                    .addField("units", int.class);

            schema.create("FlightSpeed")
                    .addField("value", double.class)
                    .addField("units", int.class);

            // Access is created before Company and UserInfo, since both take a link to it.
            schema.create("Access")
                    .addField("documents", Date.class)
                    .addField("grid", Date.class)
                    .addField("georeferencedSchemes", Date.class);

            schema.create("Company")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("fullName", String.class)
                    .addField("supportEmail", String.class)
                    .addRealmObjectField("access", schema.get("Access"));

            schema.get("UserInfo")
                    .addRealmObjectField("access", schema.get("Access"))
                    .addRealmObjectField("company", schema.get("Company"));

            // Renaming keeps the notes text under its new name. The removed groundSpeed and
            // flightLevel values are dropped, not copied into the new Altitude and FlightSpeed
            // links.
            schema.get("Route")
                    .renameField("notes", "description")
                    .removeField("groundSpeed")
                    .removeField("flightLevel")
                    .addRealmObjectField("altitude", schema.get("Altitude"))
                    .addRealmObjectField("flightSpeed", schema.get("FlightSpeed"));
        }

        //Migration to version 3
        if (oldVersion <= 2) {
            schema.create("AircraftType")
                    .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("manufacturer", String.class)
                    .addField("model", String.class)
                    .addField("category", int.class);

            schema.create("Aircraft")
                    .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("owner", String.class)
                    .addField("tailNumber", String.class)
                    .addField("serialNumber", String.class)
                    .addField("airportHeliportUUID", String.class)
                    .addRealmObjectField("type", schema.get("AircraftType"));

            // The new boolean fields default to false on existing routes. The transform stamps
            // every existing route's modified date with the migration time.
            schema.get("Route")
                    .addField("modified", Date.class)
                    .addField("aircraftUUID", String.class)
                    .addField("isCompany", boolean.class)
                    .addField("isDeleted", boolean.class)
                    .transform(obj -> obj.setDate("modified", new Date()));
            //Remove primary key from AirNavObject and set it new - uuid
            schema.get("AirNavObject")
                    .renameField("notes", "description")
                    .renameField("coordinates", "pointCoordinates")
                    .renameField("coordinates1", "line")
                    .addField("modified", Date.class)
                    .addField("isCompany", boolean.class)
                    .addField("isDeleted", boolean.class)
                    .addField("uuid", String.class)
                    .transform(obj -> {
                        // Rows whose layer matches POI, case-insensitively, get a fresh random
                        // UUID. Every other row reuses its old id string as the uuid, so removing
                        // the id field afterwards loses no identifier.
                        if (NavDataLayers.POI.name().equalsIgnoreCase(obj.getString("layer"))) {
                            obj.setString("uuid", UUID.randomUUID().toString());
                        } else {
                            obj.setString("uuid", obj.getString("id"));
                        }
                    })
                    .removePrimaryKey()
                    .removeField("id")
                    .addPrimaryKey("uuid")
                    .transform(obj -> {
                        // This second transform runs after the key change, and only POI rows get a
                        // modified date. Other rows keep the null date that addField gives a new
                        // Date field.
                        if (NavDataLayers.POI.name().equalsIgnoreCase(obj.getString("layer"))) {
                            obj.setDate("modified", new Date());
                        }
                    });

            schema.get("WayPoint")
                    .transform(obj -> {
                        // Two spellings of the geopoint type, compared case-insensitively, are
                        // both normalised to the GEO layer name. Other type values are left
                        // untouched.
                        if ("GEOPOINT".equalsIgnoreCase(obj.getString("type")) || "Геоточка".equalsIgnoreCase(obj.getString("type"))) {
                            obj.setString("type", NavDataLayers.GEO.name());
                        }
                    });

            schema.create("GlobeSettings")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("locationMarkerType", int.class)
                    .addField("passWaypointThreshold", int.class)
                    .addField("isHsiVisible", boolean.class)
                    .addField("isWidgetsVisible", boolean.class)
                    .addField("isNorthUp", boolean.class);
        }

        //<editor-fold desc="Migration from 3 to 4">
        if (oldVersion <= 3) {

            // The class is renamed first, so the geoBox field below, and the GeoBox created in the
            // AirNavObject transform, resolve to the same class.
            schema.rename("GeoReference", "GeoBox");
            schema.get("Scheme")
                    .renameField("geoReference", "geoBox");

            schema.get("Geometry")
                    .addField("json", String.class)
                    .addRealmObjectField("geoBox", schema.get("GeoBox"));

            schema.get("AirNavObject")
                    .addRealmObjectField("geometry", schema.get("Geometry"))
                    .transform(obj -> {
                        // Only Point rows with non-null pointCoordinates get a Geometry. All other
                        // rows keep a null geometry once geometryType, pointCoordinates and line
                        // are removed below.
                        if (GeometryType.Point.name().equalsIgnoreCase(obj.getString("geometryType"))) {
                            DynamicRealmObject point = (DynamicRealmObject) obj.get("pointCoordinates");
                            if (point != null) {
                                // The new Geometry holds a one-element coordinates list. Its
                                // GeoBox uses the same Coordinates row for both corners, so the
                                // box collapses to that single point.
                                final DynamicRealmObject gOng = realm.createObject("Geometry");
                                gOng.setString("type", GeometryType.Point.name());
                                final RealmList<DynamicRealmObject> points = new RealmList<>();
                                points.add(point);
                                gOng.setList("coordinates", points);

                                DynamicRealmObject geoBox = realm.createObject("GeoBox");
                                geoBox.setObject("lowerLeft", point);
                                geoBox.setObject("upperRight", point);
                                gOng.setObject("geoBox", geoBox);

                                obj.set("geometry", gOng);
                            }
                        }
                    })
                    .removeField("geometryType")
                    .removeField("pointCoordinates")
                    .removeField("line");

            schema.get("GlobeSettings")
                    .addField("useMagneticCourses", boolean.class);
        }
        //</editor-fold>

        //<editor-fold desc="Migration from 4 to 5">
        if (oldVersion <= 4) {
            RealmObjectSchema wayPointSchema = schema.get("WayPoint");
            // schema.get returns null when the class is absent, so uuid and the primary key are
            // only removed when WayPoint exists.
            if (wayPointSchema != null) {
                wayPointSchema.removePrimaryKey().removeField("uuid");
            }
        }
        //</editor-fold>

        //<editor-fold desc="Migration from 5 to 6">
        if (oldVersion <= 5) {
            schema.create("AixmLocation")
                    .addField("srsName", String.class)
                    .addRealmListField("geom", schema.get("Coordinates"));

            schema.create("BaiProcedureDescriptor")
                    .addField("name", String.class)
                    .addField("designatedPoint", String.class)
                    .addRealmListField("trajectory", schema.get("Coordinates"));

            schema.create("Distance")
                    .addField("value", String.class)
                    .addField("units", String.class);

            schema.create("ValidTime")
                    .addField("start", String.class)
                    .addField("end", String.class);

            schema.create("TrajectorySegment")
                    .addField("numArc", String.class)
                    .addRealmListField("geom", schema.get("Coordinates"));

            schema.create("ProcedureWaypointTimeSlice")
                    .addField("name", String.class)
                    .addField("designator", String.class)
                    .addField("type", String.class)
                    .addRealmObjectField("validTime", schema.get("ValidTime"))
                    .addRealmObjectField("location", schema.get("AixmLocation"));

            schema.create("ProcedureWaypoint")
                    .addField("id", String.class)
                    .addRealmListField("timeSlices", schema.get("ProcedureWaypointTimeSlice"));


            schema.create("TransitionLegTimeSlice")
                    .addField("course", String.class)
                    .addRealmObjectField("length", schema.get("Distance"))
                    .addRealmObjectField("startPoint", schema.get("ProcedureWaypoint"))
                    .addRealmObjectField("endPoint", schema.get("ProcedureWaypoint"))
                    .addRealmObjectField("validTime", schema.get("ValidTime"))
                    .addRealmListField("trajectory", schema.get("TrajectorySegment"));

            schema.create("TransitionLeg")
                    .addField("id", String.class)
                    .addRealmListField("timeSlices", schema.get("TransitionLegTimeSlice"));

            schema.create("FlightTransition")
                    .addField("transitionId", String.class)
                    .addRealmListField("transitionLegs", schema.get("TransitionLeg"));

            schema.create("ProcedureTimeSlice")
                    .addField("arpUuid", String.class)
                    .addField("type", String.class)
                    .addField("name", String.class)
                    .addField("designator", String.class)
                    .addRealmObjectField("validTime", schema.get("ValidTime"))
                    .addRealmListField("flightTransitions", schema.get("FlightTransition"));

            // Boxed Integer and Long make sequenceNumber and size nullable. createTimeSlice later
            // sets only sequenceNumber and leaves size null.
            schema.create("TimeSlice")
                    .addField("uuid", String.class)
                    .addField("beginPosition", Date.class)
                    .addField("endPosition", Date.class)
                    .addField("sequenceNumber", Integer.class)
                    .addField("size", Long.class);

            schema.create("ProceduresState")
                    .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("timeSlices", schema.get("TimeSlice"));

            schema.create("ProceduresKit")
                    .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("accessExpiryDate", Date.class)
                    .addRealmObjectField("state", schema.get("ProceduresState"))
                    .addRealmListField("timeSlices", schema.get("TimeSlice"))
                    .addRealmListField("regions", String.class);

            schema.get("Route")
                    .addRealmObjectField("sid", schema.get("BaiProcedureDescriptor"))
                    .addRealmObjectField("star", schema.get("BaiProcedureDescriptor"));

            // Any widget stored with the SUNRISE_SUNSET_TIME type, matched case-insensitively, is
            // turned into an EMPTY widget. Its other fields are kept.
            schema.get("WidgetInfo")
                    .transform(obj -> {
                        if (WidgetType.SUNRISE_SUNSET_TIME.name().equalsIgnoreCase(obj.getString("widgetType"))) {
                            obj.set("widgetType", WidgetType.EMPTY.name());
                        }
                    });
        }
        //</editor-fold>

        if (oldVersion <= 6) {
            // These classes are dropped together with all their rows. Nothing migrates their data
            // into MapLayersSettings, which is created empty below.
            schema.remove("MapRasterLayerSettings");
            schema.remove("RasterMapLayer");
            schema.remove("NavDataState");
            schema.remove("AirNavZone");
            schema.remove("MapVectorLayersSettings");
            schema.remove("VectorMapInfo");

            schema.get("VectorLayer")
                    .removeField("layerName")
                    .removeField("isEnable");

            // The rename must come before the transform, or other steps referring to
            // waypointPassThreshold would miss it. The transform then overwrites three settings on
            // every existing row: centerline extension on, seconds-tick track vectors, and
            // locationMarkerType 0.
            schema.get("GlobeSettings")
                    .addField("extendRunwayCenterline", boolean.class)
                    .addField("trackVectorMode", String.class)
                    .renameField("passWaypointThreshold", "waypointPassThreshold")
                    .transform(obj -> {
                        obj.set("extendRunwayCenterline", true);
                        obj.set("trackVectorMode", TrackVectorMode.TICKS_SECONDS.name());
                        obj.set("locationMarkerType", 0);
                    });

            // The rename happens after all field changes, so the steps above still address the
            // class as GlobeSettings.
            schema.rename("GlobeSettings", "NavigationSettings");

            schema.create("MapLayersSettings")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("nightMode", String.class)
                    .addField("rasterMapType", int.class)
                    .addField("isNavDataMapVisible", boolean.class)
                    .addRealmListField("vectorLayersSettings", schema.get("VectorLayer"));

            schema.create("OrgInfo")
                    .addField("administration", String.class)
                    .addField("address", String.class)
                    .addField("phone", String.class)
                    .addField("fax", String.class)
                    .addField("email", String.class)
                    .addField("aftn", String.class)
                    .addField("unitATS", String.class);

            // Three display and designation fields are dropped from existing objects. The new
            // orgInfo list starts empty.
            schema.get("AirNavObject")
                    .removeField("designation")
                    .removeField("stateDisplay")
                    .removeField("typeDisplay")
                    .addRealmListField("orgInfo", schema.get("OrgInfo"));

        }

        //Migration to version 11
        //<editor-fold desc="Update UserSettings">
        if (oldVersion <= 10) {
            schema.create("SchemeInfo")
                    .addField("type", String.class)
                    .addField("position", int.class)
                    .addField("color", String.class);

            // UserSettings is created before UserInfo links to it. Existing users get a null
            // settings link.
            schema.create("UserSettings")
                    .addRealmListField("schemes", schema.get("SchemeInfo"));

            schema.get("UserInfo")
                    .addRealmObjectField("settings", schema.get("UserSettings"));
        }
        //</editor-fold>

        //<editor-fold desc="Update Route for tracks">
        if (oldVersion <= 11) {
            schema.create("TrackPoint")
                    .addField("lat", double.class)
                    .addField("lon", double.class)
                    .addField("time", Date.class)
                    .addField("elev", double.class);

            // Track has no primary key, and no existing data is converted into it.
            schema.create("Track")
                    .addField("uuid", String.class)
                    .addField("name", String.class)
                    .addField("recordDate", Date.class)
                    .addField("description", String.class)
                    .addField("length", double.class)
                    .addRealmListField("trajectory", schema.get("TrackPoint"));

            // Only the field is renamed: it still links to the FlightSpeed class created in the
            // version-2 block.
            schema.get("Route")
                    .renameField("flightSpeed", "cruiseSpeed");
        }
        //</editor-fold>

        if (oldVersion <= 12) {
            schema.get("Company")
                    .removeField("access");

            // The primary key is removed before the rename, so deviceId is an ordinary field
            // afterwards.
            schema.get("Device")
                    .removePrimaryKey()
                    .renameField("uid", "deviceId");

            // The existing User class and all its rows are removed first, because UserInfo cannot
            // be renamed to User while a class with that name still exists.
            schema.remove("AccessToken");
            schema.remove("User");

            schema.rename("UserInfo", "User");

            schema.get("User")
                    .addField("userId", long.class)
                    .addField("firstName", String.class)
                    .addField("lastName", String.class)
                    .addField("email", String.class)
                    .addField("isAbleAttachNewDevice", boolean.class)
                    .addField("isTrial", boolean.class);


            // One DownloadableDataAccess schema backs all five access lists added to Access below.
            RealmObjectSchema downloadableSchema = schema.create("DownloadableDataAccess")
                    .addField("uuid", String.class)
                    .addField("expireDate", Date.class);

            // Renaming keeps the stored dates for the three existing access kinds.
            // appAccessExpireDate starts null and the five lists start empty.
            schema.get("Access")
                    .addField("appAccessExpireDate", Date.class)
                    .renameField("documents", "documentsAccessExpireDate")
                    .renameField("grid", "gridAccessExpireDate")
                    .renameField("georeferencedSchemes", "geoRefChartsAccessExpireDate")
                    .addRealmListField("navDataAccess", downloadableSchema)
                    .addRealmListField("mapsAccess", downloadableSchema)
                    .addRealmListField("airportsAccess", downloadableSchema)
                    .addRealmListField("airportsDistrictAccess", downloadableSchema)
                    .addRealmListField("proceduresAccess", downloadableSchema);
        }

        if (oldVersion <= 13) {
            schema.create("LocalState")
                    .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("isStared", boolean.class)
                    .addField("hasUpdates", boolean.class)
                    .addRealmListField("timeSlices", schema.get("TimeSlice"));


            // All SchemesCollection rows are deleted before its fields change, so no existing row
            // is left with a null dir, and no stored airac value survives.
            realm.delete("SchemesCollection");
            schema.get("SchemesCollection")
                    .addField("dir", String.class)
                    .removeField("airac");

            schema.get("Airfield")
                    .addRealmListField("remotes", schema.get("TimeSlice"))
                    .addRealmObjectField("localState", schema.get("LocalState"))
                    .transform(airfield -> {
                        // An airfield without a uuid gets no LocalState at all. Otherwise the
                        // LocalState is created with the airfield's uuid as its primary key,
                        // giving one state per airfield.
                        final String uuid = airfield.getString("uuid");
                        if (uuid == null) return;
                        final DynamicRealmObject localState = realm.createObject("LocalState", uuid);
                        final DynamicRealmObject state = (DynamicRealmObject) airfield.get("state");
                        if (state != null) {
                            final RealmList<DynamicRealmObject> timeSlices = new RealmList<>();
                            final String downloadedAirac = state.getString("downloadedAirac");
                            localState.setBoolean("isStared", state.getBoolean("isStared"));
                            // A non-empty downloadedAirac forces hasUpdates to true. Otherwise the
                            // old hasUpdates flag is copied over unchanged.
                            if (downloadedAirac != null && !downloadedAirac.isEmpty()) {
                                localState.setBoolean("hasUpdates", true);
                            } else {
                                localState.setBoolean("hasUpdates", state.getBoolean("hasUpdates"));
                            }

                            final String currentAirac;

                            // When the current AIRAC cannot be computed, the lambda returns early
                            // for this airfield only, and the transform moves on to the next one.
                            try {
                                currentAirac = AiracUtils.calculateCurrentAirac();
                            } catch (AiracUtils.AiracException e) {
                                return;
                            }

                            // A downloaded cycle always yields one open-ended slice that starts at
                            // its computed date. A second slice is added only when the downloaded
                            // number is larger than the current one. For example, downloaded
                            // "2105" against current "2104" adds a slice from
                            // calculateByNumber("2104", 0) up to the first slice's begin date.
                            // Both strings must parse as integers for Integer.valueOf.
                            if (downloadedAirac != null && downloadedAirac.isEmpty() == false) {
                                final Date beginPos = AiracUtils.calculateByNumber(downloadedAirac, 0);
                                timeSlices.add(createTimeSlice(realm, beginPos, null));
                                if (Integer.valueOf(downloadedAirac) > Integer.valueOf(currentAirac)) {
                                    timeSlices.add(createTimeSlice(realm, AiracUtils.calculateByNumber(currentAirac, 0), beginPos));
                                }
                            }
                            localState.setList("timeSlices", timeSlices);
                        }
                        // The link is set even when state was null. In that case the LocalState
                        // holds only its uuid and default flags.
                        airfield.set("localState", localState);
                    })
                    .removeField("airac")
                    .removeField("airacUpdate")
                    .removeField("airacFinal")
                    .removeField("state");

            // Saved filter paths are redirected from state to localState, to match the Airfield
            // change above. For example, "state.isStared" becomes "localState.isStared". Paths
            // already reading "localState" do not match contains("state"), because the S there is
            // upper case.
            schema.get("AirfieldsFilterSettings").transform(settings -> {
                for (DynamicRealmObject filter : settings.<DynamicRealmObject>getList("filters")) {
                    String propertyName = filter.getString("propertyName");
                    if (propertyName != null && propertyName.contains("state")) {
                        filter.setString("propertyName", propertyName.replace("state", "localState"));
                    }
                }
            });
        }

        if (oldVersion <= 14) {
            final RealmObjectSchema alsitudeLimitSchema;

            // Each existing MapLayersSettings row gets a VectorLayer whose primary key is the
            // NOTAM layer name, appended to its vectorLayersSettings list.
            schema.get("MapLayersSettings").transform(settings -> {
                final DynamicRealmObject met = realm.createObject("VectorLayer", NavDataLayers.NOTAM.name());
                RealmList<DynamicRealmObject> vectorLayers = settings.getList("vectorLayersSettings");
                vectorLayers.add(met);
            });

            // One AltitudeLimit schema serves as the type of both the lower and upper limit of an
            // AirspaceVolume.
            alsitudeLimitSchema = schema.create("AltitudeLimit")
                    .addField("valueString", String.class)
                    .addField("unitString", String.class)
                    .addField("referenceString", String.class);

            schema.create("AirspaceVolume")
                    .addRealmObjectField("lowerLimit", alsitudeLimitSchema)
                    .addRealmObjectField("upperLimit", alsitudeLimitSchema);

            // The old altitudeRegulations field is dropped before the AltitudeRegulation class is
            // removed on the line below. Existing objects start with an empty airspaceVolume list.
            schema.get("AirNavObject")
                    .removeField("altitudeRegulations")
                    .addRealmListField("airspaceVolume", schema.get("AirspaceVolume"));

            schema.remove("AltitudeRegulation");
        }

        if (oldVersion <= 15) {
            schema.get("MapLayersSettings").transform(settings -> {
                final RealmList<DynamicRealmObject> vectorLayers = settings.getList("vectorLayersSettings");
                // A MET layer is added only if the list lacks one. An existing VectorLayer with
                // that key is reused, because createObject with a primary key already in use
                // fails. Either way the layer is made visible.
                if (vectorLayers.where().equalTo("layerKey", NavDataLayers.MET.name()).findFirst() == null) {
                    DynamicRealmObject met = realm.where("VectorLayer").equalTo("layerKey", NavDataLayers.MET.name()).findFirst();
                    if (met == null) met = realm.createObject("VectorLayer", NavDataLayers.MET.name());
                    met.set("isVisible", true);
                    vectorLayers.add(met);
                }
            });
        }

        if (oldVersion <= 16) {
            // This bulk delete keeps only POI objects, layer matched case-insensitively, that have
            // a geometry with at least one coordinate. Every other AirNavObject is deleted before
            // its fields are reduced.
            realm.where("AirNavObject")
                    .notEqualTo("layer", NavDataLayers.POI.name(), Case.INSENSITIVE)
                    .or().isNull("geometry")
                    .or().isEmpty("geometry.coordinates")
                    .findAll().deleteAllFromRealm();

            schema.get("AirNavObject")
                    .addRealmObjectField("coordinates", schema.get("Coordinates"))
                    .transform(userwaypoint -> {
                        final DynamicRealmObject geometry = (DynamicRealmObject) userwaypoint.get("geometry");
                        if (geometry == null) {
                            userwaypoint.deleteFromRealm();
                            return;
                        }

                        RealmList<DynamicRealmObject> coordinates = geometry.getList("coordinates");
                        if (coordinates == null || coordinates.isEmpty()) {
                            userwaypoint.deleteFromRealm();
                            return;
                        }

                        final DynamicRealmObject coordinate = coordinates.get(0);
                        if (coordinate == null) {
                            userwaypoint.deleteFromRealm();
                            return;
                        }
                        userwaypoint.set("coordinates", coordinate);
                    })
                    .removeField("layer")
                    .removeField("icaoName")
                    .removeField("type")
                    .removeField("state")
                    .removeField("elevation")
                    .removeField("lighting")
                    .removeField("magneticDeclination")
                    .removeField("transmissionFrequency")
                    .removeField("height")
                    .removeField("runwayLength")
                    .removeField("runwayAzimuth")
                    .removeField("runwayWidth")
                    .removeField("airport")
                    .removeField("length")
                    .removeField("coverage")
                    .removeField("magneticCourse")
                    .removeField("reverseMagneticCourse")
                    .removeField("airwayLength")
                    .removeField("airwayWidth")
                    .removeField("airwayStart")
                    .removeField("airwayEnd")
                    .removeField("airspaceType")
                    .removeField("area")
                    .removeField("types")
                    .removeField("orgInfo")
                    .removeField("frequencies")
                    .removeField("airspaceVolume")
                    .removeField("dateTimeRegulations")
                    .removeField("geometry");

            // The rename comes after the geometry field is removed, so UserWaypoint no longer
            // links to Geometry.
            schema.rename("AirNavObject", "UserWaypoint")
            ;

            // These classes are removed only after the fields that linked to them are gone from
            // AirNavObject, now UserWaypoint.
            schema.remove("Geometry");
            schema.remove("AirspaceVolume");
            schema.remove("AltitudeLimit");
            schema.remove("DateTimeRegulation");
            schema.remove("Frequency");
            schema.remove("OrgInfo");
        }

        if (oldVersion <= 17) {
            // UserSubscription is created and kept in a local variable so User can link to it on
            // the next statement.
            final RealmObjectSchema userSubscription = schema.create("UserSubscription")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("type", String.class)
                    .addField("status", String.class)
                    .addField("endDate", Date.class)
                    .addField("purchaseToken", String.class)
                    .addField("deferredSubscription", String.class);
            schema.get("User").addRealmObjectField("subscription", userSubscription);

            // The new int limit reads 0 on existing rows, the default Realm gives a new non-null
            // int field.
            schema.get("MapBox").addField("limit", int.class);
        }

        if (oldVersion <= 18) {
            final RealmObjectSchema timeSlice = schema.get("TimeSlice");
            // The class is renamed before the list fields are added, so the transform and the
            // createObject call inside it work on RealmNavData.
            schema.rename("NavData", "RealmNavData")
                    .addRealmListField("remoteTimeSlices", timeSlice)
                    .addRealmListField("downloadedTimeSlices", timeSlice)
                    .transform(navData -> {
                        // Each old row is copied into a new RealmNavData row with a fixed primary
                        // key, carrying over its name and accessExpiryDate. The old row is then
                        // deleted at the end of the lambda.
                        DynamicRealmObject navdata = realm.createObject("RealmNavData", "eab9fb84-2aa7-4281-8210-3cf87bb638c1");
                        navdata.set("name", navData.get("name"));
                        navdata.set("accessExpiryDate", navData.get("accessExpiryDate"));
                        navdata.setList("remoteTimeSlices", new RealmList<>());
                        navdata.setList("downloadedTimeSlices", new RealmList<>());

                        final DynamicRealmObject state = (DynamicRealmObject) navData.get("state");
                        if (state != null) {
                            final RealmList<DynamicRealmObject> timeSlices = new RealmList<>();

                            final String currentAirac;
                            try {
                                currentAirac = AiracUtils.calculateCurrentAirac();
                            } catch (AiracUtils.AiracException e) {
                                return;
                            }

                            final String downloadedAirac = state.getString("downloadedAirac");

                            // The time slices are built by the same rule as in the Airfield
                            // conversion. Both the remote and the downloaded lists link the same
                            // TimeSlice rows.
                            if (downloadedAirac != null && downloadedAirac.isEmpty() == false) {
                                final Date beginPos = AiracUtils.calculateByNumber(downloadedAirac, 0);
                                timeSlices.add(createTimeSlice(realm, beginPos, null));
                                if (Integer.valueOf(downloadedAirac) > Integer.valueOf(currentAirac)) {
                                    timeSlices.add(createTimeSlice(realm, AiracUtils.calculateByNumber(currentAirac, 0), beginPos));
                                }
                            }

                            navdata.setList("remoteTimeSlices", timeSlices);
                            navdata.setList("downloadedTimeSlices", timeSlices);

                            // The old state object is deleted once its AIRAC has been turned into
                            // time slices, since the state field is removed below.
                            state.deleteFromRealm();
                        }

                        navData.deleteFromRealm();
                    })
                    .removeField("airac")
                    .removeField("airacUpdate")
                    .removeField("totalSize")
                    .removeField("updateSize")
                    .removeField("state");
        }

        // Every existing Device gets the platform constant as its platform. Its applications list
        // starts empty.
        if (oldVersion <= 19) {
            schema.get("User").removeField("isAbleAttachNewDevice");
            schema.get("Device")
                    .addField("platform", String.class)
                    .addRealmListField("applications", String.class)
                    .transform(obj -> {
                        final String platform = SmartSkyApp.APPLICATION_PLATFORM;
                        obj.setString("platform", platform);
                    });
        }


        if (oldVersion <= 20) {
            schema.remove("Aircraft");
            schema.remove("AircraftType");

            // region is removed before the rename, so the Airport class is created without it.
            schema.get("Airfield").removeField("region");

            schema.rename("Airfield", "Airport");
        }

        if (oldVersion <= 21) {
            schema.get("Scheme").addRealmListField("procedures", String.class);
        }

        if (oldVersion <= 22) {
            // Every existing user waypoint is typed as WAYPOINT, so the new type field is never
            // null on migrated rows.
            schema.get("UserWaypoint")
                    .addField("type", String.class)
                    .transform(obj -> {
                        obj.setString("type", UserWaypoint.Type.WAYPOINT.name());
                    });
        }
    }

    /**
     * Creates a managed TimeSlice with a random uuid and the given dates; a null endPos leaves the
     * slice open-ended. sequenceNumber is always 1 and size stays null. The caller links the
     * returned row into a list.
     */
    private DynamicRealmObject createTimeSlice(DynamicRealm realm, Date beginPos, Date endPos) {
        final DynamicRealmObject timeSlice = realm.createObject("TimeSlice");
        timeSlice.setString("uuid", UUID.randomUUID().toString());
        timeSlice.setDate("beginPosition", beginPos);
        timeSlice.setDate("endPosition", endPos);
        timeSlice.setInt("sequenceNumber", 1);
        return timeSlice;
    }
}
