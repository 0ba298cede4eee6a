/*
 * Shows or hides a View, where GONE frees its layout space and INVISIBLE keeps it.
 */
package app.util

import android.view.View

fun View.setVisibleOrGone(t: Boolean) {
    visibility = if (t) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(t: Boolean) {
    visibility = if (t) View.VISIBLE else View.INVISIBLE
}
