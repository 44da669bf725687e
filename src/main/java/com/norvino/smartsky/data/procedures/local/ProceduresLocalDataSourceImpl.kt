/*
 * Reads and writes procedure time slices in Realm. save upserts the time slices. The two get
 * methods filter by kit designators or by the arpUuid field, combine that with an OR of procedure
 * types, and return copies sorted by name. clear and delete remove stored rows. Both queries build
 * the same grouped type condition, so a change to the type filter has to be made in each of them.
 */
package com.norvino.smartsky.data.procedures.local

import com.norvino.smartsky.extensions.realm.useRealmGetCopiedList
import com.norvino.smartsky.extensions.realm.useRealmTransaction
import com.norvino.smartsky.models.procedures.AixmLocation
import com.norvino.smartsky.models.procedures.FlightTransition
import com.norvino.smartsky.models.procedures.ProcedureTimeSlice
import com.norvino.smartsky.models.procedures.ProcedureType
import com.norvino.smartsky.models.procedures.ProcedureWaypoint
import com.norvino.smartsky.models.procedures.ProcedureWaypointTimeSlice
import com.norvino.smartsky.models.procedures.TrajectorySegment
import com.norvino.smartsky.models.procedures.TransitionLeg
import com.norvino.smartsky.models.procedures.TransitionLegTimeSlice
import com.norvino.smartsky.models.route.Distance

class ProceduresLocalDataSourceImpl : ProceduresLocalDataSource {

    override fun save(procedures: List<ProcedureTimeSlice>) = useRealmTransaction {
        insertOrUpdate(procedures)
    }

    override fun get(designators: Set<String>, types: Set<ProcedureType>): List<ProcedureTimeSlice> = useRealmGetCopiedList {
        where(ProcedureTimeSlice::class.java).`in`("designator", designators.toTypedArray()).let { results ->
            results.beginGroup()
            // An or is placed only before the second and later terms, so for types {A, B} the
            // group reads (type == A or type == B) and is ANDed with the designator filter.
            types.forEachIndexed { index, procedureType ->
                if (index != 0) results.or()
                // Matches on fullName, since the type field is queried with a string and not with
                // the enum.
                results.equalTo("type", procedureType.fullName)
            }
            results.endGroup()
            // Sorting by name gives callers alphabetical order rather than storage order.
            results.findAllSorted("name")
        }
    }

    /**
     * The airport designator is compared against the arpUuid field, the same field clear deletes
     * by.
     */
    override fun get(airportDesignator: String, types: Set<ProcedureType>): List<ProcedureTimeSlice> = useRealmGetCopiedList {
        where(ProcedureTimeSlice::class.java).equalTo("arpUuid", airportDesignator).let { results ->
            results.beginGroup()
            types.forEachIndexed { index, procedureType ->
                if (index != 0) results.or()
                results.equalTo("type", procedureType.fullName)
            }
            results.endGroup()
            results.findAllSorted("name")
        }
    }

    /**
     * Each related type is cleared on its own, because Realm does not cascade deletes, so removing
     * only the time slices would leave waypoints, legs and locations stored.
     */
    override fun delete(uuid: String) = useRealmTransaction {
        // Removes all stored procedure data, regardless of the given uuid
        where(ProcedureTimeSlice::class.java).findAll().deleteAllFromRealm()
        where(FlightTransition::class.java).findAll().deleteAllFromRealm()
        where(TransitionLeg::class.java).findAll().deleteAllFromRealm()
        where(TransitionLegTimeSlice::class.java).findAll().deleteAllFromRealm()
        where(TrajectorySegment::class.java).findAll().deleteAllFromRealm()
        where(ProcedureWaypoint::class.java).findAll().deleteAllFromRealm()
        where(ProcedureWaypointTimeSlice::class.java).findAll().deleteAllFromRealm()
        where(AixmLocation::class.java).findAll().deleteAllFromRealm()
        where(Distance::class.java).findAll().deleteAllFromRealm()
    }

    /**
     * Unlike delete, this removes only the time slices of one airport, and their linked child
     * objects stay in the Realm.
     */
    override fun clear(airportDesignator: String) = useRealmTransaction {
        where(ProcedureTimeSlice::class.java).equalTo("arpUuid", airportDesignator).findAll().deleteAllFromRealm()
    }
}
