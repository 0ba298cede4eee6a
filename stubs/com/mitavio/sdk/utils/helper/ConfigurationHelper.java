/* Stand-in for the MitaVio mediation SDK's config parser (com.mitavio.sdk.utils.helper.ConfigurationHelper): a response that is not a JSON object gives null. */
package com.mitavio.sdk.utils.helper;

import com.mitavio.sdk.utils.model.Configurations;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationHelper {
    public static Configurations parseFormServerResponse(String response) {
        try {
            return new Configurations(new JSONObject(response));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
