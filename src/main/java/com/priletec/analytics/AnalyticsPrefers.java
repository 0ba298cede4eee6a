/*
 * Every accessor opens the same private preferences file by name and touches one key. Writes use
 * apply(), so the in-memory value changes at once, the disk write happens in the background, and
 * no result comes back to the caller. Only the date has a getter; the five flags and the revenue
 * are write-only here.
 */
package com.priletec.analytics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The analytics component's daily Firebase revenue state, in one private preferences file.
 */
public class AnalyticsPrefers {
    private static final String FILE_NAME = "analytics_user_property";
    private static final String FIREBASE_DATE = "firebase_date";
    private static final String TOTAL_REVENUE = "total_revenue";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getFirebaseDate(Context context) {
        // Empty when no date has been stored yet.
        return getSharedPreferences(context).getString(FIREBASE_DATE, "");
    }

    public static void setFirebaseDate(Context context, String date) {
        getSharedPreferences(context).edit().putString(FIREBASE_DATE, date).apply();
    }

    public static void setTop10Date(Context context, boolean value) {
        // Each flag has its own literal key, from top10 to top50, apart from the constant keys
        // above.
        getSharedPreferences(context).edit().putBoolean("top10", value).apply();
    }

    public static void setTop20Date(Context context, boolean value) {
        getSharedPreferences(context).edit().putBoolean("top20", value).apply();
    }

    public static void setTop30Date(Context context, boolean value) {
        getSharedPreferences(context).edit().putBoolean("top30", value).apply();
    }

    public static void setTop40Date(Context context, boolean value) {
        getSharedPreferences(context).edit().putBoolean("top40", value).apply();
    }

    public static void setTop50Date(Context context, boolean value) {
        getSharedPreferences(context).edit().putBoolean("top50", value).apply();
    }

    public static void setTotalRevenue(Context context, String revenue) {
        // The revenue is kept as the caller's text, with no parsing.
        getSharedPreferences(context).edit().putString(TOTAL_REVENUE, revenue).apply();
    }
}
