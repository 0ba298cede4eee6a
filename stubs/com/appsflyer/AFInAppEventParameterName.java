/* Stand-in for AppsFlyer's event parameter names (com.appsflyer.AFInAppEventParameterName). */
package com.appsflyer;

public class AFInAppEventParameterName {
    public static final String REVENUE = "af_revenue";
    public static final String CURRENCY = "af_currency";
}
