/*
 * Abstract generic base that passes its three configuration and content arguments to the parent
 * and holds a nullable interstitial in j. It reports a ready-on-client event, and subclasses
 * implement a, which takes an interstitial and an Activity.
 */
package com.fyber.inneractive.sdk;

import android.app.Activity;

import com.fyber.inneractive.sdk.config.b0_2;
import com.fyber.inneractive.sdk.config.global.s;
import com.fyber.inneractive.sdk.dv.f_2;
import com.fyber.inneractive.sdk.network.p_2;
import com.fyber.inneractive.sdk.network.q_2;

public abstract class a_2<T> extends com.fyber.inneractive.sdk.dv.a_2<T> {
    public com.fyber.inneractive.sdk.dv.interstitial.a_2 j = null;

    public a_2(b0_2 config, s globalConfig, f_2 adContent) {
        super(config, globalConfig, adContent);
    }

    public void j() {
        try {
            // Builds an EVENT_READY_ON_CLIENT event from the parent's fields and swallows any
            // exception so the caller continues.
            new q_2.a_2(p_2.EVENT_READY_ON_CLIENT, this.a, (f_2)this.b_3, null).a((String)null);
        } catch (Exception ignored) {
        }
    }

    public abstract void a(com.fyber.inneractive.sdk.dv.interstitial.a_2 interstitial, Activity activity);
}
