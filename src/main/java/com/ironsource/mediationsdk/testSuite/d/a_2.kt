/*
 * Formats a method argument list as one comma-separated string: strings get single quotes, other
 * values use toString, and a list argument becomes a bracketed list one level deep. Example: 1,
 * "x", listOf(2, "y") yields 1,'x',[2,'y'], and an empty list yields an empty string.
 */
package com.ironsource.mediationsdk.testSuite.d

object a_2 {
    private fun a(value: Any?): String {
        return if (value is String) {
            "'$value'"
        } else value.toString()
    }

    @JvmStatic
    fun a(methodArgs: List<Any>): String {
        var formattedArgs = ""
        methodArgs.forEach { arg ->
            formattedArgs += (if (arg is List<*>) {
                b(arg)
            } else a(arg as Any?)) + ","
        }
        formattedArgs = formattedArgs.removeSuffix(",")
        return formattedArgs
    }

    @JvmStatic
    fun a(vararg items: Any): List<Any?> {
        return listOf(*items)
    }

    private fun b(list: List<*>): String {
        var formattedList = "["
        list.forEach { arg ->
            formattedList += a(arg) + ","
        }
        formattedList = formattedList.removeSuffix(",") + "]"
        return formattedList
    }
}
