/* Stand-in for the MitaVio mediation SDK's impression data (com.mitavio.sdk.ImpressionData): its toString is a JSON object. */
package com.mitavio.sdk;

import org.json.JSONObject;

public class ImpressionData {
    private final JSONObject json;

    public ImpressionData(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
