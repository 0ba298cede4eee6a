/*
 * Holds two helpers: a delayed suspend block tied to a view's lifecycle scope, and a string trim.
 */
package com.obtetro.pixelu.marker.pixelpaint.extends_

import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns null and schedules nothing when the view tree has no lifecycle owner.
 */
fun View.delayOnLifecycle(timeMillis: Long, dispatcher: CoroutineDispatcher, block: suspend () -> Unit): Job? {
    return this.findViewTreeLifecycleOwner()?.run {
        lifecycle.coroutineScope.launch(dispatcher) {
            delay(timeMillis)
            block.invoke()
        }
    }
}

fun String.stripAlpha(): String =
    when {
        this == "00000000" -> "00000000"
        // Example: "11223344" becomes "112233"; strings of other lengths, or that contain '#',
        // fall through unchanged.
        this.length == 8 && !this.contains("#") -> this.substring(0, 6)
        else -> {
            this
        }
    }
