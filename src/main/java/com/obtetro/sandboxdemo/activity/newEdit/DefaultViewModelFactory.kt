/*
 * Exposes the activity's default ViewModelProvider.Factory through an extension function,
 * returning it unchanged.
 */
package com.obtetro.sandboxdemo.activity.newEdit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun ComponentActivity.defaultViewModelFactory(): ViewModelProvider.Factory {
    return defaultViewModelProviderFactory
}
