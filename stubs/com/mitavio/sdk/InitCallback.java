/* Stand-in for the MitaVio mediation SDK's init callback (com.mitavio.sdk.InitCallback). */
package com.mitavio.sdk;

import com.mitavio.sdk.utils.error.Error;

public interface InitCallback {
    void onSuccess();

    void onError(Error error);
}
