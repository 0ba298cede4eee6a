/*
 * Wraps the ThinkingAnalytics SDK in a shared tracker. The tracker gathers device and attribution
 * fields once, then sends show, click, task, install, launch, end, pvbegin and pvend events, along
 * with user properties. initialize must run first: it registers activity callbacks, then on the
 * main looper fills the cached fields, creates the SDK, sends an install event when DeviceUtils
 * reports one and opens a session with a launch event. Each event method starts from
 * buildCommonProperties, adds its own keys and passes the map to trackEvent or trackWithArgs,
 * which attach an event_code and hand a JSONObject to the SDK. Activity stop sends pvend and end;
 * activity resume re-sends pvbegin, and after more than 60 seconds away it starts a new session
 * before the next launch.
 */
package com.dranonix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * -------------------------------------------------------------------------------------------
 * 数数打点组件 实现功能：
 * 1. 实现install、launch事件（launch和end成对构成一次会话事件以作时长统计）；2. 提供公共接口show、task、click、pvbegin、pvend
 * 3. 简化SDK初始化（initialize一次调用）；
 * 4. 用户属性和一次性用户属性接口：setUserPropsOrOnce； 5. 封装部分接口：userAdd、timeEvent（事件时长计时）；
 * -------------------------------------------------------------------------------------------
 **/
public class AnalyticsTracker {

    /**
     * type is "1" for events from trackEvent, with props null and args holding the property map,
     * and "2" for events from trackWithArgsObject, with props holding the sent JSON and args null.
     */
    public interface EventListener {
        void onEvent(String type, String name, JSONObject props, Map<String, Object> args);
    }

    /**
     * Null means events are not mirrored to any callback; notifyListener reads it on every event.
     */
    private EventListener listener;


    /**
     * Runs the listener synchronously on the caller's thread and does nothing while no listener is
     * set.
     */
    private void notifyListener(String type, String name, JSONObject props, Map<String, Object> args) {
        if (listener != null) listener.onEvent(type, name, props, args);

    }

    @SuppressLint("StaticFieldLeak")
    public static AnalyticsTracker instance;

    /**
     * Creates the tracker on the first call and returns that same object afterwards, so all
     * callers share its session counters, cached device fields and SDK handle.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /**
     * 必须调用此方法来完成初始化
     *
     * @param appName 项目简要名称，用作事件名前缀
     * @param appId   项目Id，为空时不初始化SDK
     * @param url     未使用
     */
    public void initialize(final Context context, final String appName, final String appId, final String url) {
        // registerLifecycle starts true and is cleared only once callbacks are registered, so they
        // are added at most once. A call made while AppHolder has no Application leaves the flag
        // set, and the next initialize tries again.
        boolean hadRegiested = registerLifecycle;
        if (hadRegiested) {
            registerLifecycleCallbacks();
        }
        // The rest runs later on the main looper even when initialize is called from the main
        // thread, so an event sent right after initialize returns may find sdk still null and be
        // dropped. initArgs builds a WebView, which Android requires on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean isDebug = DeviceUtils.getMetaBoolean(context, "DEBUG_MODEL");
                AnalyticsTracker.this.appName = appName;
                // The stored id gets a tb_ prefix and is the value given to the SDK and put in
                // every event, while the emptiness test below checks the raw appId argument.
                AnalyticsTracker.this.appId = "tb_" + appId;
                initArgs(context);
                // The SDK is built only once. A later initialize still refreshes appName, appId
                // and any still-empty device fields, but it then only logs and sends no launch.
                if (sdk == null && !TextUtils.isEmpty(appId)) {
                    // The DEBUG_MODEL meta-data flag chooses the test collector endpoint instead
                    // of the production one.
                    if (isDebug) {
                        sdk = ThinkingAnalyticsSDK.sharedInstance(context, AnalyticsTracker.this.appId, "http://test.collector.example/");

                    } else {
                        sdk = ThinkingAnalyticsSDK.sharedInstance(context, AnalyticsTracker.this.appId, "https://collector.example/");
                    }
                    // DeviceUtils sets up its install flag here before isInstallAppEvent is asked
                    // below. resetSession leaves sessionCount at 0, so the launch sent at the end
                    // is marked as a new session.
                    DeviceUtils.initInstallFlag();
                    // Runs after initArgs, so packageName and userAgent are already filled when
                    // the open timestamps go out as user properties.
                    updateUserProperty();
                    //重置会话
                    resetSession();
                    // On an install the flag is reset so the next start is not counted again, and
                    // the install event is sent before the first launch of the run.
                    if (DeviceUtils.isInstallAppEvent()) {
                        //安装事件更新安装时间
                        installTime = System.currentTimeMillis();
                        /**持久化存储安装时间，为安装事件以外的事件提供installTime参数值*/
                        PrefStore.putLong("tb_installTime", installTime);
                        DeviceUtils.resetInstallFlag();
                        trackInstallEvent();
                    }
                    // Maps launchReason to the reason string: 2 gives remote, 3 local and 4 url,
                    // and any other value, including the default 1, gives user.
                    int state = launchReason;
                    String reason = "user";
                    if (state == 2) {
                        reason = "remote";
                    } else if (state == 3) {
                        reason = "local";
                    } else if (state == 4) {
                        reason = "url";
                    }
                    trackLaunchEvent(LAUNCH, reason, null);
                } else {
                    Logger.log("请先初始化数数");
                }
            }
        });
    }

    /**
     * Only activities whose class name contains UnityPlayerActivity count: their resume calls
     * onAppResumed and their stop calls onAppStopped, so switching among other activities sends
     * nothing.
     */
    private void registerLifecycleCallbacks() {
        Application application = AppHolder.get();
        if (application == null) {
            Logger.log("registerLifeCycle app Context 不能为空");
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

                if (activity.getClass().getName().contains("UnityPlayerActivity")) {
                    Logger.log("registerLifeCycle Resumed 事件...");
                    onAppResumed();
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity.getClass().getName().contains("UnityPlayerActivity")) {
                    Logger.log("registerLifeCycle Stopped 事件...");
                    onAppStopped();
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        // Cleared only on this path, after registration succeeded, which is what makes later
        // initialize calls skip registering again.
        registerLifecycle = false;
    }

    /**
     * Null until initialize's posted task runs with a non-empty appId; each send method checks it
     * and only logs while it is null.
     */
    private ThinkingAnalyticsSDK sdk;
    private String appName;
    private String appId;
    /**
     * Starts empty so that initArgs fills it from DeviceUtils.getAppChannel on the first run.
     */
    private String userId = "";
    /**
     * Replaced on every resetSession; initArgs creates one only while it is still empty.
     */
    private String sessionId;
    /**
     * Each show, click, task, launch, end, pvbegin and pvend call adds one before building
     * properties, and install does not; resetSession sets it back to 0, so the next event carries
     * session_step 1.
     */
    private int sessionStep;
    /**
     * Counts launch events in the current session; while it is 0 the next launch is marked
     * is_newsession new.
     */
    private int sessionCount;
    private String packageName;
    private String deviceId;
    private String userAgent;
    private String imei;
    private String deviceModel;
    private String carrier;
    private String networkType;
    private String screenWidth;
    private String screenHeight;
    private String screenScale;
    private String battery;
    private String isPowerSave;
    private String tDiskSpace;
    private String diskSpace;
    private String tMemory;
    private String memory;
    private String cpu64Bits;
    private String cpuCount;
    private String cpuType;
    private String languageCode;
    private String countryCode;
    /**
     * Sent as is_adlocaltime on every event until setIsAdLocalTime replaces it.
     */
    private String isAdLocalTime = "-1";
    private String sdkVersion = "1.4.5";
    private String appVersion;
    /**
     * Stays 0 until an install event in this run sets it or initArgs loads tb_installTime from
     * storage; it is sent as both tb_install_time and install_time.
     */
    private long installTime;
    /**
     * Set by onAppStopped; onAppResumed compares it with the current time to decide whether to
     * start a new session.
     */
    private long lastBackgroundTime;
    /**
     * These attribution values go into every event as attr_* keys; initArgs restores them from
     * PrefStore and setAttribution overwrites them.
     */
    private String attrNetwork;
    private String attrCampaign;
    private String attrAdgroup;
    private String attrCreative;
    /**
     * Keys are event names with the appName_ part removed; this map is checked before
     * otherEventCodes.
     */
    Map<String, String> eventCodes = new HashMap<>();
    /**
     * Keys are full event names including the appName prefix; this map is consulted only when
     * eventCodes has no match.
     */
    Map<String, String> otherEventCodes = new HashMap<>();
    String abGroup = "";
    String adid;
    /**
     * Must be set before initialize, because initArgs reads deviceId and imei only while this is
     * true; otherwise those fields stay null and drop out of the sent JSON.
     */
    public boolean deviceIdEnabled = false;
    private String attributionType = "";

    String afId = "";

    private String ryId = "";

    /**
     * Put as event_code on end and launch events. trackEvent still overwrites it when eventCodes
     * or otherEventCodes holds a match for the name.
     */
    private String endEventCode;
    private String launchEventCode;
    /**
     * Read once in initialize to choose the launch reason string.
     */
    private int launchReason = 1;
    private boolean registerLifecycle = true;
    /**
     * The last page passed to trackPvBegin. It is not cleared on pvend, so onAppStopped and
     * onAppResumed keep resending pvend and pvbegin for it.
     */
    String pageName;
    /**
     * Replayed as params by onAppResumed; it may be a rewritten copy of the original array, as
     * trackPvBegin describes.
     */
    String pageParams;
    /**
     * True from onAppStopped until the next onAppResumed; a resume sends a launch only while it is
     * set.
     */
    boolean isBegin = false;

    /**
     * The event name is appName_show_page_action__label. For example, appName demo, page shop,
     * action buy and label gem give demo_show_shop_buy__gem, with the action property buy__gem. An
     * empty params string is left out.
     */
    public void trackShowEvent(String page, String action, String label, String params) {
        sessionStep += 1;
        Map<String, Object> argsMap = buildCommonProperties();
        argsMap.put("event_type", SHOW);
        argsMap.put("page", page);
        argsMap.put("action", action + "__" + label);
        argsMap.put("session_step", String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(params)) {
            argsMap.put("params", params);
        }
        trackEvent(appName + "_" + SHOW + "_" + page + "_" + action + "__" + label, argsMap);
    }

    /**
     * Sends the same event as trackShowEvent, but the extra string goes under args instead of
     * params, and the send goes through trackWithArgs, which notifies the listener after sending
     * rather than before.
     */
    public void trackShowEventWithArgs(String page, String action, String label, String args) {
        sessionStep += 1;
        Map<String, Object> argsMap = buildCommonProperties();
        argsMap.put("event_type", SHOW);
        argsMap.put("page", page);
        argsMap.put("action", action + "__" + label);
        argsMap.put("session_step", String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(args)) {
            argsMap.put("args", args);
        }
        trackWithArgs(appName + "_" + SHOW + "_" + page + "_" + action + "__" + label, argsMap);
    }

    /**
     * 成就事件
     *
     * @param page     页面名
     * @param action   行为名
     * @param label    标签名
     * @param isFinish 成就是否结束，true 记为1，false 记为-1
     * @param params   上下文参数
     */

    public void trackTaskEvent(String page, String action, String label, boolean isFinish, String params) {
        // status and session_step are sent as strings, like every counter built in these methods;
        // the name follows appName_task_page_action__label.
        sessionStep += 1;
        Map<String, Object> argsMap = buildCommonProperties();
        argsMap.put("event_type", TASK);
        argsMap.put("page", page);
        argsMap.put("action", action + "__" + label);
        argsMap.put("status", isFinish ? "1" : "-1");
        argsMap.put("session_step", String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(params)) {
            argsMap.put("params", params);
        }
        trackEvent(appName + "_" + TASK + "_" + page + "_" + action + "__" + label, argsMap);
    }


    /**
     * Task counterpart of trackShowEventWithArgs, using the args key and the trackWithArgs path.
     */
    public void trackTaskEventWithArgs(String page, String action, String label, boolean isFinish, String args) {
        sessionStep += 1;
        Map<String, Object> argsMap = buildCommonProperties();
        argsMap.put("event_type", TASK);
        argsMap.put("page", page);
        argsMap.put("action", action + "__" + label);
        argsMap.put("status", isFinish ? "1" : "-1");
        argsMap.put("session_step", String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(args)) {
            argsMap.put("args", args);
        }
        trackWithArgs(appName + "_" + TASK + "_" + page + "_" + action + "__" + label, argsMap);
    }

    /**
     * String.replace removes every occurrence of appName_, not only the leading one. For example,
     * appName demo and event demo_click_home_ok give the eventCodes key click_home_ok.
     */
    public void trackEvent(String eventName, Map<String, Object> argsMap) {
        String eventTypeName = eventName.replace(appName + "_", "");
        boolean isval = false;
        // The listener gets type "1" and the map before any event_code is added, and it is called
        // even while the SDK does not exist yet.
        notifyListener("1", eventName, null, argsMap);
        if (eventCodes.containsKey(eventTypeName)) {
            isval = true;
            Logger.log(" EventName = " + eventCodes.get(eventTypeName));
            argsMap.put("event_code", eventCodes.get(eventTypeName));
        }

        // Used only as a fallback, and matched on the full event name.
        if (!isval && otherEventCodes.containsKey(eventName)) {

            Logger.log(" EventName other = " + otherEventCodes.get(eventName));
            argsMap.put("event_code", otherEventCodes.get(eventName));
        }
        JSONObject properties = new JSONObject();
        // Android's JSONObject.put removes a key whose value is null, so unset fields such as adid
        // vanish. If a put throws, the keys already copied before the failure are still sent.
        try {

            for (Map.Entry<String, Object> stringObjectEntry : argsMap.entrySet()) {
                properties.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
            }
        } catch (Exception e) {
            Logger.log("打点异常 EventName = " + eventName);
        }
        track(eventName, properties);
    }

    /**
     * A null JSON object sends the event with no properties; without an SDK the event is logged
     * and lost.
     */
    public void track(String eventName, JSONObject jsonObject) {
        ThinkingAnalyticsSDK sdk = this.sdk;
        if (sdk != null) {
            if (jsonObject != null) {
                sdk.track(eventName, jsonObject);
            } else {
                sdk.track(eventName);
            }
        } else {
            Logger.log("请先初始化数数");
        }
    }

    /**
     * Performs the same event_code lookup and JSON conversion as trackEvent, but sends no listener
     * call here; trackWithArgsObject notifies only after handing the event to the SDK.
     */
    public void trackWithArgs(String eventName, Map<String, Object> argsMap) {
        String eventTypeName = eventName.replace(appName + "_", "");
        boolean isval = false;

        if (eventCodes.containsKey(eventTypeName)) {
            isval = true;
            Logger.log(" EventName = " + eventCodes.get(eventTypeName));
            argsMap.put("event_code", eventCodes.get(eventTypeName));
        }

        if (!isval && otherEventCodes.containsKey(eventName)) {

            Logger.log(" EventName  other = " + otherEventCodes.get(eventName));
            argsMap.put("event_code", otherEventCodes.get(eventName));
        }


        JSONObject properties = new JSONObject();
        try {
            for (Map.Entry<String, Object> stringObjectEntry : argsMap.entrySet()) {

                properties.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
            }
        } catch (Exception e) {
            Logger.log("打点异常 EventName = " + eventName);
        }

        trackWithArgsObject(eventName, properties);
    }

    public void trackWithArgsObject(String eventName, JSONObject jsonObject) {
        ThinkingAnalyticsSDK sdk = this.sdk;
        if (sdk != null) {
            if (jsonObject != null) {
                sdk.track(eventName, jsonObject);
            } else {
                sdk.track(eventName);
            }
            // The type "2" notification carries the JSON actually sent and a null map, and it is
            // skipped when the SDK is missing.
            notifyListener("2", eventName, jsonObject, null);
        } else {
            Logger.log("请先初始化数数");
        }
    }

    /**
     * 事件开始计时
     */
    public void timeEvent(String eventName) {
        // Starts the SDK's timer for this exact event name, to be closed when an event with that
        // name is tracked. Launch starts one for appName_end, and pvbegin starts one for
        // appName_pvend_page. Empty names are ignored.
        ThinkingAnalyticsSDK sdk = this.sdk;
        if (sdk != null) {
            if (!TextUtils.isEmpty(eventName))
                sdk.timeEvent(eventName);
        } else {
            Logger.log("请先初始化数数");
        }
    }

    /**
     * Click counterpart of trackShowEvent; the event name is appName_click_page_action__label.
     */
    public void trackClickEvent(String page, String action, String label, String params) {
        sessionStep += 1;
        Map<String, Object> argsMap = buildCommonProperties();
        argsMap.put("event_type", CLICK);
        argsMap.put("page", page);
        argsMap.put("action", action + "__" + label);
        argsMap.put("session_step", String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(params)) {
            argsMap.put("params", params);
        }
        trackEvent(appName + "_" + CLICK + "_" + page + "_" + action + "__" + label, argsMap);
    }

    /**
     * Click counterpart of trackShowEventWithArgs, using the args key and the trackWithArgs path.
     */
    public void trackClickEventWithArgs(String page, String action, String label, String args) {
        sessionStep += 1;
        Map<String, Object> argsMap = buildCommonProperties();
        argsMap.put("event_type", CLICK);
        argsMap.put("page", page);
        argsMap.put("action", action + "__" + label);
        argsMap.put("session_step", String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(args)) {
            argsMap.put("args", args);
        }
        trackWithArgs(appName + "_" + CLICK + "_" + page + "_" + action + "__" + label, argsMap);
    }

    /**
     * The event name appName_end matches the timer started by the last trackLaunchEvent, and
     * e_type is always background.
     */
    public void trackEndEvent(String params) {
        sessionStep += 1;
        Map<String, Object> argsMap = buildCommonProperties();
        argsMap.put("event_type", END);
        argsMap.put("e_type", "background");
        argsMap.put("session_step", String.valueOf(sessionStep));
        argsMap.put("event_code", endEventCode);

        if (!TextUtils.isEmpty(params)) {
            argsMap.put("params", params);
        }
        trackEvent(appName + "_" + END, argsMap);
    }

    /**
     * Carries only the common fields and event_type, and unlike the other events it leaves
     * sessionStep unchanged.
     */
    public void trackInstallEvent() {
        Map<String, Object> argsMap = buildCommonProperties();
        argsMap.put("event_type", INSTALL);
        trackEvent(appName + "_" + INSTALL, argsMap);
    }

    /**
     * sessionCount decides is_newsession. After resetSession it is 0, which gives new and first
     * flushes the SDK queue; later launches give old. For example, initialize sends new, a resume
     * 30 seconds after a stop sends old, and a resume 90 seconds after a stop resets the session
     * and sends new.
     */
    public void trackLaunchEvent(String type, String reason, String params) {
        Logger.log("logLaunchEventWithType reason = " + reason);
        sessionStep += 1;
        Map<String, Object> argsMap = buildCommonProperties();
        argsMap.put("event_type", LAUNCH);
        argsMap.put("e_type", type);
        argsMap.put("reason", reason);
        argsMap.put("event_code", launchEventCode);
        if (sessionCount == 0) {
            argsMap.put("is_newsession", "new");
            if (sdk != null) {
                sdk.flush();
            }
        } else {
            argsMap.put("is_newsession", "old");
        }
        argsMap.put("session_step", String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(params)) {
            argsMap.put("params", params);
        }
        trackEvent(appName + "_" + LAUNCH, argsMap);
        // Started after the launch is sent, so the end timer measures from this launch to the next
        // end event.
        timeEvent(appName + "_" + END);
        sessionCount++;
    }

    /**
     * Remembers the page and a params string to replay on resume, while the pvbegin sent now
     * always carries the original params. For example, [{"access_type":"push"}] is sent unchanged
     * but stored as [{"access_type":"other"}].
     */
    public void trackPvBegin(String page, String params) {
        pageName = page;

        // If any array element has "access_type", it is rewritten to "other" and the rewritten
        // array is saved as pageParams. The loop then stops at that point; pvbegin is still sent
        // and the pvend timer still started.
        JSONArray jsonArray = DeviceUtils.toJsonArray(params);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject json = jsonArray.getJSONObject(i);
                    if (json.has("access_type")) {
                        json.put("access_type", "other");
                        pageParams = jsonArray.toString();
                        break;
                    }
                    // Reached for each element that has no access_type, so when no element
                    // matches, pageParams ends up as the original string; an element that is not
                    // an object also falls back to it.
                    pageParams = params;
                } catch (Exception e) {
                    pageParams = params;
                }
            }
        } else {
            pageParams = params;
        }
        sessionStep += 1;
        Map<String, Object> argsMap = buildCommonProperties();
        argsMap.put("event_type", PVBEGIN);
        argsMap.put("page", page);
        argsMap.put("session_step", String.valueOf(sessionStep));

        if (!TextUtils.isEmpty(params)) {
            argsMap.put("params", params);
        }
        trackEvent(appName + "_" + PVBEGIN + "_" + page, argsMap);
        // Starts the timer that the matching trackPvEnd for the same page closes.
        timeEvent(appName + "_" + PVEND + "_" + page);
    }


    /**
     * Ends the page view without touching pageName or pageParams, so a later resume reopens the
     * same page.
     */
    public void trackPvEnd(String page, String params) {
        sessionStep += 1;
        Map<String, Object> argsMap = buildCommonProperties();
        argsMap.put("event_type", PVEND);
        argsMap.put("page", page);
        argsMap.put("session_step", String.valueOf(sessionStep));
        if (!TextUtils.isEmpty(params)) {
            argsMap.put("params", params);
        }
        trackEvent(appName + "_" + PVEND + "_" + page, argsMap);
    }

    /**
     * 用户属性统一接口
     */
    private void setUserProperties(JSONObject jsonObject) {
        // sdk is used here without its own null check; a null at that point ends in the catch, and
        // nothing is sent. Every input key is first copied as a string, then appid, app_name,
        // package, user_id, app_version and tbsdk_version are set over them. For each attribution
        // or timestamp key that follows, a value in the input is saved to PrefStore under tb_ plus
        // the key; otherwise the saved value is added. As a result, a field given once keeps being
        // sent on later calls.
        JSONObject attributes = new JSONObject();
        if (jsonObject == null)
            return;
        try {
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = jsonObject.getString(key);
                attributes.put(key, value);
            }
            if (!TextUtils.isEmpty(sdk.getDistinctId())) {
                attributes.put("distinct_id", sdk.getDistinctId());
            }
            //必须添加属性
            attributes.put("appid", appId);
            attributes.put("app_name", appName);
            attributes.put("package", packageName);
            attributes.put("user_id", userId);
            attributes.put("app_version", appVersion);
            attributes.put("tbsdk_version", sdkVersion);

            //以下属性优先从传入参数获取并保存到本地，如果没有，取本地保存的

            if (jsonObject.has("first_open_timestamp")) {
                PrefStore.putString("tb_first_open_timestamp", jsonObject.optString("first_open_timestamp"));
            } else {
                String first_open_timestamp = PrefStore.getString("tb_first_open_timestamp");
                if (!TextUtils.isEmpty(first_open_timestamp)) {
                    // Stored timestamps are parsed back to long, whereas values given in the input
                    // were copied as strings by the loop above; a stored value that does not parse
                    // ends in the catch, and nothing is sent.
                    attributes.put("first_open_timestamp", Long.parseLong(first_open_timestamp));
                }
            }


            if (jsonObject.has("last_open_timestamp")) {
                PrefStore.putString("tb_last_open_timestamp", jsonObject.optString("last_open_timestamp"));
            } else {

                String lastTime = PrefStore.getString("tb_last_open_timestamp");
                if (!TextUtils.isEmpty(lastTime)) {
                    attributes.put("last_open_timestamp", Long.parseLong(lastTime));
                }
            }

            if (jsonObject.has("network")) {
                PrefStore.putString("tb_network", jsonObject.optString("network"));
            } else {

                String network = PrefStore.getString("tb_network");
                if (!TextUtils.isEmpty(network)) {
                    attributes.put("network", network);
                }
            }

            if (jsonObject.has("campaign")) {
                PrefStore.putString("tb_campaign", jsonObject.optString("campaign"));
            } else {

                String campaign = PrefStore.getString("tb_campaign");
                if (!TextUtils.isEmpty(campaign)) {
                    attributes.put("campaign", campaign);
                }
            }

            if (jsonObject.has("adgroup")) {
                PrefStore.putString("tb_adgroup", jsonObject.optString("adgroup"));
            } else {

                String adgroup = PrefStore.getString("tb_adgroup");
                if (!TextUtils.isEmpty(adgroup)) {
                    attributes.put("adgroup", adgroup);
                }
            }
            if (jsonObject.has("creative")) {
                PrefStore.putString("tb_creative", jsonObject.optString("creative"));
            } else {

                String creative = PrefStore.getString("tb_creative");
                if (!TextUtils.isEmpty(creative)) {
                    attributes.put("creative", creative);
                }
            }
            if (jsonObject.has("pushtoken")) {
                PrefStore.putString("tb_pushtoken", jsonObject.optString("pushtoken"));
            } else {

                String pushtoken = PrefStore.getString("tb_pushtoken");
                if (!TextUtils.isEmpty(pushtoken)) {
                    attributes.put("pushtoken", pushtoken);
                }
            }
            if (jsonObject.has("attribution_id")) {
                PrefStore.putString("tb_attribution_id", jsonObject.optString("attribution_id"));
            } else {

                String attributionId = PrefStore.getString("tb_attribution_id");
                if (!TextUtils.isEmpty(attributionId)) {
                    attributes.put("attribution_id", attributionId);
                }
            }
            // attribution_type is added only when attributionType equals reyun or af; any other
            // value leaves it out of the user properties.
            if (attributionType.equals("reyun")) {
                attributes.put("attribution_type", "reyun");
            }
            if (jsonObject.has("ry_id")) {
                PrefStore.putString("tb_ry_id", jsonObject.optString("ry_id"));
            } else {

                String ryId = PrefStore.getString("tb_ry_id");
                if (!TextUtils.isEmpty(ryId)) {
                    attributes.put("ry_id", ryId);
                }
            }


            if (attributionType.equals("af")) {
                attributes.put("attribution_type", "af");
            }
            if (jsonObject.has("af_id")) {
                PrefStore.putString("tb_af_id", jsonObject.optString("af_id"));
            } else {

                String afId = PrefStore.getString("tb_af_id");
                if (!TextUtils.isEmpty(afId)) {
                    attributes.put("af_id", afId);
                }
            }
            if (jsonObject.has("notify_status")) {
                PrefStore.putString("tb_notify_status", jsonObject.optString("notify_status"));
            } else {

                String notifyStatus = PrefStore.getString("tb_notify_status");
                if (!TextUtils.isEmpty(notifyStatus)) {
                    attributes.put("notify_status", notifyStatus);
                }
            }
            if (jsonObject.has("network_new")) {
                PrefStore.putString("tb_network_new", jsonObject.optString("network_new"));
            } else {

                String networkNew = PrefStore.getString("tb_network_new");
                if (!TextUtils.isEmpty(networkNew)) {
                    attributes.put("network_new", networkNew);
                }
            }
            if (jsonObject.has("mediation_id")) {
                PrefStore.putString("tb_mediation_id", jsonObject.optString("mediation_id"));
            } else {

                String mediationId = PrefStore.getString("tb_mediation_id");
                if (!TextUtils.isEmpty(mediationId)) {
                    attributes.put("mediation_id", mediationId);
                }
            }

            if (jsonObject.has("channel")) {
                PrefStore.putString("tb_channel", jsonObject.optString("channel"));
            } else {

                String channel = PrefStore.getString("tb_channel");
                if (!TextUtils.isEmpty(channel)) {
                    attributes.put("channel", channel);
                }
            }
            if (jsonObject.has("attribution_channel")) {
                PrefStore.putString("tb_attribution_channel", jsonObject.optString("attribution_channel"));
            } else {

                String attribution_channel = PrefStore.getString("tb_attribution_channel");
                if (!TextUtils.isEmpty(attribution_channel)) {
                    attributes.put("attribution_channel", attribution_channel);
                }
            }


            // Everything gathered above is sent in one user_set call; an exception anywhere
            // earlier skips this send and only logs.
            sdk.user_set(attributes);

            Logger.log("setProperty  Attribute = " + attributes.toString());

        } catch (Exception e) {
            Logger.log("setProperty  mThinkingAnalyticsSDK 异常");
        }
    }


    /**
     * Each field is filled only while it is still empty, so values read on the first initialize
     * are kept for the life of the object, including changing ones such as battery, network type
     * and free memory. From userAgent on, all reads sit in one try, so an exception skips the
     * remaining fields in that block.
     */
    private void initArgs(Context context) {

        if (TextUtils.isEmpty(sessionId)) {
            this.sessionId = DeviceUtils.randomUuid();
        }
        if (TextUtils.isEmpty(packageName)) {
            this.packageName = DeviceUtils.getPackageName(context);
        }
        // deviceId and imei are read only if deviceIdEnabled was set before this runs.
        if (TextUtils.isEmpty(deviceId) && deviceIdEnabled) {
            this.deviceId = DeviceUtils.getAndroidId(context);
        }
        if (TextUtils.isEmpty(carrier)) {
            this.carrier = DeviceUtils.getOperatorName(context);
        }
        if (TextUtils.isEmpty(userId)) {
            this.userId = DeviceUtils.getAppChannel();
        }
        try {
            // A throwaway WebView supplies the user agent string, and a second attempt is made if
            // the first one returned nothing.
            if (TextUtils.isEmpty(userAgent)) {
                userAgent = new WebView(context).getSettings().getUserAgentString();
            }
            if (TextUtils.isEmpty(userAgent)) {
                userAgent = new WebView(context).getSettings().getUserAgentString();
            }
            if (TextUtils.isEmpty(screenWidth)) {
                this.screenWidth = DeviceUtils.getScreenWidth(context) + "";
            }
            if (TextUtils.isEmpty(screenHeight)) {
                this.screenHeight = DeviceUtils.getScreenHeight(context) + "";
            }

            if (TextUtils.isEmpty(screenScale)) {
                this.screenScale = DeviceUtils.getScreenDensity(context) + "";
            }
            if (TextUtils.isEmpty(battery)) {
                this.battery = DeviceUtils.getBatteryLevel(context);
            }
            if (TextUtils.isEmpty(imei) && deviceIdEnabled) {
                this.imei = DeviceUtils.getImei(context);
            }

            if (TextUtils.isEmpty(deviceModel)) {
                this.deviceModel = DeviceUtils.computeDeviceFingerprint();
            }

            if (TextUtils.isEmpty(networkType)) {
                this.networkType = DeviceUtils.getNetworkType(context);
            }
            if (TextUtils.isEmpty(isPowerSave)) {
                this.isPowerSave = DeviceUtils.isGpsDisabled(context) ? "1" : "0";
            }
            if (TextUtils.isEmpty(tDiskSpace)) {
                this.tDiskSpace = DeviceUtils.getTotalStorage(context);
            }

            if (TextUtils.isEmpty(diskSpace)) {
                this.diskSpace = DeviceUtils.getAvailableStorage(context);
            }

            if (TextUtils.isEmpty(tMemory)) {
                this.tMemory = DeviceUtils.getTotalMemory(context);
            }

            if (TextUtils.isEmpty(memory)) {
                this.memory = DeviceUtils.getAvailableMemory(context);
            }
            if (TextUtils.isEmpty(languageCode)) {
                this.languageCode = DeviceUtils.getLanguage2();
            }
            if (TextUtils.isEmpty(appVersion)) {
                this.appVersion = DeviceUtils.getVersionName(context);
            }

            if (TextUtils.isEmpty(cpu64Bits)) {
                this.cpu64Bits = "0";
                if (DeviceUtils.is64BitAbi()) {
                    this.cpu64Bits = "1";
                }
            }

            if (TextUtils.isEmpty(cpuCount)) {
                this.cpuCount = DeviceUtils.getCpuCount() + "";
            }
            if (TextUtils.isEmpty(cpuType)) {
                this.cpuType = DeviceUtils.getCpuAbi();
            }

            if (TextUtils.isEmpty(countryCode)) {
                this.countryCode = DeviceUtils.getCountry2();
            }
            // 0 means no install event has happened in this run, so the time saved by an earlier
            // install is loaded instead.
            if (installTime == 0) {
                installTime = PrefStore.getLong("tb_installTime");
            }
            // Values saved by setUserProperties or setAttribution in earlier runs are restored
            // here, so every event carries them.
            if (TextUtils.isEmpty(attrNetwork)) {
                attrNetwork = PrefStore.getString("tb_network");
            }
            if (TextUtils.isEmpty(attrCampaign)) {
                attrCampaign = PrefStore.getString("tb_campaign");
            }
            if (TextUtils.isEmpty(attrAdgroup)) {
                attrAdgroup = PrefStore.getString("tb_adgroup");
            }
            if (TextUtils.isEmpty(attrCreative)) {
                attrCreative = PrefStore.getString("tb_creative");
            }
        } catch (Exception e) {
            Logger.log("initArgs 异常");
        }

    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setIsAdLocalTime(String isAdLocalTime) {
        this.isAdLocalTime = isAdLocalTime;
    }

    /**
     * initArgs leaves a non-empty countryCode alone, so a value set here wins whether it is set
     * before or after initialize.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * 用户属性/一次性用户属性统一接口
     */
    public void setUserPropsOrOnce(JSONObject jsonObject, boolean once) {
        // With once set, package and app_version are added to the caller's own object, which keeps
        // those keys afterwards, and the object goes to user_setOnce; a null object is passed
        // through unchanged. Otherwise the full setUserProperties path runs.
        ThinkingAnalyticsSDK sdk = this.sdk;
        if (sdk != null) {
            if (once) {
                if (null != jsonObject) {
                    try {
                        jsonObject.put("package", packageName);
                        jsonObject.put("app_version", appVersion);

                    } catch (JSONException e) {

                    }
                }

                sdk.user_setOnce(jsonObject);

            } else {
                setUserProperties(jsonObject);
            }
        } else {
            Logger.log("请先初始化数数");
        }
    }

    /**
     * 用户属性/一次性用户属性统一接口
     */
    public void setUserPropsOrOnceAlt(JSONObject jsonObject, boolean once) {
        // Same behaviour as setUserPropsOrOnce.
        ThinkingAnalyticsSDK sdk = this.sdk;
        if (sdk != null) {
            if (once) {
                if (null != jsonObject) {
                    try {
                        jsonObject.put("package", packageName);
                        jsonObject.put("app_version", appVersion);
                    } catch (JSONException e) {

                    }
                }
                sdk.user_setOnce(jsonObject);
            } else {
                setUserProperties(jsonObject);
            }
        } else {
            Logger.log("请先初始化数数");
        }
    }

    /**
     * 上传归因数据
     */
    public void setAttribution(String network, String campaign, String adgroup, String creative) {
        // Empty arguments are skipped and leave their cached attr field unchanged. The adgroup
        // value is sent under adGroup, a key setUserProperties does not persist, so it is written
        // to tb_adgroup here; network, campaign and creative are persisted by setUserProperties
        // because their keys match. The cached fields update even when the SDK is missing.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(network)) {
                jsonObject.put("network", network);
                attrNetwork = network;
            }
            if (!TextUtils.isEmpty(campaign)) {
                jsonObject.put("campaign", campaign);
                attrCampaign = campaign;
            }
            if (!TextUtils.isEmpty(adgroup)) {
                jsonObject.put("adGroup", adgroup);
                attrAdgroup = adgroup;
                PrefStore.putString("tb_adgroup", adgroup);
            }
            if (!TextUtils.isEmpty(creative)) {
                jsonObject.put("creative", creative);
                attrCreative = creative;
            }
            setUserPropsOrOnce(jsonObject, false);
            if (sdk != null) {
                sdk.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新首次/最近打开时间等用户属性
     */
    public void updateUserProperty() {
        // The first call ever stores the current time under FIRST_OPEN_APP_TIME_PROPERTY and sends
        // it as both the first and last open time. Later calls send the stored first time and the
        // current time, and setUserProperties also saves both under its tb_ timestamp keys.
        JSONObject userProperty = new JSONObject();
        String appOpenTime = PrefStore.getString("FIRST_OPEN_APP_TIME_PROPERTY");
        try {
            if (TextUtils.isEmpty(appOpenTime)) {
                appOpenTime = String.valueOf(System.currentTimeMillis());
                userProperty.put("first_open_timestamp", System.currentTimeMillis());
                PrefStore.putString("FIRST_OPEN_APP_TIME_PROPERTY", appOpenTime);
                userProperty.put("last_open_timestamp", System.currentTimeMillis());
            } else {
                userProperty.put("first_open_timestamp", Long.parseLong(appOpenTime));
                userProperty.put("last_open_timestamp", System.currentTimeMillis());
            }
            userProperty.put("zone_offset", DeviceUtils.getTimezoneOffsetHours());
            userProperty.put("appid", this.appId);
            userProperty.put("app_name", this.appName);
            userProperty.put("package", packageName);
            userProperty.put("useragent", userAgent);
        } catch (Exception e) {
            Logger.log("打点异常 updateUserProperty Exception = " + e.getMessage());
        }
        // Runs even if a put above failed, sending whatever was gathered; without an SDK it only
        // logs.
        setUserPropsOrOnce(userProperty, false);
    }

    /**
     * 累加用户属性
     */
    public void userAdd(JSONObject properties) {
        // Adds the given numeric values to the existing user properties through the SDK's
        // user_add.
        ThinkingAnalyticsSDK sdk = this.sdk;
        if (sdk != null) {
            sdk.user_add(properties);
        } else {
            Logger.log("收仓请先初始化数数");
        }
    }

    /**
     * 传入被累加的字段，该字段值加1
     */
    public void userAddKey(String keyValue) {
        // For example, userAddKey("login_count") passes {"login_count":1} to userAdd.
        JSONObject properties = new JSONObject();
        try {
            properties.put(keyValue, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userAdd(properties);
    }

    /**
     * Each name serves both as the event_type value and as the part after appName_ in event names.
     */
    private static final String SHOW = "show";
    private static final String CLICK = "click";
    private static final String TASK = "task";
    private static final String INSTALL = "install";
    private static final String LAUNCH = "launch";
    private static final String END = "end";
    private static final String PVEND = "pvend";
    private static final String PVBEGIN = "pvbegin";


    /**
     * pvbegin is re-sent first, so it carries the old session id even when the gap then forces a
     * new session. Without a preceding onAppStopped, isBegin is false and no launch is sent.
     */
    public void onAppResumed() {
        if (!TextUtils.isEmpty(pageName))
            trackPvBegin(pageName, pageParams);
        Logger.log("applicationDidBecomeActive isBegin = " + isBegin);
        if (isBegin) {
            isBegin = false;
            // For example, a resume 90 seconds after the stop is over 60, so resetSession runs and
            // the launch is marked new; a resume after 30 seconds keeps the session and the launch
            // is marked old.
            if (DeviceUtils.secondsBetween(lastBackgroundTime, System.currentTimeMillis()) > 60) {
                resetSession();
            }
            trackLaunchEvent("resume", "user", null);

        }
    }

    /**
     * isBegin is set first so the next resume sends a launch. pvend and end go out before
     * lastBackgroundTime is taken, and end closes the timer started by the last launch.
     */
    public void onAppStopped() {
        isBegin = true;
        if (!TextUtils.isEmpty(pageName))
            trackPvEnd(pageName, null);
        Logger.log("applicationDidEnterBackground isBegin = " + isBegin);
        trackEndEvent(null);
        lastBackgroundTime = System.currentTimeMillis();
    }

    /**
     * 重置会话
     */
    public void resetSession() {
        // Also calls DeviceUtils.clearDeviceUuid before creating the new session id. sessionCount
        // 0 makes the next launch new, and sessionStep restarts so the next event carries 1.
        DeviceUtils.clearDeviceUuid();
        this.sessionId = DeviceUtils.randomUuid();
        this.sessionStep = 0;
        this.sessionCount = 0;
    }

    public String getAfId() {
        return afId;
    }

    public void setAfId(String afId) {
        this.afId = afId;
    }

    /**
     * Read by buildCommonProperties for every event and by setUserProperties, which adds it only
     * for reyun or af.
     */
    public void setAttributionType(String attributionType) {
        this.attributionType = attributionType;
    }

    /**
     * Returns a new map on every call, so callers can add keys without affecting other events.
     * Values come from the cached fields at call time, and fields initArgs has not filled are null
     * and are later dropped by JSONObject.put. event_timestamp is the current millisecond time as
     * a string, language_name repeats languageCode, and oaid, caid and attribution_id are always
     * empty here.
     */
    public Map<String, Object> buildCommonProperties() {
        Map<String, Object> argsMap = new HashMap<>();
        argsMap.put("user_id", userId);
        argsMap.put("appid", appId);
        argsMap.put("app_name", appName);
        argsMap.put("package", packageName);
        argsMap.put("session_id", sessionId);
        argsMap.put("event_timestamp", String.valueOf(System.currentTimeMillis()));
        argsMap.put("device_id", deviceId);
        argsMap.put("imei", imei);
        argsMap.put("oaid", "");
        argsMap.put("caid", "");
        argsMap.put("os", "android");
        argsMap.put("os_version", Build.VERSION.RELEASE + "");
        argsMap.put("manufacturer", Build.BRAND);
        argsMap.put("model", Build.MODEL);
        argsMap.put("device_model", deviceModel);
        argsMap.put("carrier", carrier);
        argsMap.put("network_type", networkType);
        argsMap.put("screen_height", screenHeight);
        argsMap.put("screen_width", screenWidth);
        argsMap.put("screen_scale", screenScale);
        argsMap.put("battery", battery);
        argsMap.put("is_powersave", isPowerSave);
        argsMap.put("tdisk_space", tDiskSpace);
        argsMap.put("disk_space", diskSpace);
        argsMap.put("t_memory", tMemory);
        argsMap.put("memory", memory);
        argsMap.put("cpu_64bits", cpu64Bits);
        argsMap.put("cpu_count", cpuCount);
        argsMap.put("cpu_type", cpuType);
        argsMap.put("language_code", languageCode);
        argsMap.put("language_name", languageCode);
        argsMap.put("country_code", countryCode);
        argsMap.put("tbsdk_version", sdkVersion);
        argsMap.put("af_id", afId);
        argsMap.put("ab_group", abGroup);
        argsMap.put("is_adlocaltime", isAdLocalTime);
        argsMap.put("attribution_type", attributionType);
        argsMap.put("ry_id", ryId);
        argsMap.put("adid", adid);
        argsMap.put("attribution_id", "");
        argsMap.put("tb_install_time", installTime);
        argsMap.put("install_time", installTime);
        argsMap.put("attr_network", attrNetwork);
        argsMap.put("attr_campaign", attrCampaign);
        argsMap.put("attr_adgroup", attrAdgroup);
        argsMap.put("attr_creative", attrCreative);
        argsMap.put("sdk_source", 0);
        return argsMap;
    }

    public String getAdid() {
        return adid;
    }


    /**
     * Returns an empty string until the SDK has been created.
     */
    public String getDistinctId() {
        if (sdk != null) {
            return sdk.getDistinctId();
        }
        return "";
    }
}
