/* Stand-in for the MitaVio mediation SDK's impression bookkeeping (com.mitavio.sdk.ImpressionManager): the mediation stand-in holds no bidding to feed. */
package com.mitavio.sdk;

public class ImpressionManager {
    public static void onSaveKKBidIns(double revenue) {
    }
}
