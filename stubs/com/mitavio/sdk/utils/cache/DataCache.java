/* Stand-in for the MitaVio mediation SDK's memory cache (com.mitavio.sdk.utils.cache.DataCache). */
package com.mitavio.sdk.utils.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataCache {
    private static final DataCache INSTANCE = new DataCache();
    private final Map<String, Object> mem = new ConcurrentHashMap<>();

    public static DataCache getInstance() {
        return INSTANCE;
    }

    public void setMEM(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            mem.remove(key);
        } else {
            mem.put(key, value);
        }
    }
}
