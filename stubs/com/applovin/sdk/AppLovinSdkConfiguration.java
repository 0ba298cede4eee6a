/* Stand-in for AppLovin's SDK configuration (com.applovin.sdk.AppLovinSdkConfiguration). */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
