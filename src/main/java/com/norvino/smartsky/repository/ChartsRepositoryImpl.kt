/*
 * Builds a georeferenced chart set for a pack from Realm data, but only when the stored user has
 * georeferenced charts enabled. It looks at each collection matching the pack UUID, keeps those
 * whose time-slice folder date has already begun, and gathers their schemes that carry a geoBox. A
 * result is returned only when both a directory and at least one scheme were found; otherwise it
 * is null.
 */
package com.norvino.smartsky.repository

import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.extensions.date.isBeforeNow
import com.norvino.smartsky.extensions.realm.useRealm
import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.airfields.schemes.Scheme
import com.norvino.smartsky.models.airfields.schemes.SchemesCollection
import com.norvino.smartsky.models.user.User
import java.io.File
import java.util.Date

class ChartsRepositoryImpl :  ChartsRepository  {
    override fun getGeoreferencedCharts(packUuid: String): GeoreferencedSchemesCollection? {
        // The block runs with the Realm as receiver, so where and copyFromRealm act on that
        // instance.
        return useRealm {
            var dir: String? = null
            var schemes: List<Scheme> = mutableListOf()

            var user = where(User::class.java).findFirst()
            // A missing user or a false flag skips the search and leads to a null result.
            if (user?.isGeoRefChartsAvailable == true) {

                var schemeCollections =
                    where(SchemesCollection::class.java).equalTo("uuid", packUuid).findAll() //get scheme collections with the right uuid

                for (schemeCollection in schemeCollections) {
                    var collectionDir = schemeCollection.dir                                    //get collection path
                    // The time slice start date comes from the name of the directory holding the
                    // collection's directory.
                    val timeStartDirDate = File(collectionDir).parentFile.name                              //get time slice dir name

                    val date = FileUtils.TIMESLICE_DIR_FORMATTER.parse(timeStartDirDate)
                    // When several collections are already in effect, the last one visited
                    // overwrites dir and schemes, so the result reflects query order, not the
                    // latest date.
                    if (date != null && date.isBeforeNow()) {                                    //use only time slices already in effect
                        dir = schemeCollection.dir
                        // copyFromRealm returns unmanaged copies, so the list can still be used
                        // once the Realm instance is gone.
                        schemes =
                            copyFromRealm(
                                schemeCollection.schemes
                                    .where()
                                    .isNotNull("geoBox")
                                    .findAll()
                            )
                    }
                }
            }
            // Null when no effective collection was found or it had no schemes with a geoBox.
            if (dir == null || schemes.isEmpty()) null else GeoreferencedSchemesCollection(
                dir,
                schemes
            )
        }

    }


}
