/*
 * Wraps two analytics libraries behind one lazily created shared object: ThinkingData for events
 * and user properties, and AppsFlyer for install attribution and revenue events. initThinkingData
 * must run before the ThinkingData helpers, each of which otherwise only logs an error.
 * initAppsFlyer registers a conversion listener whose success callback passes the conversion map
 * to a background thread. That thread waits ten seconds, derives channel, campaign, ad group and
 * creative labels, stores the raw map as JSON in preferences, and reports the results as user
 * properties and an INIT_AF_RESULT event. setAttributionRevenue later reads that stored JSON back
 * and posts it with purchase data through HttpAfManager, handing the response body to an optional
 * listener.
 */
package com.priletec.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dranonix.Logger;
import com.dranonix.AppHolder;
import com.dranonix.AnalyticsTracker;
import com.dranonix.PrefStore;
import com.dranonix.DeviceUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytics implements Application.ActivityLifecycleCallbacks {
    // AppsFlyer 网络归因渠道
    public static final String USER_SOURCE = "kk_user_source";
    /**
     * Key for the once-only channel property written by setUserOnceSource.
     */
    public static final String USER_ONCE_SOURCE = "user_once_source";
    /**
     * Key for the campaign label; setUserSource writes it only when the campaign is non-empty.
     */
    public static final String USER_CAMPAIGN = "user_campaign";
    /**
     * Public and static, so callers may read it directly; it stays null until instance() first
     * runs.
     */
    public static Analytics instance;
    private final  String    TAG               = Analytics.class.getSimpleName();
    /**
     * Stays null until initThinkingData succeeds with a non-empty key; every ThinkingData helper
     * below checks it before calling the SDK.
     */
    private ThinkingAnalyticsSDK thinkingAnalyticsSDK;
    /**
     * Receives the raw campaign name from non-organic conversions, called on the background thread
     * started by onDelayAF.
     */
    private AFNetworkListener mAFNetworkListener;
    /**
     * Receives the raw response body of the revenue attribution request.
     */
    private AFAttributionRevenueListener afAttributionRevenueListener;

    /**
     * Creates the object on the first call; every later call returns that same object.
     */
    public static Analytics instance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }


    /**
     * 延迟10s后处理af归因数据
     */

    private void onDelayAF(final Context context, final boolean debug_model, final long startTime, final Map<String, Object> conversion_data) {
        //线程开启后,改变活动的状态 为Runnable就绪状态,但不一定马上运行
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any exception in the body, including a failed String cast on a map value, lands
                // in the outer catch and is only logged, so INIT_AF_RESULT is then not sent.
                try {
                    //程序进入休眠状态，大概10秒钟
                    Thread.sleep(10000);
                    // After the wait the AppsFlyer UID is read again and pushed to
                    // AnalyticsTracker, as initAppsFlyer also does at startup.
                    String af_id = "";
                    JSONObject af_id_json = new JSONObject();

                    try {
                        af_id = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
                        AnalyticsTracker.getInstance().setAfId(af_id);
                        af_id_json.put("af_id", af_id);
                    } catch (JSONException e) {
                    }
                    AnalyticsTracker.getInstance().setUserPropsOrOnce(af_id_json, false);

                    // Elapsed time from the startTime captured in initAppsFlyer, so it includes
                    // the ten-second sleep; a callback 2.5 s after start gives 12500 ms, reported
                    // below as duration 12.5.
                    float conversionTime_milliseconds = System.currentTimeMillis() - startTime;
                    // All four labels start empty and stay empty for organic installs.
                    String kk_channel = "";
                    String campaign = "";
                    String adgroup = "";
                    String creative = "";

                    // Without an af_status key the install is treated as organic and the stored
                    // conversion data is overwritten with an empty string.
                    if (conversion_data.containsKey("af_status")) {
                        String status = (String) conversion_data.get("af_status");
                        // Only the exact value "Non-organic" leads to reading the ad fields; any
                        // other status makes the channel "organic".
                        if (status.equals("Non-organic")) {
                            if (conversion_data.containsKey("media_source")) {
                                kk_channel = (String) conversion_data.get("media_source");
                            } else {
                                kk_channel = "";
                            }
                            String strCampaignName = "";
                            if (conversion_data.containsKey("campaign")) {
                                // The listener fires whenever the campaign key exists, even if its
                                // value is empty.
                                strCampaignName = (String) conversion_data.get("campaign");
                                // 投放回调
                                if (mAFNetworkListener != null) {
                                    mAFNetworkListener.onAFResult(strCampaignName);
                                }
                            } else {
                                strCampaignName = "";
                            }
                            String strCampaignID = "";
                            if (conversion_data.containsKey("campaign_id")) {
                                strCampaignID = (String) conversion_data.get("campaign_id");
                            } else {
                                strCampaignID = "";
                            }
                            String strAFAdSet = "";
                            if (conversion_data.containsKey("af_adset")) {
                                strAFAdSet = (String) conversion_data.get("af_adset");
                            } else {
                                strAFAdSet = "";
                            }
                            String strAFAdSetID = "";
                            if (conversion_data.containsKey("af_adset_id")) {
                                strAFAdSetID = (String) conversion_data.get("af_adset_id");
                            } else {
                                strAFAdSetID = "";
                            }
                            String strAFAd = "";
                            if (conversion_data.containsKey("af_ad")) {
                                strAFAd = (String) conversion_data.get("af_ad");
                            } else {
                                strAFAd = "";
                            }
                            String strAFAdID = "";
                            if (conversion_data.containsKey("af_ad_id")) {
                                strAFAdID = (String) conversion_data.get("af_ad_id");
                            } else {
                                strAFAdID = "";
                            }
                            // Name and id are joined as name(id): campaign "Spring" with id "123"
                            // gives "Spring(123)", a missing id gives "Spring()", and an empty
                            // name leaves the label empty whatever the id; ad group and creative
                            // follow the same rule.
                            if (!TextUtils.isEmpty(strCampaignName)) {
                                campaign = strCampaignName + "(" + strCampaignID + ")";
                            } else {
                                campaign = "";
                            }

                            if (!TextUtils.isEmpty(strAFAdSet)) {
                                adgroup = strAFAdSet + "(" + strAFAdSetID + ")";
                            } else {
                                adgroup = "";
                            }

                            if (!TextUtils.isEmpty(strAFAd)) {
                                creative = strAFAd + "(" + strAFAdID + ")";
                            } else {
                                creative = "";
                            }

                        } else {
                            kk_channel = "organic";
                        }

                        // 保存AF回传数据
                        Gson gson = new Gson();
                        // The whole map is serialized for both organic and non-organic statuses,
                        // replacing any earlier value; setAttributionRevenue sends it as
                        // af_attribution.
                        String json = gson.toJson(conversion_data);
                        saveAfConversionData(json);

                    } else {
                        saveAfConversionData("");
                        kk_channel = "organic";
                    }

                    //归因渠道的相关参数传入到用户属性中
                    AnalyticsTracker.getInstance().setAttribution(kk_channel, campaign, adgroup, creative);
                    // The channel and campaign are written twice as user properties: here under
                    // the kk_user_source and user_campaign keys, and below under the af_network
                    // and af_campaign keys.
                    setUserSource(kk_channel, campaign);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("af_network", kk_channel);
                        jsonObject.put("af_campaign", campaign);
                        jsonObject.put("af_adgroup", adgroup);
                        jsonObject.put("af_creative", creative);
                        // Any exception while building is swallowed, and the user property is then
                        // not set.
                        setThinkingDataUserProperty(jsonObject);
                    } catch (Exception e) {
                    }

                    // The event copies raw keys such as adgroup and adset, which differ from the
                    // af_adset and af_ad keys used for the labels above; each key is copied only
                    // if present, with its value unchanged.
                    JSONObject jsonObjectEvent = new JSONObject();
                    try {
                        // Converts milliseconds to seconds.
                        jsonObjectEvent.put("duration", conversionTime_milliseconds / 1000.0f);
                        if (conversion_data.containsKey("is_first_launch")) {
                            jsonObjectEvent.put("is_first_launch", conversion_data.get("is_first_launch"));
                        }
                        if (conversion_data.containsKey("af_status")) {
                            jsonObjectEvent.put("af_status", conversion_data.get("af_status"));
                        }
                        if (conversion_data.containsKey("af_message")) {
                            jsonObjectEvent.put("af_message", conversion_data.get("af_message"));
                        }
                        if (conversion_data.containsKey("campaign")) {
                            jsonObjectEvent.put("campaign", conversion_data.get("campaign"));
                        }
                        if (conversion_data.containsKey("campaign_id")) {
                            jsonObjectEvent.put("campaign_id", conversion_data.get("campaign_id"));
                        }
                        if (conversion_data.containsKey("adgroup")) {
                            jsonObjectEvent.put("adgroup", conversion_data.get("adgroup"));
                        }
                        if (conversion_data.containsKey("adgroup_id")) {
                            jsonObjectEvent.put("adgroup_id", conversion_data.get("adgroup_id"));
                        }
                        if (conversion_data.containsKey("adset")) {
                            jsonObjectEvent.put("adset", conversion_data.get("adset"));
                        }
                        if (conversion_data.containsKey("adset_id")) {
                            jsonObjectEvent.put("adset_id", conversion_data.get("adset_id"));
                        }
                        if (conversion_data.containsKey("af_cpi")) {
                            jsonObjectEvent.put("af_cpi", conversion_data.get("af_cpi"));
                        }
                        if (conversion_data.containsKey("match_type")) {
                            jsonObjectEvent.put("match_type", conversion_data.get("match_type"));
                        }
                        if (conversion_data.containsKey("advertising_id")) {
                            jsonObjectEvent.put("advertising_id", conversion_data.get("advertising_id"));
                        }
                        if (conversion_data.containsKey("media_source")) {
                            jsonObjectEvent.put("media_source", conversion_data.get("media_source"));
                        }
                    } catch (JSONException e) {
                    }

                    // debug_model comes from the DEBUG_MODEL meta-data read in initAppsFlyer.
                    if (debug_model) {
                        Log.e(TAG, "用户数据回传成功: " + conversionTime_milliseconds / 1000.0f);

                        for (String str : conversion_data.keySet()) {
                            Log.e(TAG, "键：" + str + "===值:" + conversion_data.get(str));
                        }
                    }
                    // Sent even if a JSONException stopped filling the object early; it then
                    // carries only the keys added before the failure.
                    logThinkingDataEvent("INIT_AF_RESULT", jsonObjectEvent);
                } catch (Exception e) {
                    Log.e("ads", "初始化AF.....异常" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Does nothing when PrefStore has no preferences; apply() writes asynchronously and replaces
     * any earlier value.
     */
    private void saveAfConversionData(String json) {
        if (null== PrefStore.getPreferences()) {
            return;
        }
        PrefStore.getPreferences().edit().putString("af_conversion_data", json).apply();
    }

    /**
     * Description：初始化TA自动触发事件
     * <p>
     * 1.APP_INSTALL 应用安装<br>
     * 2.APP_START 应用启动<br>
     * 3.APP_END 应用退出<br>
     * 4.APP_CRASH 崩溃 <br>
     */

    private void setThinkingDataAutoTrack(ThinkingAnalyticsSDK thinkingAnalyticsSDK) {
        // Called only from initThinkingData, right after the SDK object is created, so
        // auto-tracking is enabled once.
        if (null != thinkingAnalyticsSDK) {
            List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
            thinkingAnalyticsSDK.enableAutoTrack(eventTypeList);
        } else {
            Log.e(TAG, "请先初始化数数");
        }
    }

    /**
     * Description：初始化启动
     * <p>
     *
     * @param context     上下文
     * @param appsFlyerKey AppsFlyer 秘钥
     */
    public void initAppsFlyer(final Context context, String appsFlyerKey) {
        Logger.log(" 初始化AF...");
        // Marks AppsFlyer as the attribution source in AnalyticsTracker before the SDK starts.
        AnalyticsTracker.getInstance().setAttributionType("af");
        // 观察用户初始化数据
        logThinkingDataEvent("INIT_AF", "");

        // 是否调试
        final boolean debug_model = DeviceUtils.getMetaBoolean(context, "DEBUG_MODEL");
        // 冷启动时间
        final long startTime = System.currentTimeMillis();

        // 这个是转化回调
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            // Only starts the delayed thread, so the callback thread does none of the parsing.
            @Override
            public void onConversionDataSuccess(final Map<String, Object> conversion_data) {
                // 开始延迟处理af数据
                onDelayAF(context, debug_model, startTime, conversion_data);
            }

            // On failure nothing else happens: no attribution properties are set and the stored
            // conversion data is left as it was.
            @Override
            public void onConversionDataFail(String s) {
                Logger.log("AF onConversionDataFail========" + s);
            }

            // Deep-link open attribution is ignored.
            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
            }

            @Override
            public void onAttributionFailure(String s) {
                Logger.log("AF onAttributionFailure ========" + s);

            }
        };
        // init must come before start; the listener passed here drives onDelayAF.
        AppsFlyerLib.getInstance().init(appsFlyerKey, conversionListener, context);
        AppsFlyerLib.getInstance().start(context);
        String af_id = "";
        JSONObject af_id_json = new JSONObject();

        // The UID is read right after start and set as a user property with the false flag;
        // onDelayAF repeats this later.
        try {
            af_id = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
            AnalyticsTracker.getInstance().setAfId(af_id);
            af_id_json.put("af_id", af_id);
        } catch (JSONException e) {
        }
        AnalyticsTracker.getInstance().setUserPropsOrOnce(af_id_json, false);


        if (debug_model) {
            Log.e(TAG, "initAppsFlyer:用户id" + AppsFlyerLib.getInstance().getAppsFlyerUID(context));
        }
    }

    /**
     * Description：初始化启动
     * <p>
     *
     * @param context 上下文
     * @param appKey  Thinking Data秘钥
     */
    public void initThinkingData(Context context, String appKey) {
        // Only the first call with a non-empty key creates the SDK; a repeat call or an empty key
        // just logs the repeat-init message.
        if (null == thinkingAnalyticsSDK && !TextUtils.isEmpty(appKey)) {
            thinkingAnalyticsSDK = ThinkingAnalyticsSDK.sharedInstance(context, appKey, "https://analytics.example/");
            // 自动触发事件
            setThinkingDataAutoTrack(thinkingAnalyticsSDK);
        } else {
            Log.e(TAG, "请不要重复初始化数数");
        }
    }

    /**
     * Description 获取ThinkingData USERID
     */

    public String getThinkingDataDistinctId() {
        // Returns an empty string instead of null when ThinkingData is not initialized.
        if (thinkingAnalyticsSDK != null) {
            return thinkingAnalyticsSDK.getDistinctId();
        }
        Log.e(TAG, "获取ThinkingDataDistinctId失败,请先初始化ThinkingData");
        return "";
    }


    /**
     * Description 退出登录后调用，用来解绑设备ID和用户ID的绑定关系
     */

    public void setThinkingDataLogout() {
        // Needs initialized ThinkingData; otherwise only an error is logged.
        if (thinkingAnalyticsSDK != null) {
            thinkingAnalyticsSDK.logout();
        } else {
            Log.e(TAG, "请先初始化数数");
        }
    }

    /**
     * Description 设置ThinkingData用户唯一ID
     */

    public void setThinkingDataUserID(String userId) {
        // An empty or null user id is ignored silently, while a missing SDK is logged.
        if (thinkingAnalyticsSDK != null) {
            if (!TextUtils.isEmpty(userId)) {
                thinkingAnalyticsSDK.login(userId);
            }
        } else {
            Log.e(TAG, "请先初始化数数");
        }
    }


    /**
     * Description 设置ThinkingData访客ID
     */

    public void setThinkingDataVisitorID(String visitorId) {
        // Same checks as setThinkingDataUserID, but calls identify instead of login.
        if (thinkingAnalyticsSDK != null) {
            if (!TextUtils.isEmpty(visitorId)) {
                thinkingAnalyticsSDK.identify(visitorId);
            }
        } else {
            Log.e(TAG, "请先初始化数数");
        }
    }

    /**
     * Description 上传事件到TA服务器
     */

    public void logThinkingDataEvent(String eventName, JSONObject properties) {
        // A null properties object sends the event with no properties instead of failing.
        if (thinkingAnalyticsSDK != null) {
            if (properties != null) {
                thinkingAnalyticsSDK.track(eventName, properties);
            } else {
                thinkingAnalyticsSDK.track(eventName);
            }
        } else {
            Log.e(TAG, "请先初始化数数");
        }
    }

    /**
     * Empty or malformed JSON turns into null here, so the event is still sent, just without
     * properties.
     */
    protected void logThinkingDataEvent(String eventName, String properties) {
        logThinkingDataEvent(eventName, convertJsonStringToJsonObject(properties));
    }


    /**
     * Description 删除用户
     */
    public void deleteThinkingDataUser() {
        // Needs initialized ThinkingData; otherwise only an error is logged.
        if (thinkingAnalyticsSDK != null) {
            thinkingAnalyticsSDK.user_delete();
        } else {
            Log.e(TAG, "请先初始化数数");
        }
    }

    /**
     * Description 设置用户属性
     */

    public void setThinkingDataUserProperty(JSONObject properties) {
        // Unlike the once and add variants, there is no null check, so the properties are passed
        // to user_set as given.
        if (thinkingAnalyticsSDK != null) {
            thinkingAnalyticsSDK.user_set(properties);
        } else {
            Log.e(TAG, "请先初始化数数");
        }
    }

    /**
     * A string that fails to parse reaches user_set as null.
     */
    public void setThinkingDataUserProperty(String properties) {
        setThinkingDataUserProperty(convertJsonStringToJsonObject(properties));
    }


    /**
     * Description 设置用户固定属性
     */

    public void setThinkingDataUserOnceProperty(JSONObject properties) {
        // Calls user_setOnce like setThinkingDataUserOnce, but without skipping null properties.
        if (thinkingAnalyticsSDK != null) {
            thinkingAnalyticsSDK.user_setOnce(properties);
        } else {
            Log.e(TAG, "请先初始化数数");
        }
    }

    /**
     * Description 设置只记录一次的用户属性
     */

    public void setThinkingDataUserOnce(JSONObject properties) {
        // Null properties are skipped silently.
        if (thinkingAnalyticsSDK != null) {
            if (properties != null) {
                thinkingAnalyticsSDK.user_setOnce(properties);
            }
        } else {
            Log.e(TAG, "请先初始化数数");
        }
    }

    /**
     * Empty or invalid JSON becomes null and is then skipped by the overload above.
     */
    protected void setThinkingDataUserOnce(String properties) {
        setThinkingDataUserOnce(convertJsonStringToJsonObject(properties));
    }


    /**
     * Description 记录用户累加事件
     */

    public void setThinkingDataUserAdd(JSONObject properties) {
        // Null properties are skipped silently; the SDK call is user_add.
        if (thinkingAnalyticsSDK != null) {
            if (properties != null) {
                thinkingAnalyticsSDK.user_add(properties);
            }
        } else {
            Log.e(TAG, "请先初始化数数");
        }
    }

    /**
     * Empty or invalid JSON becomes null and is then skipped.
     */
    protected void setThinkingDataUserAdd(String properties) {
        setThinkingDataUserAdd(convertJsonStringToJsonObject(properties));
    }


    /**
     * Description 设置SDK启动后的所有事件（自动和手动）属性
     */


    public void setThinkingDataUserSuperProperty(JSONObject properties) {
        // There is no null check, so the properties are passed to setSuperProperties as given.
        if (thinkingAnalyticsSDK != null) {
            thinkingAnalyticsSDK.setSuperProperties(properties);
        } else {
            Log.e(TAG, "请先初始化数数");
        }
    }

    /**
     * A string that fails to parse reaches setSuperProperties as null.
     */
    public void setThinkingDataUserSuperProperty(String properties) {
        setThinkingDataUserSuperProperty(convertJsonStringToJsonObject(properties));
    }


    /**
     * Description 删除SDK启动后的所有事件（自动和手动）属性
     *
     * @param property 要删除的属性
     */
    public void unSetThinkingDataUserSuperProperty(String property) {
        // Removes one super property by name.
        if (thinkingAnalyticsSDK != null) {
            thinkingAnalyticsSDK.unsetSuperProperty(property);
        } else {
            Log.e(TAG, "请先初始化数数");
        }
    }


    /**
     * Description 开启在控制台打印log
     */

    public void setThinkingDataDebugLog() {
        // The SDK method is static, but it is called only once an instance exists; before
        // initialization this method does nothing and logs nothing.
        if (thinkingAnalyticsSDK != null) {
            ThinkingAnalyticsSDK.enableTrackLog(true);
        }
    }


    /**
     * Description 上传事件的开始时间
     */

    public void logThinkingDataTimeEvent(String eventName) {
        if (thinkingAnalyticsSDK != null) {
            // Marks the start time for an event, for a later track call with the same name.
            thinkingAnalyticsSDK.timeEvent(eventName);
        } else {
            Log.e(TAG, "请先初始化数数");
        }
    }

    /**
     * Description 上传AppsFlyer 事件
     */

    public void logAppFlyerEvent(String eventName) {
        // Uses the application context from AppHolder and sends no event values.
        AppsFlyerLib.getInstance().logEvent(AppHolder.getContext(), eventName, null);
    }


    /**
     * Description 上传 AppsFlyer 内购收入
     *
     * @param eventName 购买事件名称
     * @param revenue   收益
     * @param currency  收益币种
     */
    public void logAppFlyerRevenue(String eventName, double revenue, String currency) {
        // Revenue and currency are sent under the standard AppsFlyer parameter names.
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(AFInAppEventParameterName.REVENUE, revenue); // 收益
        eventValues.put(AFInAppEventParameterName.CURRENCY, currency);  // 收益币种
        AppsFlyerLib.getInstance().logEvent(AppHolder.getContext(), eventName, eventValues);
    }

    /**
     * Description 广告收益
     */

    public void logAppFlyerRevenue(double revenue) {
        // Sends a fixed "ad_revenue" event, with the currency always set to USD.
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(AFInAppEventParameterName.REVENUE, revenue);
        eventValues.put(AFInAppEventParameterName.CURRENCY, "USD");
        AppsFlyerLib.getInstance().logEvent(AppHolder.getContext(), "ad_revenue", eventValues);
    }

    /**
     * 上报内购归因数据
     */
    public void setAttributionRevenue(String product_id, String token,int order_type) {
        // Only shows whether a token exists; the token itself is masked.
        Log.e(TAG, "product_id===" + product_id + "，token" + (TextUtils.isEmpty(token) ? "" : "***") + "，order_type" + order_type);
        // A raw map carries all fields as strings, including order_type after String.valueOf, to
        // match getApi's Map<String, String>.
        Map map = new HashMap();
        map.put("product_id", product_id);
        map.put("package_name", AppHolder.getPackageName());
        map.put("token", token);
        map.put("af_id", AnalyticsTracker.getInstance().getAfId());
        map.put("order_type", String.valueOf(order_type));
        // Holds the JSON stored by onDelayAF, or an empty string if none was stored or the
        // preferences are unavailable.
        map.put("af_attribution", getAfConversionData());
        map.put("distinct_id", AnalyticsTracker.getInstance().getDistinctId());
        map.put("app_version", DeviceUtils.getVersionName(AppHolder.getContext()));
        // 日志中隐藏购买凭证
        Map logMap = new HashMap(map);
        logMap.put("token", "***");
        Log.e(TAG, "attributionMap===" + logMap.toString());

        // The call is enqueued and runs asynchronously; both callbacks run on an OkHttp worker
        // thread.
        HttpAfManager.getSingleInstance().getApi(map).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged, and the listener is not called.
                Log.e(TAG, "onFailure data===" + e + "error" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read whatever the HTTP status, so the listener also receives error
                // responses as text.
                final String body = response.body().string();
                Log.e(TAG, "onResponse body ===" + body);
                if (afAttributionRevenueListener != null) {
                    afAttributionRevenueListener.onAttributionRevenueResult(body);
                }
            }
        });
    }

    /**
     * Description：获取AF传过来的参数
     * <p>
     */

    public String getAfConversionData() {
        // Returns an empty string when the preferences are unavailable or nothing was stored.
        if (null== PrefStore.getPreferences()) {
            return "";
        }
        return PrefStore.getPreferences().getString("af_conversion_data", "");
    }

    /**
     * Description：将字符串转json
     * <p>
     */
    public JSONObject convertJsonStringToJsonObject(String jsonString) {
        // Null or empty input returns null; malformed JSON prints the stack trace and also returns
        // null.
        if (jsonString != null && !TextUtils.isEmpty(jsonString)) {
            try {
                return new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Description：设置期望的网络归因渠道名称
     * <p>
     */
    private void setUserSource(String kk_source, String user_campaign) {
        // The channel is always written, the campaign only when it is non-empty; properties go
        // through the shared instance.
        JSONObject properties = new JSONObject();
        try {
            properties.put(USER_SOURCE, kk_source);

            if (!TextUtils.isEmpty(user_campaign)) {
                properties.put(USER_CAMPAIGN, user_campaign);
            }
            instance().setThinkingDataUserProperty(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Description：设置用户第一次点击登录时所属的网络归因渠道名称
     * <p>
     */
    private void setUserOnceSource(String strUserOnceSource) {
        // Writes the channel through user_setOnce, so per the SDK's set-once semantics the first
        // value recorded is kept.
        JSONObject properties = new JSONObject();
        try {

            properties.put(USER_ONCE_SOURCE, strUserOnceSource);
            instance().setThinkingDataUserOnceProperty(properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The lifecycle callbacks are all empty, so registering this object has no effect.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Replaces any earlier listener; passing null stops the campaign callbacks.
     */
    public void setAFNetworkListener(AFNetworkListener listener) {
        mAFNetworkListener = listener;
    }

    /**
     * Implemented by callers to receive the campaign name of a non-organic install.
     */
    public interface AFNetworkListener {
        void onAFResult(String campaign);
    }

    /**
     * Implemented by callers to receive the raw body of the revenue attribution response.
     */
    public interface AFAttributionRevenueListener {
        void onAttributionRevenueResult(String code);
    }

    /**
     * Replaces any earlier listener; passing null stops the response callbacks.
     */
    public void setAFAttributionRevenueListener(AFAttributionRevenueListener listener) {
        afAttributionRevenueListener = listener;
    }
}
