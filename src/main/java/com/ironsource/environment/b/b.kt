/*
 * Returns the JSONObject that getDataByKeys reads for the keys copied from
 * com.ironsource.environment.b.a into mEventsKeyList.
 */
package com.ironsource.environment.b

import com.ironsource.environment.c.c
import org.json.JSONException
import org.json.JSONObject

internal class b {

    private val mEventsKeyList = ArrayList(com.ironsource.environment.b.a().a)
    private val mGlobalDataReader = c()

    @Throws(JSONException::class)
    fun a(): JSONObject {
        return mGlobalDataReader.getDataByKeys(mEventsKeyList)
    }
}
