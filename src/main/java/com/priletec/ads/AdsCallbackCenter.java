/*
 * Static methods that each take a single string and return nothing, callable without creating an
 * instance.
 */
package com.priletec.ads;

public class AdsCallbackCenter {
    public static void sendMessageToEngine(String message) {
    }

    public static void sendRewardSecretBase64(String secret) {
    }

    public static void sendGoogleId(String googleId) {
    }

    public static void sendAdImpressionData(String data) {
    }

    public static void sendReYunResultData(String data) {
    }

    public static void sendAfRevenueResultData(String data) {
    }
}
