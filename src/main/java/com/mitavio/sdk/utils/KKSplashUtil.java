/*
 * Saves the raw init response in AdsPrefersUtils storage and later rebuilds the cached
 * configuration from it. isLocalSplash succeeds only after saveInitAdConfig has stored a non-empty
 * response that ConfigurationHelper can parse.
 */
package com.mitavio.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mitavio.sdk.utils.cache.DataCache;
import com.mitavio.sdk.utils.helper.ConfigurationHelper;
import com.mitavio.sdk.utils.model.Configurations;

public class KKSplashUtil {
    public static final String KK_APP_KEY = "kk_app_key";
    public static final String KK_APP_CHANNEL = "kk_app_channel";

    /**
     * 初始化配置信息
     */
    public static void saveInitAdConfig(Context context, String response) {
        if (context == null) return;
        AdsPrefersUtils.setParam(context, "key_ini_ad_config", response);
    }

    /**
     * 判断init配置的广告配置是否加载成功
     */
    public static boolean isLocalSplash(Activity activity) {
         if(activity == null){
             return false;
         }
        // With a String default the stored text is read; a missing key gives the empty string,
        // which ends the check with false.
        String responseString = (String) AdsPrefersUtils.getParam(activity, "key_ini_ad_config", "");
        if (TextUtils.isEmpty(responseString))
            return false;
        AdLog.getSingleton().LogE("初始化缓存数据 KKSplashUtil......" + responseString);
        Configurations configurations = ConfigurationHelper.parseFormServerResponse(responseString);
        // Only when parsing succeeds does the code put the config into DataCache, pass the
        // activity to ActLifecycle and cache the stored app key and channel, each defaulting to
        // the empty string.
        if (configurations != null) {
            DataCache.getInstance().setMEM("Config", configurations);
            ActLifecycle.getInstance().init(activity);
            String appKey = (String) AdsPrefersUtils.getParam(activity, KK_APP_KEY, "");
            String appChannel = (String) AdsPrefersUtils.getParam(activity, KK_APP_CHANNEL, "");
            DataCache.getInstance().setMEM("AppChannel", appChannel);
            DataCache.getInstance().setMEM("AppKey", appKey);
            return true;
        } else {
            return false;
        }
    }
}
