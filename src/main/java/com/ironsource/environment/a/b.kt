/*
 * Builds a JSONObject for the keys copied from com.ironsource.environment.a.a into
 * mAuctionKeyList, taking the c.a path when the constructor argument is non-null and getDataByKeys
 * otherwise.
 */
package com.ironsource.environment.a

import com.ironsource.environment.ContextProvider
import com.ironsource.environment.c.c
import com.ironsource.environment.c.d
import org.json.JSONException
import org.json.JSONObject

internal class b(a: com.ironsource.environment.c.a.a?) {

    private val a = a
    private val mAuctionKeyList = ArrayList(com.ironsource.environment.a.a().a)
    private val mGlobalDataReader = c()

    @Throws(JSONException::class)
    fun a(): JSONObject {
        var data = a?.let { c.a(mGlobalDataReader.a(ContextProvider.getInstance().applicationContext, it), mAuctionKeyList.toTypedArray()) }
                ?: mGlobalDataReader.getDataByKeys(mAuctionKeyList)

        // Get metadata
        d.a(data.optJSONObject("md"))?.also {
            // The "md" entry is replaced only by a non-null result from d.a; otherwise the
            // original entry, or its absence, stays.
            data.put("md", it)
        }

        return data
    }
}
