/*
 * Extension returning the activity's own ViewModelStore, as a plain function call.
 */
package com.obtetro.sandboxdemo.activity.newEdit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun ComponentActivity.viewModelStoreOf(): ViewModelStore {
    return viewModelStore
}
