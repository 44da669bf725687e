/*
 * Declares the Dagger bindings for JSON handling: a singleton RouteConverter built around a
 * WayPointsConverter, and a singleton Retrofit GsonConverterFactory whose Gson uses that
 * RouteConverter. Data flows from WayPointsConverter into RouteConverter and then into the Gson
 * builder, so a RouteConverter must be resolvable before the converter factory can be built.
 * Custom converters are keyed either by a class or by a full generic list type, so Gson applies
 * each one only where that exact type is requested.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.norvino.smartsky.data.route.WayPointsConverter;
import com.norvino.smartsky.database.sqlite.app.entity.RouteEntity;
import com.norvino.smartsky.json.GsonExclusionStrategy;
import com.norvino.smartsky.json.converters.AircraftConverter;
import com.norvino.smartsky.json.converters.AircraftTypeConverter;
import com.norvino.smartsky.json.converters.AirportsJsonConverter;
import com.norvino.smartsky.json.converters.MapBoxesJsonConverter;
import com.norvino.smartsky.json.converters.MeteoJsonConverter;
import com.norvino.smartsky.json.converters.NotamJsonConverter;
import com.norvino.smartsky.json.converters.ProceduresKitConverter;
import com.norvino.smartsky.json.converters.RouteConverter;
import com.norvino.smartsky.json.converters.UTCDateAdapter;
import com.norvino.smartsky.json.converters.UserJsonConverter;
import com.norvino.smartsky.models.airfields.Airport;
import com.norvino.smartsky.models.map.MapBox;
import com.norvino.smartsky.models.meteo.MeteoSummary;
import com.norvino.smartsky.models.notam.Notam;
import com.norvino.smartsky.models.procedures.ProceduresKit;
import com.norvino.smartsky.models.profile.AircraftProfile;
import com.norvino.smartsky.models.profile.AircraftType;
import com.norvino.smartsky.models.user.User;

import dagger.Provides;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import javax.inject.Singleton;

import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class GsonConverterProvider {

    @Provides
    @Singleton
    public RouteConverter provideRouteConverter(WayPointsConverter wayPointsConverter) {
        return new RouteConverter(wayPointsConverter);
    }

    @Provides
    @Singleton
    public static GsonConverterFactory providesGsonConverter(RouteConverter routeConverter) {
        // Each anonymous TypeToken subclass captures a full parameterized type such as
        // List<ProceduresKit>, which List.class alone would lose. Registering an adapter under
        // that Type makes Gson use it only for that exact list type, not for a single
        // ProceduresKit or a list of another element type.
        Type ProceduresKitList = new TypeToken<List<ProceduresKit>>() {
        }.getType();
        Type MapboxList = new TypeToken<List<MapBox>>() {
        }.getType();
        Type AirportsList = new TypeToken<List<Airport>>() {
        }.getType();
        Type NotamList = new TypeToken<List<Notam>>() {
        }.getType();
        Type ProfileList = new TypeToken<List<AircraftProfile>>() {
        }.getType();
        Type AircraftTypeList = new TypeToken<List<AircraftType>>() {
        }.getType();

        Type RouteList = new TypeToken<List<RouteEntity>>() {
        }.getType();

        // The exclusion strategy is consulted when reading and when writing. Every Date field of
        // any model goes through UTCDateAdapter, and pretty printing adds whitespace to any JSON
        // this Gson writes.
        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .setExclusionStrategies(new GsonExclusionStrategy())
                .registerTypeAdapter(User.class, new UserJsonConverter())
                .registerTypeAdapter(ProfileList, new AircraftConverter())
                .registerTypeAdapter(AircraftTypeList, new AircraftTypeConverter())
                .registerTypeAdapter(ProceduresKitList, new ProceduresKitConverter())
                .registerTypeAdapter(MapboxList, new MapBoxesJsonConverter())
                .registerTypeAdapter(AirportsList, new AirportsJsonConverter())
                .registerTypeAdapter(NotamList, new NotamJsonConverter())
                .registerTypeAdapter(Date.class, new UTCDateAdapter())
                .registerTypeAdapter(RouteList, routeConverter)
                .registerTypeAdapter(MeteoSummary.class, new MeteoJsonConverter())
                .create();
        // The factory wraps this single Gson, so every Retrofit service built with it shares these
        // adapters.
        return GsonConverterFactory.create(gson);
    }
}
