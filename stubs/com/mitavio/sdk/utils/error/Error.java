/* Stand-in for the MitaVio mediation SDK's error (com.mitavio.sdk.utils.error.Error). */
package com.mitavio.sdk.utils.error;

public class Error {
    private final int code;
    private final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ", message=" + message + "}";
    }
}
