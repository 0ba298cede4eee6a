/* Stand-in for the MitaVio mediation SDK's adapter error (com.mitavio.sdk.mediation.AdapterError). */
package com.mitavio.sdk.mediation;

public class AdapterError {
    private final int code;
    private final String message;

    public AdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdapterError{code=" + code + ", message=" + message + "}";
    }
}
