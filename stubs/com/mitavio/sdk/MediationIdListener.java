/* Stand-in for the MitaVio mediation SDK's mediation id listener (com.mitavio.sdk.MediationIdListener). */
package com.mitavio.sdk;

public interface MediationIdListener {
    void onInitSuccess(int mediationId);
}
