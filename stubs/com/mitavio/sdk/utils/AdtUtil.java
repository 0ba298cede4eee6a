/* Stand-in for the MitaVio mediation SDK's context holder (com.mitavio.sdk.utils.AdtUtil): OmAds.init hands it the application context. */
package com.mitavio.sdk.utils;

import android.content.Context;

public class AdtUtil {
    private static final AdtUtil INSTANCE = new AdtUtil();
    private volatile Context applicationContext;

    public static AdtUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
