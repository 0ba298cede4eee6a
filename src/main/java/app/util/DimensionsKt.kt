/*
 * Converts dp and sp values to pixels using the system Resources display metrics rather than an
 * app Context.
 */
package app.util

import android.content.res.Resources
import android.util.TypedValue

fun Float.dpToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
)

/**
 * toInt truncates, so 1dp at density 2.75 gives 2.
 */
fun Float.dpToPxInt(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
).toInt()

fun Float.spToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
