/* Stand-in for the MitaVio mediation SDK's core manager (com.mitavio.sdk.core.OmManager): it holds the init state. */
package com.mitavio.sdk.core;

import com.mitavio.sdk.InitConfiguration;

public class OmManager {
    private static final OmManager INSTANCE = new OmManager();
    private volatile InitConfiguration configuration;

    public static OmManager getInstance() {
        return INSTANCE;
    }

    public void init(InitConfiguration configuration) {
        this.configuration = configuration;
    }

    public boolean isInit() {
        return configuration != null;
    }
}
