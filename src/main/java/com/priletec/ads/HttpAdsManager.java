/*
 * Builds an OkHttp GET call that fetches a strategy configuration; the caller decides whether to
 * enqueue or execute it. One lazily created instance is shared, but every call builds a fresh
 * client with retry on connection failure, 30-second timeouts and no proxy. Only the "packageName"
 * and "distinctid" entries of the parameter map reach the query string.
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

import org.json.JSONObject;

public class HttpAdsManager {

    private static HttpAdsManager instance = null;
    private static final String BASE_URL = "https://strategy-api.example/sdk/open/getStrategy";
    private static final String TEST_URL = "https://strategy-api.example/sdk/open/getStrategy";

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private HttpAdsManager() {
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static HttpAdsManager getSingleInstance() {
        if (instance == null) {
            instance = new HttpAdsManager();
        }
        return instance;
    }

    /**
     * Always delegates through the shared instance, whichever object it is called on.
     */
    public Call getApi(Map<String, String> map) {
        return HttpAdsManager.getSingleInstance().createHttpApi(map);
    }


    private Call createHttpApi(Map<String, String> params) {

        // A new client per call means calls share no connection pool or dispatcher.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        clientBuilder.proxy(Proxy.NO_PROXY);
        Request request = null;
        try {
            JSONObject paramsJson = new JSONObject();
            // The TreeMap copy sorts entries by key; a null map or null key throws inside the try
            // and ends in the catch branch.
            Map<String, String> resultMap = new TreeMap<>(params);
            Set<Map.Entry<String, String>> entrySet = resultMap.entrySet();
            String urlKey = "";
            String urlValue = "";
            // Keys are matched exactly, so "distinctId" or "PackageName" in the map are ignored; a
            // missing key leaves its query value as "".
            for (Map.Entry<String, String> entry : entrySet) {
                if (entry.getKey().equals("packageName")) {
                    urlValue = entry.getValue();
                }
                if (entry.getKey().equals("distinctid")) {
                    urlKey = entry.getValue();
                }
                paramsJson.put(entry.getKey(), entry.getValue());
            }

            // The query parameter is spelled distinctId although the map key is distinctid.
            // Example: {packageName=a.b, distinctid=42} yields "?distinctId=42&packageName=a.b".
            String url = BASE_URL + "?distinctId=" + urlKey + "&packageName=" + urlValue;
            // Logs the full request URL at error level on every call.
            Log.e("ads", "adjust data url===" + url);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            request = builder.build();
            return clientBuilder.build().newCall(request);
        } catch (Exception e) {
            e.printStackTrace();
            return clientBuilder.build().newCall(request);
        }
    }
}
