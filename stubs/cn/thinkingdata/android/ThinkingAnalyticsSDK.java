/*
 * Stand-in for ThinkingData's analytics SDK (cn.thinkingdata.android.ThinkingAnalyticsSDK), which is not
 * served. Nothing is sent to a collector: events and user properties go to logcat (when the track log
 * is on), one instance per app id, with a random distinct id until identify() names one.
 */
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalytics";
    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new ConcurrentHashMap<>();
    private static volatile boolean trackLog;

    private volatile String distinctId = UUID.randomUUID().toString();
    private volatile String accountId;
    private final JSONObject superProperties = new JSONObject();
    private final Map<String, Long> timedEvents = new ConcurrentHashMap<>();

    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END, APP_CRASH
    }

    private ThinkingAnalyticsSDK() {
    }

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        // context and serverUrl are ignored here, whereas the real SDK sends its data to
        // serverUrl.
        return INSTANCES.computeIfAbsent(appId, id -> new ThinkingAnalyticsSDK());
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    private void log(String what, Object data) {
        if (trackLog) {
            Log.d(TAG, what + " " + (accountId != null ? accountId : distinctId) + " " + data);
        }
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        log("enableAutoTrack", types);
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public void logout() {
        this.accountId = null;
    }

    public void track(String eventName) {
        track(eventName, new JSONObject());
    }

    public void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            for (java.util.Iterator<String> it = superProperties.keys(); it.hasNext(); ) {
                String key = it.next();
                event.put(key, superProperties.get(key));
            }
            if (properties != null) {
                for (java.util.Iterator<String> it = properties.keys(); it.hasNext(); ) {
                    String key = it.next();
                    event.put(key, properties.get(key));
                }
            }
            Long start = timedEvents.remove(eventName);
            if (start != null) {
                event.put("#duration", (System.currentTimeMillis() - start) / 1000.0);
            }
        } catch (Exception ignored) {
        }
        log("track " + eventName, event);
    }

    public void timeEvent(String eventName) {
        timedEvents.put(eventName, System.currentTimeMillis());
    }

    /**
     * Does nothing here, whereas the real SDK's flush uploads the queued events at once.
     */
    public void flush() {
    }

    public void user_set(JSONObject properties) {
        log("user_set", properties);
    }

    public void user_setOnce(JSONObject properties) {
        log("user_setOnce", properties);
    }

    public void user_add(JSONObject properties) {
        log("user_add", properties);
    }

    public void user_delete() {
        log("user_delete", "");
    }

    public void setSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        synchronized (superProperties) {
            for (java.util.Iterator<String> it = properties.keys(); it.hasNext(); ) {
                String key = it.next();
                try {
                    superProperties.put(key, properties.get(key));
                } catch (Exception ignored) {
                }
            }
        }
    }

    public void unsetSuperProperty(String property) {
        synchronized (superProperties) {
            superProperties.remove(property);
        }
    }
}
