/*
 * Stand-in for the MitaVio mediation SDK's banner adapter base (com.mitavio.sdk.mediation.CustomBannerEvent).
 * The mediation stand-in drives no banner adapters; this base keeps the instance key and
 * takes the adapter's reports without passing them on.
 */
package com.mitavio.sdk.mediation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public abstract class CustomBannerEvent {
    protected String mAdapterName = getClass().getSimpleName();
    protected String mInstancesKey;
    protected volatile boolean isDestroyed;

    public abstract int getMediation();

    public abstract void destroy(Activity activity);

    public void loadAd(Activity activity, Map<String, String> config) throws Throwable {
        if (config != null) {
            mInstancesKey = config.get("InstanceKey");
        }
    }

    protected boolean check(Activity activity, Map<String, String> config) {
        if (activity == null || activity.isFinishing()) {
            onInsError(AdapterErrorBuilder.buildLoadCheckError("Banner", mAdapterName, "activity is null or finishing"));
            return false;
        }
        if (config == null || TextUtils.isEmpty(config.get("InstanceKey"))) {
            onInsError(AdapterErrorBuilder.buildLoadCheckError("Banner", mAdapterName, "instanceKey is empty"));
            return false;
        }
        return true;
    }

    public void setGDPRConsent(Context context, boolean consent) {
    }

    public void setUSPrivacyLimit(Context context, boolean value) {
    }

    public void setUserAge(Context context, int age) {
    }

    public void setAgeRestricted(Context context, boolean restricted) {
    }

    protected void onInsReady(View view) {
    }

    protected void onInsError(AdapterError error) {
    }

    protected void onInsClicked() {
    }

    protected void onBannerShow() {
    }
}
