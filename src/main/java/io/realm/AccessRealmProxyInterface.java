/*
 * Accessor contract Realm uses for a stored access record. It holds five lists of
 * DownloadableDataAccess entries, one each for airports, procedures, maps, airport districts and
 * nav data, plus four expiry dates for grid, georeferenced charts, documents and the app as a
 * whole. Reads and writes pass through these realmGet$ and realmSet$ pairs, which Realm's proxies
 * implement against the database.
 */
package io.realm;

import com.norvino.smartsky.models.user.DownloadableDataAccess;

import java.util.Date;

public interface AccessRealmProxyInterface {
    /**
     * Each list getter returns a RealmList that Realm keeps linked to the stored record.
     */
    public RealmList<DownloadableDataAccess> realmGet$airportsAccess();
    public void realmSet$airportsAccess(RealmList<DownloadableDataAccess> value);
    public RealmList<DownloadableDataAccess> realmGet$proceduresAccess();
    public void realmSet$proceduresAccess(RealmList<DownloadableDataAccess> value);
    public RealmList<DownloadableDataAccess> realmGet$mapsAccess();
    public void realmSet$mapsAccess(RealmList<DownloadableDataAccess> value);
    public RealmList<DownloadableDataAccess> realmGet$airportsDistrictAccess();
    public void realmSet$airportsDistrictAccess(RealmList<DownloadableDataAccess> value);
    public RealmList<DownloadableDataAccess> realmGet$navDataAccess();
    public void realmSet$navDataAccess(RealmList<DownloadableDataAccess> value);
    /**
     * The expiry dates are plain Date values, one per access area.
     */
    public Date realmGet$gridAccessExpireDate();
    public void realmSet$gridAccessExpireDate(Date value);
    public Date realmGet$geoRefChartsAccessExpireDate();
    public void realmSet$geoRefChartsAccessExpireDate(Date value);
    public Date realmGet$documentsAccessExpireDate();
    public void realmSet$documentsAccessExpireDate(Date value);
    public Date realmGet$appAccessExpireDate();
    public void realmSet$appAccessExpireDate(Date value);
}
