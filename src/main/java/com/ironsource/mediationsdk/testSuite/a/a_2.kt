/*
 * Holds a b instance and lets static callers pass an ad name, ad unit and argument list unchanged
 * to its a method.
 */
package com.ironsource.mediationsdk.testSuite.a

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.testSuite.c.b

class a_2(private val javaScriptEvaluator: b) {

    companion object {
        @JvmStatic
        fun a(bridge: a_2, adName: String, adUnit: IronSource.AD_UNIT, methodArgs: List<Any>) {
            bridge.javaScriptEvaluator.a(adName, adUnit, methodArgs)
        }
    }

}
