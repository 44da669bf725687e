// Stand-in for com.mapbox.mapboxsdk.Mapbox (the map renderer's entry point): keeps the application context and the access token.
package com.mapbox.mapboxsdk;

import android.content.Context;

/**
 * One instance per process. The token is only kept: nothing here talks to a server.
 */
public final class Mapbox {

    private static Mapbox instance;

    private final Context context;
    private String accessToken;

    private Mapbox(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    /**
     * The first call creates the instance; later calls replace the token.
     */
    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new Mapbox(appContext != null ? appContext : context, accessToken);
        } else {
            instance.accessToken = accessToken;
        }
        return instance;
    }
}
