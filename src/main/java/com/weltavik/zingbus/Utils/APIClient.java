/*
 * Hands every caller one shared ApiInterface proxy: getApiInterface builds the OkHttp client and
 * the Retrofit instance on its first call, keeps the result in a static field, and returns that
 * field on later calls.
 */
package com.weltavik.zingbus.Utils;

import com.google.gson.GsonBuilder;
import com.weltavik.zingbus.api.controller.ApiInterface;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client on MyUrls.CONFIG_URL, built on first use, with the same lenient Gson and
 * 30-second timeouts as di/ApiModule.
 */
public class APIClient {

    private static ApiInterface apiInterface;

    public static ApiInterface getApiInterface() {
        // A null field means no call has built the proxy yet. After the first build this branch is
        // skipped, so all later callers share one client and its timeouts.
        if (apiInterface == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Lenient Gson lets the converter accept JSON that strict parsing rejects, such as
            // unquoted names or single-quoted strings.
            apiInterface = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .baseUrl(MyUrls.CONFIG_URL)
                    .client(client)
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }
}
