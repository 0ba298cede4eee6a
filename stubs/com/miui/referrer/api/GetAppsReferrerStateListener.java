/*
 * Stand-in for the GetApps (Xiaomi store) install-referrer listener of com.miui.referrer.api, which is not served.
 * AppsFlyer's SDK implements it in a class that the JVM's verifier loads at AppsFlyer's init (ART would not). Its
 * client, GetAppsReferrerClient, is left out, so AppsFlyer finds no GetApps store, as on a phone without one.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
