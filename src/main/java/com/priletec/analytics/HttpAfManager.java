/*
 * Builds OkHttp POST calls that send a string map as a JSON object to a fixed endpoint. A lazily
 * created singleton hands out calls, and each call gets a fresh client with 30-second timeouts,
 * retry on connection failure and no proxy. Callers enqueue or execute the returned Call.
 */
package com.priletec.analytics;

import android.util.Log;

import java.net.Proxy;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpAfManager {

    private static final String BASE_URL = "https://iap-api.example/google/iap/check";

    private static final String TEST_URL = "http://192.168.254.3:8018/google/iap/check";

    /**
     * Content type for the JSON request body, in UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static HttpAfManager instance = null;

    /**
     * Creates the manager on the first call and returns that same object afterwards.
     */
    public static HttpAfManager getSingleInstance() {
        if (instance == null) {
            instance = new HttpAfManager();
        }
        return instance;
    }

    private HttpAfManager() {
    }

    /**
     * Always delegates to the singleton, whichever instance it is called on.
     */
    public Call getApi(Map<String, String> map) {
        return getSingleInstance().createHttpApi(map);
    }


    private Call createHttpApi(Map<String, String> map) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        // NO_PROXY makes requests ignore any system proxy settings.
        clientBuilder.proxy(Proxy.NO_PROXY);

        Request request = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // A TreeMap sorts the keys alphabetically, so the JSON fields come out in a stable
            // order, for example af_id before token.
            TreeMap<String, String> treeMap = new TreeMap<>(map);
            for (Map.Entry<String, String> entry : treeMap.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }

            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            Log.e("setAttributionRevenue", "setAttributionRevenue data url===" + BASE_URL);
            request = new Request.Builder()
                    .url(BASE_URL)
                    .post(body)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpClient client = clientBuilder
                .build();

        return client.newCall(request);
    }
}
