/* Stand-in for the MitaVio mediation SDK's screen helper (com.mitavio.sdk.utils.DensityUtil). */
package com.mitavio.sdk.utils;

import android.content.Context;

public class DensityUtil {
    public static int getPhoneWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPhoneHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
