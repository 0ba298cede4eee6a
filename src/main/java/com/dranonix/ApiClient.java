/*
 * Builds GET requests for the country-code endpoint, each carrying the given parameters in its
 * query string, on one shared OkHttp client.
 */
package com.dranonix;

import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Calls to the collector service (a placeholder host, as in AnalyticsTracker); the caller enqueues the
 * returned Call and handles its failure.
 */
public class ApiClient {
    private static final String COUNTRY_CODE_URL = "https://collector.example/country";
    private static ApiClient instance;
    /**
     * Connects and reads with 30-second limits and ignores any proxy the system configures.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .proxy(Proxy.NO_PROXY)
            .build();

    /**
     * synchronized keeps two threads from creating two instances.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public Call requestCountryCode(Map<String, String> params) {
        HttpUrl.Builder url = HttpUrl.get(COUNTRY_CODE_URL).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // OkHttp percent-encodes each name and value, and the parameter order follows the
            // map's iteration order.
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        // The Call has not run yet, and each Call can be executed or enqueued only once.
        return client.newCall(new Request.Builder().url(url.build()).build());
    }
}
