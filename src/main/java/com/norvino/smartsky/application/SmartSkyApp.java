/*
 * Holds the app's dependency-injection graph in static fields, building it once the Android
 * process starts and exposing add, get and clear methods for each child component. Startup runs in
 * a fixed order: MultiDex install in attachBaseContext, then in onCreate the context, device info,
 * crash reporting, map library and finally the root AppComponent. Child components form a tree:
 * main hangs off the root; map, airports, charts and menu hang off main; nearby, settings, notam,
 * route, route selection and meteo hang off map; user guide, map download, nav data download and
 * user waypoints hang off menu. Each add method builds its component from the parent's current
 * field, so parents must be added first.
 */
package com.norvino.smartsky.application;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mapbox.mapboxsdk.Mapbox;
import com.norvino.smartsky.R;
import com.norvino.smartsky.dagger.airports.AirportsComponent;
import com.norvino.smartsky.dagger.airports.AirportsModule;
import com.norvino.smartsky.dagger.application.AppComponent;
import com.norvino.smartsky.dagger.application.AppModule;
import com.norvino.smartsky.dagger.application.DaggerAppComponent;
import com.norvino.smartsky.dagger.application.modules.DataBaseModule;
import com.norvino.smartsky.dagger.charts.ChartModule;
import com.norvino.smartsky.dagger.charts.ChartsComponent;
import com.norvino.smartsky.dagger.main.MainComponent;
import com.norvino.smartsky.dagger.main.MainModule;
import com.norvino.smartsky.dagger.map.MapComponent;
import com.norvino.smartsky.dagger.map.MapModule;
import com.norvino.smartsky.dagger.map.meteo.MeteoComponent;
import com.norvino.smartsky.dagger.map.meteo.MeteoModule;
import com.norvino.smartsky.dagger.map.nearby.NearbyComponent;
import com.norvino.smartsky.dagger.map.nearby.NearbyModule;
import com.norvino.smartsky.dagger.map.route.RouteComponent;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionComponent;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionModule;
import com.norvino.smartsky.dagger.map.settings.SettingsComponent;
import com.norvino.smartsky.dagger.map.settings.SettingsModule;
import com.norvino.smartsky.dagger.mapsdownload.MapsDownloadComponent;
import com.norvino.smartsky.dagger.menu.MenuComponent;
import com.norvino.smartsky.dagger.menu.MenuModule;
import com.norvino.smartsky.dagger.navdatadownload.NavDataDownloadComponent;
import com.norvino.smartsky.dagger.notam.NotamComponent;
import com.norvino.smartsky.dagger.userGuide.HelpComponent;
import com.norvino.smartsky.dagger.userwaypoints.UserWayPointsComponent;
import com.norvino.smartsky.network.DeviceInfoProvider;

/**
 * All component fields are static, so one graph is shared by every screen and lives as long as the
 * process, not a single activity.
 */
public class SmartSkyApp extends Application {

    /**
     * Root of the tree; it stays null until initDagger runs at the end of onCreate, so every add
     * method further down depends on onCreate having finished.
     */
    private static AppComponent appComponent;
    private static MainComponent mainComponent;
    private static MapComponent mapComponent;
    private static NearbyComponent nearbyComponent;
    private static SettingsComponent settingsComponent;
    private static AirportsComponent airportsComponent;
    private static ChartsComponent chartsComponent;
    private static MenuComponent menuComponent;
    private static HelpComponent userGuideComponent;
    private static MapsDownloadComponent mapDownloadComponent;
    private static NavDataDownloadComponent navDataDownloadComponent;
    private static NotamComponent notamComponent;
    private static RouteComponent routeComponent;
    private static RouteSelectionComponent routeSelectionComponent;
    private static MeteoComponent meteoComponent;
    private static UserWayPointsComponent userWayPointsComponent;

    public static String APPLICATION_NAME = "SmartSky";
    public static String APPLICATION_PLATFORM = "Android";

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the other init steps, so the static context is already set while they run.
        appContext = this;
        // Device info is initialized before crash reporting, the map library and the graph are set
        // up.
        DeviceInfoProvider.INSTANCE.initialize(this);
        initCrashlytics();
        initMapbox();
        // Runs last, so the graph is built only after device info, crash reporting and Mapbox are
        // ready; both modules receive this Application instance.
        initDagger();
    }

    private void initDagger() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .dataBaseModule(new DataBaseModule(this))
                .build();
    }

    private void initCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    private void initMapbox() {
        // The map library is given the access token read from the string resources here, once per
        // process, before any screen can build a map.
        Mapbox.getInstance(this, getResources().getString(R.string.mapbox_access_token));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Done here rather than in onCreate because attachBaseContext runs first, so classes in
        // secondary dex files can load before onCreate and the Dagger code it calls.
        MultiDex.install(this);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Builds a new main component from the root and overwrites any earlier one; calling it before
     * onCreate throws a NullPointerException because appComponent is still null.
     */
    public static MainComponent addMainComponent(MainModule mainModule) {
        mainComponent = appComponent.addMainComponent(mainModule);
        return mainComponent;
    }

    public static MainComponent getMainComponent(){
        return mainComponent;
    }

    /**
     * Only this reference is dropped; children built from it, such as mapComponent or
     * menuComponent, keep their own fields until their own clear method is called.
     */
    public static void clearMainComponent(){
        mainComponent = null;
    }

    /**
     * Dereferences mainComponent, so addMainComponent must come first; for example, calling
     * clearMainComponent and then this method throws a NullPointerException.
     */
    public static MapComponent addMapComponent(MapModule mapModule) {
        mapComponent = mainComponent.addMapComponent(mapModule);
        return mapComponent;
    }

    public static MapComponent getMapComponent(){
        return mapComponent;
    }

    public static void clearMapComponent(){
        mapComponent = null;
    }

    /**
     * Built from the current map component, so it needs addMapComponent to have run and yields a
     * component bound to that map instance.
     */
    public static NearbyComponent addNearbyComponent(NearbyModule nearbyModule) {
        nearbyComponent = mapComponent.addNearbyComponent(nearbyModule);
        return nearbyComponent;
    }

    public static NearbyComponent getNearbyComponent(){
        return nearbyComponent;
    }

    public static void cleaNearbyComponent(){
        nearbyComponent = null;
    }

    /**
     * Like nearby, this uses whatever map component is stored at call time; after a new
     * addMapComponent, an earlier settings component still belongs to the previous map.
     */
    public static SettingsComponent addSettingsComponent(SettingsModule settingsModule) {
        settingsComponent = mapComponent.addSettingsComponent(settingsModule);
        return settingsComponent;
    }

    public static SettingsComponent getSettingsComponent(){
        return settingsComponent;
    }

    public static void clearSettingsComponent(){
        settingsComponent = null;
    }

    /**
     * Airports and charts are children of main; these two fields are only ever overwritten by
     * their add methods, never set back to null in this class.
     */
    public static AirportsComponent addAirportsComponent(AirportsModule airportsModule) {
        airportsComponent = mainComponent.addAirportsComponent(airportsModule);
        return airportsComponent;
    }

    public static AirportsComponent getAirportsComponent(){
        return airportsComponent;
    }

    public static ChartsComponent addChartsComponent(ChartModule chartModule) {
        chartsComponent = mainComponent.addChartsComponent(chartModule);
        return chartsComponent;
    }

    public static ChartsComponent getChartsComponent(){
        return chartsComponent;
    }

    public static MenuComponent addMenuComponent(MenuModule menuModule) {
        menuComponent = mainComponent.addMenuComponent(menuModule);
        return menuComponent;
    }

    public static MenuComponent getMenuComponent(){
        return menuComponent;
    }

    /**
     * Needs addMenuComponent first, since it dereferences menuComponent; it takes no module, so
     * the parent's factory method needs no arguments.
     */
    public static HelpComponent addUserGuideComponent() {
        userGuideComponent = menuComponent.addUserGuideComponent();
        return userGuideComponent;
    }

    public static HelpComponent getUserGuideComponent(){
        return userGuideComponent;
    }

    /**
     * Nulling the menu component leaves the user guide, map download, nav data and waypoint
     * components still stored, each cleared only by its own method.
     */
    public static void clearMenuComponent(){
        menuComponent = null;
    }

    public static void clearUserGuideComponent(){
        userGuideComponent = null;
    }

    public static MapsDownloadComponent getMapDownloadComponent(){
        return mapDownloadComponent;
    }

    public static MapsDownloadComponent addMapDownloadComponent(){
        mapDownloadComponent = menuComponent.addMapDownloadComponent();
        return mapDownloadComponent;
    }

    public static void clearMapDownloadComponent(){
        mapDownloadComponent = null;
    }

    public static NavDataDownloadComponent getNavDataDownloadComponent(){
        return navDataDownloadComponent;
    }

    public static NavDataDownloadComponent addNavDataDownloadComponent(){
        navDataDownloadComponent = menuComponent.addNavDataDownloadComponent();
        return navDataDownloadComponent;
    }

    public static void clearNavDataDownloadComponent(){
        navDataDownloadComponent = null;
    }

    /**
     * No module argument; the notam component comes straight from the stored map component, which
     * must not be null at this point.
     */
    public static NotamComponent addNotamComponent() {
        notamComponent = mapComponent.addNotamComponent();
        return notamComponent;
    }

    public static NotamComponent getNotamComponent(){
        return notamComponent;
    }

    public static void clearNotamComponent(){
        notamComponent = null;
    }

    public static RouteComponent addRouteComponent() {
        routeComponent = mapComponent.addRouteComponent();
        return routeComponent;
    }

    public static RouteComponent getRouteComponent(){
        return routeComponent;
    }

    public static void clearRouteComponent(){
        routeComponent = null;
    }

    /**
     * The module passed in is handed to the map component's factory method, so each call may build
     * the route selection graph with different module state.
     */
    public static RouteSelectionComponent addRouteSelectionComponent(RouteSelectionModule routeSelectionModule) {
        routeSelectionComponent = mapComponent.addRouteSelectionComponent(routeSelectionModule);
        return routeSelectionComponent;
    }

    public static RouteSelectionComponent getRouteSelectionComponent(){
        return routeSelectionComponent;
    }

    public static void clearRouteSelectionComponent(){
        routeSelectionComponent = null;
    }

    /**
     * Like the other map children, the result replaces any previous meteo component, which then
     * stays reachable only through references held elsewhere.
     */
    public static MeteoComponent addMeteoComponent(MeteoModule meteoModule) {
        meteoComponent = mapComponent.addMeteoComponent(meteoModule);
        return meteoComponent;
    }

    public static MeteoComponent getMeteoComponent(){
        return meteoComponent;
    }

    public static void cleaMeteoComponent(){
        meteoComponent = null;
    }

    /**
     * Built from the menu component; this field is set here and set to null by
     * clearUserWayPointsComponent, the only two places in this class that write it.
     */
    public static UserWayPointsComponent addUserWayPointsComponent() {
        userWayPointsComponent = menuComponent.addUserWayPointsComponent();
        return userWayPointsComponent;
    }

    public static void clearUserWayPointsComponent(){
        userWayPointsComponent = null;
    }

}
