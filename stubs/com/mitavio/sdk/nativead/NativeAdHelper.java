/* Stand-in for the MitaVio mediation SDK's native ad sizing (com.mitavio.sdk.nativead.NativeAdHelper). */
package com.mitavio.sdk.nativead;

public class NativeAdHelper {
    private static final NativeAdHelper INSTANCE = new NativeAdHelper();
    private volatile float widthRatio = 1f;
    private volatile float heightRatio = 1f;

    public static NativeAdHelper instance() {
        return INSTANCE;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }
}
