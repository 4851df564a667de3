/*
 * Backs a non-null String property with one SharedPreferences entry read and written through the
 * delegate.
 */
package uz.bringo.app.data.pref.data_types

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String stored in SharedPreferences under key, reading defValue until written.
 */
class StringPreference(
    private val pref: SharedPreferences,
    private val key: String,
    private val defValue: String
) : ReadWriteProperty<Any, String> {
    /**
     * The elvis covers a null from getString, so the property never yields null; with nothing
     * stored it returns defValue.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String = pref.getString(key, defValue) ?: defValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) = pref.edit().putString(key, value).apply()
}
