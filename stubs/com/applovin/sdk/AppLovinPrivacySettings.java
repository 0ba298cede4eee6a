/* Stand-in for AppLovin's privacy settings (com.applovin.sdk.AppLovinPrivacySettings): no ad network is reached here, so there is no one to tell. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean value, Context context) {
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
    }

    public static void setDoNotSell(boolean value, Context context) {
    }
}
