/* Stand-in for AppLovin MAX's ad (com.applovin.mediation.MaxAd). */
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    double getRevenue();
}
