/*
 * Helpers for the network tests. pictures copies CatalogueServer picture files into a test folder
 * under new names. await polls a probe on the IO dispatcher until it returns non-null, and fails
 * after about 10 s.
 */
package com.calvofen.by.wallpaper.module_api.net

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import standin.server.CatalogueServer
import java.io.File

/** The tests' pictures: copies of the stand-in's own (with their frames) under new names, so each test's rows are its own. */
fun pictures(folder: File, vararg copies: Pair<String, String>): File {
    copies.forEach { (name, from) ->
        File(CatalogueServer.PICTURES).listFiles { f -> f.name.startsWith("$from.") }!!.forEach { it.copyTo(File(folder, name + it.name.removePrefix(from))) }
    }
    return folder
}

/** initHttp runs on its own coroutine: waits (off the main thread, as Room wants) until the probe sees its rows. */
fun <T> await(what: String, probe: suspend () -> T?): T = runBlocking(Dispatchers.IO) {
    // 200 tries with 50 ms between them gives about 10 s before the AssertionError.
    repeat(200) {
        probe()?.let { return@runBlocking it }
        delay(50)
    }
    throw AssertionError("timed out waiting for $what")
}
