/*
 * Base for holders of settings backed by SharedPreferences. A subclass names its file through
 * spfName and declares properties with the bool, float, int, long and string helpers, each of
 * which returns a property delegate. Every delegate uses the Kotlin property name as the key and
 * falls back to its default when the key is absent. Writes go through apply, which updates memory
 * at once and persists to disk later.
 */
package com.calvofen.by.wallpaper.module_common.spf

import android.content.Context
import android.content.SharedPreferences
import com.calvofen.by.wallpaper.module_common.CommonApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class SPFDelegate {

    /**
     * Opened on first use, so spfName is called once and CommonApplication.mApp must already be
     * set.
     */
    private val _preferences by lazy {
        CommonApplication.mApp.getSharedPreferences(spfName(), Context.MODE_PRIVATE)
    }

    fun getPreferences(): SharedPreferences {
        return _preferences
    }

    abstract fun spfName(): String

    fun bool(defaultValue: Boolean) = object : ReadWriteProperty<Any, Boolean> {
        // Because the key is the property name, renaming a property leaves its stored value
        // unreachable.
        override fun getValue(thisRef: Any, property: KProperty<*>) = getPreferences().getBoolean(property.name, defaultValue)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) = getPreferences().edit().putBoolean(property.name, value).apply()
    }

    fun float(defaultValue: Float) = object : ReadWriteProperty<Any, Float> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = getPreferences().getFloat(property.name, defaultValue)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) = getPreferences().edit().putFloat(property.name, value).apply()
    }

    /**
     * Defaults to 0 when no value is stored.
     */
    fun int(defaultValue: Int = 0) = object : ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = getPreferences().getInt(property.name, defaultValue)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) = getPreferences().edit().putInt(property.name, value).apply()
    }

    fun long(defaultValue: Long = 0) = object : ReadWriteProperty<Any, Long> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = getPreferences().getLong(property.name, defaultValue)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) = getPreferences().edit().putLong(property.name, value).apply()
    }

    /**
     * Storing null removes the key, so the next read returns defaultValue again.
     */
    fun string(defaultValue: String? = null) = object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = getPreferences().getString(property.name, defaultValue)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) = getPreferences().edit().putString(property.name, value).apply()
    }
}
