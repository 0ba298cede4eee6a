/*
 * Static helpers for the ad code: reading the app's package name and manifest meta-data, deciding
 * whether the device's country is in a fixed list, converting between dp and pixels, scaling
 * numbers by 1000 into strings, and reading a device identifier. Most methods catch their own
 * exceptions and fall back to a default such as "" or "0.00" instead of throwing. The country
 * check depends on AdsManager's stored country and falls back to the default locale when that is
 * empty.
 */
package com.priletec.ads;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class AppUtils {
    /**
     * Asks PackageManager about the context's own package and returns the name it reports; any
     * lookup failure is swallowed and gives "".
     */
    static synchronized String getPackageName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.packageName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "" for a null context or empty key, and also when the meta-data bundle is missing or
     * any exception occurs during lookup.
     */
    static String readValueFromManifestToString(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }

        String value = "";
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo.metaData != null) {
                    // Only "om_banner_id" is read as an int and concatenated onto "", so meta-data
                    // 42 becomes "42", and a missing or non-int entry gives "0". Other keys go
                    // through getString, which returns null for a missing or non-string entry.
                    if (key.equals("om_banner_id")) {
                        value = value + applicationInfo.metaData.getInt(key);
                    } else {
                        value = applicationInfo.metaData.getString(key);
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }


    /**
     * Uses the real country when AdsManager has a non-empty one; otherwise the default locale's
     * region, which is "" for a locale without a region and then matches nothing.
     */
    public static boolean checkGDPRCountry() {

        String realCountry = AdsManager.instance().getRealCountry();
        if (TextUtils.isEmpty(realCountry)) {
            Locale locale = Locale.getDefault();
            realCountry = locale.getCountry();
        }
        return useLoop(countryArr, realCountry);

    }

    /**
     * Two-letter codes compared case-insensitively by useLoop, so "de" matches "DE".
     */
    private static final String[] countryArr = {"BE", "BG", "CZ", "DK", "DE", "EE", "IE", "GR", "ES", "FR", "HR",
            "IT", "CY", "LV", "LT", "LU", "HU", "MT", "NL", "AT", "PL", "PT", "RO",
            "SI", "SK", "FI", "SE", "GB", "UK", "IS", "LI", "NO"};

    /**
     * Linear scan; a null target never matches because equalsIgnoreCase(null) is false.
     */
    private static boolean useLoop(String[] arr, String targetValue) {
        for (String s : arr) {
            if (s.equalsIgnoreCase(targetValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A present key gives its value and a missing key gives false, but a null meta-data bundle or
     * a failed lookup is caught and leaves the initial true. The PackageManager call on a null
     * context sits outside the try and throws to the caller.
     */
    static boolean readValueFromManifestForBool(Context context, String tagKey) {
        PackageManager packageManager = context.getPackageManager();
        boolean isDebug = true;

        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            isDebug = bundle.getBoolean(tagKey, false);

        } catch (Exception e) {
        }
        return isDebug;

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive results to nearest: 10dp at density 2.75 is
        // 27.5 + 0.5 = 28px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 100px at density 3 is 33.33 + 0.5, truncated to 33dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 方法描述：getPhoneWidth方法, 通过DisplayMetrics获取
     *
     * @return int 屏幕宽度
     */
    public static int getPhoneWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Zero or negative input returns "0.00"; anything else is 1000 × number rendered by
     * String.valueOf, with no two-decimal formatting, so 0.0025 gives "2.5" and 1.5 gives
     * "1500.0".
     */
    public static String getDecimalFormat(double number) {
        String val = "0.00";
        if (number <= 0) {
            return val;
        }
        try {
            val = String.valueOf(1000 * number);
        } catch (Exception e) {
        }
        return val;
    }

    /**
     * Null, empty or unparseable text returns "0.00" because the NumberFormatException is caught;
     * unlike the double overload, negatives are not clamped, so "-1" gives "-1000.0".
     */
    public static String getDecimalFormat(String number) {
        String val = "0.00";
        try {
            if (TextUtils.isEmpty(number)) {
                return val;
            }
            val = String.valueOf(1000 * Double.parseDouble(number));
        } catch (Exception e) {
        }
        return val;
    }

    /**
     * From Android 10 on, returns ANDROID_ID. On older releases it returns "" without
     * READ_PHONE_STATE; otherwise, if getDeviceId is non-null, it uses getImei on 8.0+ or
     * getDeviceId below that, and falls back to ANDROID_ID when getDeviceId is null. Any exception
     * yields "".
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Activity activity) {
        String imei;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imei = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "";
                }
                if (tm.getDeviceId() != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imei = tm.getImei();
                    } else {
                        imei = tm.getDeviceId();
                    }
                } else {
                    imei = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
        } catch (Exception e) {
            imei = "";
        }
        return imei;
    }


}
