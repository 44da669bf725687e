/*
 * Holds the shared Retrofit setup for the API base URL: a Gson with a fixed date pattern, a
 * prebuilt Retrofit with scalar and Gson converters, and a factory that builds a new Retrofit per
 * service interface around a caller-supplied OkHttpClient.
 */
package com.norvino.smartsky.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class APIBuilder {

    private APIBuilder() {
    }

    /**
     * The trailing Z in the pattern reads numeric offsets written without a colon, such as +0200.
     */
    public static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .create();

    public static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ApiEndpoints.API_BASE_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    /**
     * A new Retrofit is built on each call; when gsonConverter is null, no converter factory is
     * added at all.
     */
    public static <Api> Api createApiService(
            Class<Api> apiClass,
            OkHttpClient defaultHttpClient,
            Converter.Factory gsonConverter
    ) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiEndpoints.API_BASE_URL)
                .client(defaultHttpClient);

        if (gsonConverter != null) {
            builder.addConverterFactory(gsonConverter);
        }

        return builder.build().create(apiClass);
    }
}
