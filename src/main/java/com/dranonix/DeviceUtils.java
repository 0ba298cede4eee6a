/*
 * Collects device, network, locale and app facts for analytics through static helpers that mostly
 * catch exceptions and return fallback values such as "0", "" or "unknown" instead of throwing.
 * Two pieces of shared state tie some methods together. One is the cached deviceUuid, which
 * getDeviceId fills from computeDeviceFingerprint and clearDeviceUuid drops. The other is the
 * THINK_EVENT_INSTALL_APP preference, which initInstallFlag, resetInstallFlag and
 * isInstallAppEvent write and read through PrefStore. fetchCountryCode starts a background request
 * whose response feeds a country code and a local-time flag into AnalyticsTracker.
 */
package com.dranonix;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtils {

    /**
     * Cached result of getDeviceId; null means the next getDeviceId call builds a fresh value,
     * which is what clearDeviceUuid forces.
     */
    private static String deviceUuid;

    /**
     * 判断是否有SIM卡
     */
    private static boolean hasSimCard(Context context) {
        // A SIM counts as present when the SIM operator code is non-empty; any exception, such as
        // a missing telephony service, reports no SIM.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm.getSimOperator();
            if (TextUtils.isEmpty(operator)) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean is64BitAbi() {
        // This is a device-level list, so it can be non-empty even when the app process itself
        // runs with a 32-bit ABI.
        if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
            return true;
        }
        return false;
    }

    public static boolean isGpsDisabled(Context context) {
        // Any exception maps to false, so a failed lookup is reported as GPS enabled.
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean disabled = !manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            return disabled;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean getMetaBoolean(Context context, String key) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled; a
            // missing metaData bundle throws inside the try and yields false, as does an absent
            // key.
            return pm.getApplicationInfo(context.getPackageName(), 128).metaData.getBoolean(key, false);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Stores the install flag as true on the first start, so that isInstallAppEvent reports the
     * install until resetInstallFlag clears it.
     */
    public static void initInstallFlag() {
        // Once the key exists, even holding false after resetInstallFlag, this does nothing, so
        // calling it on every start never undoes a reset.
        if (PrefStore.getPreferences() != null && !PrefStore.getPreferences().contains("THINK_EVENT_INSTALL_APP")) {
            PrefStore.getPreferences().edit().putBoolean("THINK_EVENT_INSTALL_APP", true).apply();
        }
    }

    public static void resetInstallFlag() {
        // False is written rather than the key being removed, because initInstallFlag sets true
        // whenever the key is missing and would otherwise turn the install event back on.
        if (PrefStore.getPreferences() != null) {
            PrefStore.getPreferences().edit().putBoolean("THINK_EVENT_INSTALL_APP", false).apply();
        }
    }

    public static void clearDeviceUuid() {
        // The next getDeviceId call then builds a new id, which differs from the old one because
        // it mixes in the current time.
        deviceUuid = null;
    }

    public static JSONArray toJsonArray(String jsonString) {
        JSONArray jsonArray = null;
        // Null, empty and unparsable input all return null, so callers must check the result;
        // parse errors are only logged.
        if (jsonString == null || TextUtils.isEmpty(jsonString)) {
            return jsonArray;
        }
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (JSONException e) {
            Log.e("ads", "convertJsonStringToJsonObject  JSONException = " + e.getLocalizedMessage());
            return jsonArray;
        }
        return jsonArray;
    }

    public static void fetchCountryCode() {
        // Each call creates its own single-thread executor to start the request; the network call
        // itself then runs asynchronously through enqueue.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // LinkedHashMap keeps bundleId ahead of distinctId in iteration order.
                    AbstractMap<String, String> params = new LinkedHashMap<>();
                    params.put("bundleId", getPackageName(AppHolder.getContext()));
                    params.put("distinctId", AnalyticsTracker.getInstance().getDistinctId());
                    ApiClient.getInstance().requestCountryCode(params).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Logger.log(" 数仓请求失败..." + call.toString());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Unsuccessful responses and missing bodies are dropped silently,
                            // leaving the tracker's country code and local-time flag as they were.
                            if (response.isSuccessful()) {
                                ResponseBody responseBody = response.body();
                                if (responseBody == null) {
                                    return;
                                }
                                String responseStr = responseBody.string();
                                Logger.log(" 数仓请求成功...response === " + responseStr);
                                try {
                                    JSONObject respObj = new JSONObject(responseStr);
                                    // getJSONObject throws when records is missing, so the catch
                                    // below logs it and neither tracker value is set; inside
                                    // records, countryCode and timestamp fall back to "" and 0.
                                    JSONObject data = respObj.getJSONObject("records");
                                    String countryCode = data.optString("countryCode", "");
                                    //设置国家码 .E.G:CN
                                    AnalyticsTracker.getInstance().setCountryCode(countryCode);
                                    long timeAt = data.optLong("timestamp", 0);
                                    //计算当前请求数仓接口 是否超过一小时.相差一小时 视为超时返回
                                    boolean judge = Math.abs(System.currentTimeMillis() - timeAt) <= 60 * 60 * 1000;
                                    // A server timestamp 30 minutes off in either direction gives
                                    // "-1"; a missing timestamp of 0 lies far more than an hour
                                    // away and gives "1".
                                    String str = judge ? "-1" : "1";
                                    AnalyticsTracker.getInstance().setIsAdLocalTime(str);
                                    Logger.log(" 数仓请求 countryCode = " + countryCode + " timestamp = " + timeAt);
                                } catch (Exception ex) {
                                    Logger.log(" 数仓请求异常 msg=== " + ex.getMessage());
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Only exceptions thrown while building or enqueueing the request land here;
                    // errors inside the callbacks are handled there.
                    Logger.log("getCountryCodeByService 异常=========== msg = " + e.getMessage());
                }
            }
        });
    }

    /**
     * 获取适合的文件大小.
     */
    public static String formatFileSize(Context context, long fileSize) {
        // Returns a display string whose unit and number format the platform picks, not a
        // parseable byte count.
        return Formatter.formatFileSize(context, fileSize);
    }

    /**
     * 生成uuid字符串
     */
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // No active network, a connection type other than Wi-Fi or mobile, and any exception
            // all report the same "未知" value.
            if (networkInfo == null) {
                return "未知";
            }

            int networkType = networkInfo.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                int subType = networkInfo.getSubtype();
                TelephonyManager mgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                // The roaming checks apply only to EVDO_0 and CDMA; every other mobile
                // subtype, including unlisted newer ones, falls through to "2G".
                if (subType == TelephonyManager.NETWORK_TYPE_NR) {
                    return "5G";
                } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                    return "4G";
                } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || subType == TelephonyManager.NETWORK_TYPE_HSUPA || subType == TelephonyManager.NETWORK_TYPE_HSPA
                        || subType == TelephonyManager.NETWORK_TYPE_HSPAP || subType == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || subType == TelephonyManager.NETWORK_TYPE_EVDO_B || subType == TelephonyManager.NETWORK_TYPE_EHRPD
                        || (subType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mgr.isNetworkRoaming())) {
                    return "3G";
                } else if (subType == TelephonyManager.NETWORK_TYPE_GPRS || subType == TelephonyManager.NETWORK_TYPE_EDGE
                        || (subType == TelephonyManager.NETWORK_TYPE_CDMA && !mgr.isNetworkRoaming())) {
                    return "2G";
                } else {
                    return "2G";
                }
            }
            return "未知";
        } catch (Exception e) {
            return "未知";
        }
    }

    public static String getAvailableMemory(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // Failures return the plain string "0", while success returns a formatted size with a
            // unit.
            return formatFileSize(context, memoryInfo.availMem);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String getAvailableStorage(Context context) {
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            // Free bytes on the data partition are block size times available blocks; for example,
            // 4096-byte blocks with 1,000,000 free give 4,096,000,000 bytes before formatting.
            return formatFileSize(context, blockSize * availableBlocks);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String getBatteryLevel(Context context) {
        try {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // BATTERY_PROPERTY_CAPACITY is the remaining charge in percent, returned as a decimal
            // string such as "85"; failures give "".
            int batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            return batteryLevel + "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCpuAbi() {
        String deviceAbi = "armeabi";
        String buildABI = "x86";
        Process ifc = null;
        try {
            // Only the first line of getprop output is read; if it is null, contains throws inside
            // the try and the armeabi default stays.
            ifc = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            BufferedReader bis = new BufferedReader(new InputStreamReader(ifc.getInputStream()));
            String line = bis.readLine();
            // x86 is tested first, so x86_64 also maps to x86; arm64-v8a is folded into
            // armeabi-v7a, and anything else becomes armeabi.
            if (line.contains(buildABI)) {
                deviceAbi = "x86";
            } else if (line.contains("armeabi-v7a") || line.contains("arm64-v8a")) {
                deviceAbi = "armeabi-v7a";
            } else {
                deviceAbi = "armeabi";
            }
        } catch (Exception e) {
        }
        return deviceAbi;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isInstallAppEvent() {
        // A missing key and missing preferences both count as an install event, so the install
        // stays reported until resetInstallFlag stores false.
        return PrefStore.getPreferences() != null ? PrefStore.getPreferences().getBoolean("THINK_EVENT_INSTALL_APP", true) : true;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei exists only from API 26, so older versions use getDeviceId; any exception,
            // such as a missing phone permission, leaves the empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.getImei();
            } else {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
        }
        return imei;
    }

    public static String getOperatorName(Context context) {
        String provider = "unknown";
        try {
            // Without a SIM the operator code is empty, so "unknown" is returned before the code
            // lookup.
            if (!hasSimCard(context)) {
                return provider;
            }
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String IMSI = manager.getSimOperator();
            // The SIM operator code is matched against three fixed lists of codes; any code
            // outside them keeps "unknown".
            if ("46001".equals(IMSI) || "46006".equals(IMSI) || "46009".equals(IMSI)) {
                //中国联通
                provider = "中国联通";
            } else if ("46000".equals(IMSI) || "46002".equals(IMSI) || "46004".equals(IMSI)||"46007".equals(IMSI)) {
                //中国移动
                provider = "中国移动";
            } else if ("46003".equals(IMSI) || "46005".equals(IMSI)||"46011".equals(IMSI)) {
                //中国电信
                provider = "中国电信";
            }
        } catch (Exception e) {
        }
        return provider;
    }

    public static int getCpuCount() {
        try {
            return Runtime.getRuntime().availableProcessors();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getPackageName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The result matches context.getPackageName when the package is found, and is "" on
            // failure; fetchCountryCode sends it as bundleId.
            return pi.packageName;
        } catch (Exception e) {
            return "";
        }
    }

    public static float getScreenDensity(Context context) {
        try {
            // All three screen readers return 0 when the resources or display metrics cannot be
            // read.
            return context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getScreenHeight(Context context) {
        try {
            return context.getResources().getDisplayMetrics().heightPixels;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getScreenWidth(Context context) {
        try {
            return context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getDeviceId() {
        try {
            if (deviceUuid == null) {
                // The high 64 bits are the fingerprint string's hashCode and the low bits the
                // current time in milliseconds, so the id stays the same only while it is cached
                // in this process.
                deviceUuid = new UUID(
                        computeDeviceFingerprint().hashCode(),
                        (System.currentTimeMillis())
                ).toString();
            }
            return deviceUuid;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return 根据系统语言信息通过ISO3166标准获取当前国家，如不可用默认返回"CN"
     */
    public static String getCountry2() {
        try {
            // An empty country from the locale is returned as is; "CN" is used only when an
            // exception occurs.
            return Locale.getDefault().getCountry();
        } catch (Exception e) {
            return "CN";
        }
    }

    /**
     * @return 根据系统语言信息获取当前语言，如不可用默认返回"zh"
     */
    public static String getLanguage2() {
        try {
            return Locale.getDefault().getLanguage();
        } catch (Exception e) {
            return "zh";
        }
    }

    public static String getAppChannel() {
        return PrefStore.getAppChannel();
    }

    public static long secondsBetween(long time1, long time2) {
        long diff;
        try {
            diff = time2 - time1;
            // Integer division truncates toward zero: 2,500 ms gives 2 and -2,500 ms gives -2, and
            // a time2 earlier than time1 gives a negative result.
            return diff / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getTimezoneOffsetHours() {
        try {
            TimeZone timeZone = TimeZone.getDefault();
            // getOffset includes daylight saving at the current instant, and integer division
            // drops partial hours, so a +5:30 zone gives 19,800,000 / 3,600,000 = 5.
            return timeZone.getOffset(System.currentTimeMillis())/(60*60*1000);
        } catch (Exception e) {
        }
        return 0;
    }

    public static String getTotalMemory(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return formatFileSize(context, memoryInfo.totalMem);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String getTotalStorage(Context context) {
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long blockCount = stat.getBlockCountLong();
            // Total bytes are block size times total block count of the data partition, formatted
            // the same way as getAvailableStorage.
            return formatFileSize(context, blockSize * blockCount);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String computeDeviceFingerprint(){
        // The identifier is "35" followed by the last digit of each of 13 Build field lengths; for
        // example, a 12-character MODEL adds "2".
        String identifier = "35" +
                Build.BOARD.length()%10 + Build.BRAND.length()%10 +
                Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +
                Build.DISPLAY.length()%10 + Build.HOST.length()%10 +
                Build.ID.length()%10 + Build.MANUFACTURER.length()%10+
                Build.MODEL.length()%10 + Build.PRODUCT.length()%10+
                Build.TAGS.length()%10 + Build.TYPE.length()%10 +
                Build.USER.length()%10;

        try {
            // SERIAL is read by reflection; if that fails, a fixed constant replaces the serial
            // hash as the low half, so a UUID is still returned.
            String serialno = Build.class.getField("SERIAL").get(null).toString();
            return new UUID(identifier.hashCode(),serialno.hashCode()).toString();
        } catch (Exception e) {
            return new UUID(identifier.hashCode(),(-905839116)).toString();
        }
    }

    /**
     * 获取应用版本号
     *
     * @param context:
     * @return java.lang.String
     */
    public static String getVersionName(Context context) {
        // Both a null context and a missing package give "", the latter after the error is logged.
        if (null == context) {
            return "";
        }
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("getVersionName", e);
        }
        return versionName;
    }
}
