/*
 * Records which features and data sets the user may use, as a Realm object that can also be passed
 * between Android components as a Parcelable. Four expiry dates cover the app, documents, grid and
 * GeoRef charts, and five lists of DownloadableDataAccess cover nav data, maps, airports, airport
 * districts and procedures. The parcel constructor reads fields in exactly the order writeToParcel
 * writes them: the four dates first, then the five lists. Reordering either side shifts every
 * later read onto the wrong field. Both constructors create the lists up front, so a new or
 * unparcelled instance starts with empty lists rather than null ones.
 */
package com.norvino.smartsky.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvino.smartsky.extensions.parcelabel.ParcelableExtensionsKt;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * 功能权限
 */
public class Access extends RealmObject implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an Access through the protected Parcel
     * constructor; newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<Access> CREATOR = new Creator<Access>() {
        @Override
        public Access createFromParcel(Parcel in) {
            return new Access(in);
        }

        @Override
        public Access[] newArray(int size) {
            return new Access[size];
        }
    };
    // 软件有效期
    private Date appAccessExpireDate;
    // 导航数据
    private RealmList<DownloadableDataAccess> navDataAccess;
    // 地图数据
    private RealmList<DownloadableDataAccess> mapsAccess;
    // 机场数据
    private RealmList<DownloadableDataAccess> airportsAccess;
    // 机场区域数据
    private RealmList<DownloadableDataAccess> airportsDistrictAccess;
    // 程序数据
    private RealmList<DownloadableDataAccess> proceduresAccess;
    // 文档有效期
    private Date documentsAccessExpireDate;
    // 百格图有效期
    private Date gridAccessExpireDate;
    // GeoRef航图有效期
    private Date geoRefChartsAccessExpireDate;

    /**
     * The lists are created here so code can add entries to a fresh instance at once; the four
     * dates stay null until they are set.
     */
    public Access() {
        navDataAccess = new RealmList<>();
        mapsAccess = new RealmList<>();
        airportsAccess = new RealmList<>();
        airportsDistrictAccess = new RealmList<>();
        proceduresAccess = new RealmList<>();
    }

    /**
     * The lists must exist before the reads below, because the five addAll calls append into them.
     */
    protected Access(Parcel in) {
        navDataAccess = new RealmList<>();
        mapsAccess = new RealmList<>();
        airportsAccess = new RealmList<>();
        airportsDistrictAccess = new RealmList<>();
        proceduresAccess = new RealmList<>();

        // These four reads use the same date order as the four writeDate calls in writeToParcel:
        // app, documents, grid, GeoRef charts.
        appAccessExpireDate = ParcelableExtensionsKt.readDate(in);
        documentsAccessExpireDate = ParcelableExtensionsKt.readDate(in);
        gridAccessExpireDate = ParcelableExtensionsKt.readDate(in);
        geoRefChartsAccessExpireDate = ParcelableExtensionsKt.readDate(in);

        // Each createTypedArrayList reads one list that writeTypedList wrote, building every
        // element with DownloadableDataAccess.CREATOR; the list order must match writeToParcel.
        navDataAccess.addAll(in.createTypedArrayList(DownloadableDataAccess.CREATOR));
        mapsAccess.addAll(in.createTypedArrayList(DownloadableDataAccess.CREATOR));
        airportsAccess.addAll(in.createTypedArrayList(DownloadableDataAccess.CREATOR));
        airportsDistrictAccess.addAll(in.createTypedArrayList(DownloadableDataAccess.CREATOR));
        proceduresAccess.addAll(in.createTypedArrayList(DownloadableDataAccess.CREATOR));
    }

    public Date getAppAccessExpireDate() {
        return appAccessExpireDate;
    }

    public RealmList<DownloadableDataAccess> getNavDataAccess() {
        return navDataAccess;
    }

    public RealmList<DownloadableDataAccess> getMapsAccess() {
        return mapsAccess;
    }

    public RealmList<DownloadableDataAccess> getAirportsAccess() {
        return airportsAccess;
    }

    public RealmList<DownloadableDataAccess> getAirportsDistrictAccess() {
        return airportsDistrictAccess;
    }

    public RealmList<DownloadableDataAccess> getProceduresAccess() {
        return proceduresAccess;
    }

    public void setAppAccessExpireDate(Date appAccessExpireDate) {
        this.appAccessExpireDate = appAccessExpireDate;
    }

    public void setNavDataAccess(RealmList<DownloadableDataAccess> navDataAccess) {
        this.navDataAccess = navDataAccess;
    }

    public void setMapsAccess(RealmList<DownloadableDataAccess> mapsAccess) {
        this.mapsAccess = mapsAccess;
    }

    public void setAirportsAccess(RealmList<DownloadableDataAccess> airportsAccess) {
        this.airportsAccess = airportsAccess;
    }

    public void setAirportsDistrictAccess(RealmList<DownloadableDataAccess> airportsDistrictAccess) {
        this.airportsDistrictAccess = airportsDistrictAccess;
    }

    public void setProceduresAccess(RealmList<DownloadableDataAccess> proceduresAccess) {
        this.proceduresAccess = proceduresAccess;
    }

    public Date getDocumentsAccessExpireDate() {
        return documentsAccessExpireDate;
    }

    public void setDocumentsAccessExpireDate(Date documentsAccessExpireDate) {
        this.documentsAccessExpireDate = documentsAccessExpireDate;
    }

    public Date getGridAccessExpireDate() {
        return gridAccessExpireDate;
    }

    public void setGridAccessExpireDate(Date gridAccessExpireDate) {
        this.gridAccessExpireDate = gridAccessExpireDate;
    }

    public Date getGeoRefChartsAccessExpireDate() {
        return geoRefChartsAccessExpireDate;
    }

    public void setGeoRefChartsAccessExpireDate(Date geoRefChartsAccessExpireDate) {
        this.geoRefChartsAccessExpireDate = geoRefChartsAccessExpireDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Dates go first, then lists, and the parcel constructor mirrors this exact sequence.
        ParcelableExtensionsKt.writeDate(dest, appAccessExpireDate);
        ParcelableExtensionsKt.writeDate(dest, documentsAccessExpireDate);
        ParcelableExtensionsKt.writeDate(dest, gridAccessExpireDate);
        ParcelableExtensionsKt.writeDate(dest, geoRefChartsAccessExpireDate);

        // writeTypedList writes the list size and then each element through its own writeToParcel.
        dest.writeTypedList(navDataAccess);
        dest.writeTypedList(mapsAccess);
        dest.writeTypedList(airportsAccess);
        dest.writeTypedList(airportsDistrictAccess);
        dest.writeTypedList(proceduresAccess);
    }

    @Override
    public int describeContents() {
        // The content holds no file descriptors, so no flags are reported.
        return 0;
    }
}
