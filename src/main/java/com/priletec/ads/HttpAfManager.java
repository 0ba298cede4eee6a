/*
 * Builds an OkHttp POST call that sends the given parameters as one flat JSON object to a fixed
 * endpoint and returns it unstarted for the caller to run. It keeps a lazily created shared
 * instance, and each call creates a new client with retry on connection failure, 30-second
 * timeouts and no proxy. Every map entry becomes a string field in the body.
 */
package com.priletec.ads;

import android.util.Log;

import java.net.Proxy;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpAfManager {

    private static HttpAfManager instance = null;
    private static final String BASE_URL = "https://iap-api.example/google/iap/check";
    private static final String TEST_URL = "http://203.0.113.3:8018/google/iap/check";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private HttpAfManager() {
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static HttpAfManager getSingleInstance() {
        if (instance == null) {
            instance = new HttpAfManager();
        }
        return instance;
    }

    /**
     * Always goes through the shared instance, whichever object receives the call.
     */
    public Call getApi(Map<String, String> map) {

        return HttpAfManager.getSingleInstance().createHttpApi(map);
    }


    private Call createHttpApi(Map<String, String> params) {

        // A fresh client per call, so nothing is pooled between requests.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        clientBuilder.proxy(Proxy.NO_PROXY);
        Request request = null;
        try {
            JSONObject paramsJson = new JSONObject();
            // Copying into a TreeMap sorts entries by key before they go into the JSON object; a
            // null map or null key throws and ends in the catch branch.
            Map<String, String> resultMap = new TreeMap<>(params);
            Set<Map.Entry<String, String>> entrySet = resultMap.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                // JSONObject.put with a null value removes the key, so null-valued entries are
                // left out of the body.
                paramsJson.put(entry.getKey(), entry.getValue());
            }

            // The body is the JSON text sent with the "application/json; charset=utf-8" media
            // type.
            RequestBody body = RequestBody.create(JSON, paramsJson.toString());
            Log.e("setAttributionRevenue", "setAttributionRevenue data url===" + BASE_URL);
            Request.Builder builder = new Request.Builder();

            // Setting a body with post makes this a POST to BASE_URL.
            builder.url(BASE_URL).post(body);
            request = builder.build();
            return clientBuilder.build().newCall(request);
        } catch (Exception e) {
            e.printStackTrace();
            return clientBuilder.build().newCall(request);
        }
    }
}
