/* Stand-in for the MitaVio mediation SDK's adapter error builder (com.mitavio.sdk.mediation.AdapterErrorBuilder). */
package com.mitavio.sdk.mediation;

public class AdapterErrorBuilder {
    private static final int NO_CODE = -1;

    private static AdapterError build(String stage, String adType, String adapterName, int code, String msg) {
        return new AdapterError(code, adType + " " + stage + " error, adapter: " + adapterName + ", " + msg);
    }

    public static AdapterError buildInitError(String adType, String adapterName, String msg) {
        return build("init", adType, adapterName, NO_CODE, msg);
    }

    public static AdapterError buildLoadCheckError(String adType, String adapterName, String msg) {
        return build("load check", adType, adapterName, NO_CODE, msg);
    }

    public static AdapterError buildLoadError(String adType, String adapterName, String msg) {
        return build("load", adType, adapterName, NO_CODE, msg);
    }

    public static AdapterError buildLoadError(String adType, String adapterName, int code, String msg) {
        return build("load", adType, adapterName, code, msg);
    }

    public static AdapterError buildShowError(String adType, String adapterName, String msg) {
        return build("show", adType, adapterName, NO_CODE, msg);
    }

    public static AdapterError buildShowError(String adType, String adapterName, int code, String msg) {
        return build("show", adType, adapterName, code, msg);
    }
}
