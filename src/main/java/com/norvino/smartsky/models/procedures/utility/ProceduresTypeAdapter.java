package com.norvino.smartsky.models.procedures.utility;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.norvino.smartsky.models.geojson.geometry.Coordinates;
import com.norvino.smartsky.models.procedures.AixmLocation;
import com.norvino.smartsky.models.procedures.FlightTransition;
import com.norvino.smartsky.models.procedures.ProcedureTimeSlice;
import com.norvino.smartsky.models.procedures.ProcedureWaypoint;
import com.norvino.smartsky.models.procedures.ProcedureWaypointTimeSlice;
import com.norvino.smartsky.models.procedures.TrajectorySegment;
import com.norvino.smartsky.models.procedures.TransitionLeg;
import com.norvino.smartsky.models.procedures.TransitionLegTimeSlice;
import com.norvino.smartsky.models.route.Distance;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the procedures JSON into lists of time slices keyed by procedure type name. A section that
 * is absent or not an array gets no key at all, not an empty list.
 */
public class ProceduresTypeAdapter implements JsonDeserializer<Map<String, List<ProcedureTimeSlice>>> {
    private String[] pointTypes = {"DesignatedPoint", "VOR", "DME", "NDB", "Navaid"};
    private String[] legTypes = {"DepartureLeg", "ArrivalLeg"};
    private String[] pointIdReferences = {"pointChoice_fixDesignatedPoint", "facilityMakeup", "pointChoice_runwayPoint", "pointChoice_navaidSystem"};
    private String[] procedureTypes = {"StandardInstrumentDeparture", "StandardInstrumentArrival"};

    private String[] facilityTypes = {"DistanceIndication", "AngleIndication"};
    /**
     * Stamped as the arp uuid on every procedure time slice this adapter produces.
     */
    private final String uuid;

    public ProceduresTypeAdapter(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public Map<String, List<ProcedureTimeSlice>> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject procedures = json.getAsJsonObject();

        // These are known points on a sid or a star, keyed by their id so legs can refer to them.
        HashMap<String, ProcedureWaypoint> waypoints = new HashMap<>();

        // Order matters. Waypoints and facility indications must be loaded before legs, because
        // legs resolve their start and end points against both maps.
        for (String pointType:pointTypes) {

            if (procedures.has(pointType)) {
                JsonElement pts = procedures.get(pointType);
                if (pts.isJsonArray()) {
                    waypoints = (HashMap<String, ProcedureWaypoint>) parseWaypoints(pts.getAsJsonArray(),waypoints, context);
                }
            }
        }


        /*
         * Parse out the aixm helper types like angle and distance.
         */
        HashMap<String, AixmItem> aixmItems = new HashMap<>();
        for (String facilityType:facilityTypes) {
            if (procedures.has(facilityType)) {
                JsonElement ptypes = procedures.get(facilityType);
                if (ptypes.isJsonArray()) {
                    JsonArray ptype = ptypes.getAsJsonArray();
                    parseFacilityType(ptype,aixmItems, context);
                }
            }
        }

        // Transition legs are used by the procedure timeline.
        HashMap<String, TransitionLeg> transitionLegs = new HashMap<>();

        // load the legs so that we have them available for the procedure parsing
        for (String legType:legTypes) {

            if (procedures.has(legType)) {
                JsonElement legJson = procedures.get(legType);
                if (legJson.isJsonArray()) {
                    // parseTransitionLegs fills and returns the same map, so legs from both leg
                    // types share one map keyed by identifier.
                    transitionLegs = (HashMap<String, TransitionLeg>) parseTransitionLegs(legJson.getAsJsonArray(), transitionLegs, waypoints, aixmItems, context);
                }
            }
        }

        // Now parse out the procedures.
        // The keys /values supplied here are SID STAR and the timeslice for the procedure.
        Map<String, List<ProcedureTimeSlice>> aixmProcs = new HashMap<>();
        // Legs must already be parsed here, since flight transitions link to them by identifier.
        for (String procType:procedureTypes) {

            if (procedures.has(procType)) {
                JsonElement proc = procedures.get(procType);
                if (proc.isJsonArray()) {

                    aixmProcs.put(procType, parseProcedures(proc.getAsJsonArray(), procType, transitionLegs, context));
                }
            }
        }

        return aixmProcs;
    }

    private List<ProcedureTimeSlice> parseProcedures(JsonArray proceduresJsonArray, String procType, Map<String, TransitionLeg> transitionLegs, JsonDeserializationContext context) {
        List<ProcedureTimeSlice> theTimeSlices = new ArrayList<>();
        for (JsonElement proc:proceduresJsonArray) {


            // Each procedure entry must carry a timeSlice array; one time slice in the output is
            // made per array element.
            JsonElement t = proc.getAsJsonObject().get("timeSlice");
            for (JsonElement j:t.getAsJsonArray()) {

                ProcedureTimeSlice p = context.deserialize(j,ProcedureTimeSlice.class);

                p.setType(procType);
                p.setArpUuid(uuid);

                // Add the transition legs to the flight transition
                for (FlightTransition ft:p.getFlightTransitions()) {

                    // Leg references are added in their listed order. A reference with no parsed
                    // leg is skipped, so a transition can hold fewer legs than references.
                    for (TransitionLegIdHolder legRef:ft.getLegRefs()) {
                        TransitionLeg prev = transitionLegs.get(legRef.theSegmentLeg);
                        if (prev != null)
                            ft.addTransitionLeg(prev);
                    }
                }

                theTimeSlices.add(p);
            }
        }

        return theTimeSlices;

    }

    private Map<String, TransitionLeg> parseTransitionLegs(JsonArray transitionLegs, Map<String, TransitionLeg> theNewLegs, Map<String, ProcedureWaypoint> waypoints, Map<String, AixmItem> aixmItems, JsonDeserializationContext context) {


        for (JsonElement el:transitionLegs) {

            JsonObject procs = el.getAsJsonObject();

            // A leg without an identifier can never be referenced, so it is dropped.
            JsonElement je = procs.get("identifier");
            if (je == null || je.isJsonNull())
                continue;

            String theSegmentLeg = je.getAsString();
            TransitionLeg tl = new TransitionLeg();
            tl.setId(theSegmentLeg);

            JsonElement tslice = procs.get("timeSlice");
            // Each leg must carry a timeSlice array.
            JsonArray tj = tslice.getAsJsonArray();

            for (JsonElement j:tj) {

                TransitionLegTimeSlice tsl = new TransitionLegTimeSlice();

                JsonObject jt = j.getAsJsonObject();
                JsonElement cv = jt.get("compassView");

                if (cv != null && !cv.isJsonNull())
                    tsl.setCourse(cv.getAsString());

                cv = jt.get("length");
                if (cv != null && !cv.isJsonNull())
                    tsl.setLength(context.deserialize(cv, Distance.class));

                RealmList<TrajectorySegment> aixmTrajectory = new RealmList<>();
                JsonElement ce = jt.get("trajectory");
                if (ce != null && ce.isJsonObject()) {
                    JsonObject cev = ce.getAsJsonObject();
                    ce = cev.get("segments");
                    if (ce != null && ce.isJsonArray()) {
                        for (JsonElement e:ce.getAsJsonArray()) {
                            aixmTrajectory.add((TrajectorySegment)context.deserialize(e,TrajectorySegment.class));
                        }
                    }
                }
                tsl.setTrajectory(aixmTrajectory);
                tl.addTimeSlice(tsl);


                JsonElement pointReference = jt.get("startPoint");
                // The fallback position for the start point is the first coordinate of the first
                // segment. It is only used when the point is given as a facility makeup.
                TrajectorySegment seg = aixmTrajectory.isEmpty() ? null : aixmTrajectory.get(0);
                Coordinates coords = null;
                if (seg != null) {
                    // Each segment must have at least one coordinate, or get(0) throws.
                    coords = seg.realmGet$geom().get(0);
                }
                ProcedureWaypoint startPoint = getWaypoint(context, pointReference,waypoints, aixmItems, coords);
                tsl.setStartPoint(startPoint);

                pointReference = jt.get("endPoint");
                coords = null;
                // The end point's fallback position is the last coordinate of the last segment.
                seg = aixmTrajectory.isEmpty() ? null : aixmTrajectory.get(aixmTrajectory.size() - 1);
                if (seg != null) {
                    coords = seg.realmGet$geom().get(seg.realmGet$geom().size() - 1);
                }
                ProcedureWaypoint endPoint = getWaypoint(context, pointReference,waypoints, aixmItems, coords);
                tsl.setEndPoint(endPoint);

            }

            // A later leg with the same identifier replaces an earlier one.
            theNewLegs.put(tl.getId(),tl);
        }

        return theNewLegs;
    }

    /**
     * Resolves a start or end point reference of a leg to a waypoint.
     *
     * @param context the serialization context
     * @return the waypoint built from a facility makeup or found by its reference, or null
     */
    private ProcedureWaypoint getWaypoint(JsonDeserializationContext context, JsonElement key, Map<String, ProcedureWaypoint> waypoints, Map<String, AixmItem> aixmItems, Coordinates aixmLocation) {

        // A leg with no start or end point gets a null waypoint.
        if (key == null || key.isJsonNull())
            return null;


        // Grab the id field
        ProcedureWaypointReference tl = context.deserialize(key, ProcedureWaypointReference.class);

        if (tl == null)
            return null;

        /*
         * If this is an aixm type of reference that represents a facility makeup and there are
         * coordinates for it then build a waypoint for this reference.
         */
        List<FacilityMakeup> f = tl.getFacilityMakeups();
        // A facility makeup only wins when coordinates exist. Without coordinates, resolution
        // falls through to the direct reference lookup.
        if (f != null && !f.isEmpty() && aixmLocation != null) {

            // There can be more than one facility makeups, but we just assume just a single one is supplied
            // so we just act on the first one.
            FacilityMakeup fm = f.get(0);
            String id = "";

            // Example: distance "30.0" and angle "120" give "D30.0R120", angle alone gives "R120",
            // and neither leaves the id empty.
            String d = getDistance(fm, aixmItems);
            if (d != null)
                id = "D" + d;

            String angle = getAngle(fm, aixmItems);
            if (angle != null)
                id += "R" + angle;

            // Final fall back is to make the id the lat and long position of the point
            if (id.isEmpty())
                id += aixmLocation.toString();

            AixmLocation location = new AixmLocation();
            location.getGeom().add(aixmLocation);
            // The "facilityMakeup" type marks a waypoint built here rather than one from the
            // parsed point lists.
            ProcedureWaypointTimeSlice wts = new ProcedureWaypointTimeSlice(id, "facilityMakeup", location);
            ProcedureWaypoint pwp = new ProcedureWaypoint();
            pwp.addTimeSlice(wts);
            return pwp;
        }

        // A reference that matches no parsed waypoint yields null.
        if (tl.getReference() != null)
            return waypoints.get(tl.getReference());

        return null;
    }

    // Facility distance for a given facilityMakeup is used as part of the ID on the ProcedureWaypointReference.
    // <facilityDistance uom="NM">30.0</facilityDistance>
    // <theDistanceIndication xlink:href="#uuid.2f283c48-7d8f-4297-bbd3-446745e7f815"/>

    // This method gets the distance value.
    private String getDistance(FacilityMakeup facilityMakeUp, Map<String, AixmItem> aixmItems) {

        // This should get us the uuid.2f283c48-7d8f-4297-bbd3-446745e7f815 which we use to lookup the local map
        String distanceIdentifier = facilityMakeUp.getFacilityDistance();
        // This is the identifier of a DistanceIndication, not a distance value. It only resolves
        // if that indication was parsed into aixmItems.
        if (distanceIdentifier == null)
            return null;

        // Lookup the indication in the local map
        AixmItem aixmItemEntity = aixmItems.get(distanceIdentifier);
        if (aixmItemEntity == null)
            return null;

        // The aixmItemEntity represent the items in the DistanceIndication category.
        DistanceEntity de = aixmItemEntity.getTimeSlice().getDistance();
        if (de == null)
            return null;

        // Only the value goes into the id. The unit is not part of it.
        return de.getValue();
    }

    /**
     * Gets the angle value of a facility makeup by looking up its angle indication
     * in the local aixmItems map.
     *
     * @param facilityMakeUp makeup
     * @param aixmItems the parsed angle and distance indications
     * @return angle value, or null
     */
    private String getAngle(FacilityMakeup facilityMakeUp, Map<String, AixmItem> aixmItems) {

        FacilityAngle fd = facilityMakeUp.getFacilityAngle();
        if (fd == null)
            return null;

        String angleIdentifier = fd.getTheAngleIndication();
        if (angleIdentifier == null)
            return null;

        // Lookup the indication in the local aixmItems map
        AixmItem aixmItemEntity = aixmItems.get(angleIdentifier);
        if (aixmItemEntity == null)
            return null;

        // The aixmItemEntity represent the items in the AngleIndication category.
        return aixmItemEntity.getTimeSlice().getAngle();
    }

    private Map<String, ProcedureWaypoint> parseWaypoints(JsonArray waypoints, Map<String, ProcedureWaypoint> theNewWaypoint, JsonDeserializationContext context) {

        for (JsonElement e : waypoints) {

            ProcedureWaypoint dp = context.deserialize(e, ProcedureWaypoint.class);
            // Waypoints without an id are dropped. A duplicate id overwrites the earlier one, so
            // later point types in pointTypes win.
            if (dp.getId() != null)
                theNewWaypoint.put(dp.getId(),dp);
        }
        return theNewWaypoint;
    }

    private void parseFacilityType(JsonArray jsonArray, Map<String, AixmItem> items, JsonDeserializationContext context) {

        for (JsonElement el : jsonArray) {

            AixmItemEntity ai = context.deserialize(el, AixmItemEntity.class);
            // Indications with no time slice are skipped. The rest are keyed by identifier so
            // makeups can look them up.
            if (ai != null && !ai.getTimeSlice().isEmpty())
                items.put(ai.getIdentifier(),new AixmItem(ai));
        }
    }
}
