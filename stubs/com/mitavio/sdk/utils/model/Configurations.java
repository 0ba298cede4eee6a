/* Stand-in for the MitaVio mediation SDK's init configuration model (com.mitavio.sdk.utils.model.Configurations): it holds the parsed server response. */
package com.mitavio.sdk.utils.model;

import org.json.JSONObject;

public class Configurations {
    private final JSONObject json;

    public Configurations(JSONObject json) {
        this.json = json;
    }
}
