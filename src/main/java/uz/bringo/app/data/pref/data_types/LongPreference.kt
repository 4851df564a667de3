/*
 * Backs a Long property with one SharedPreferences entry read and written through the delegate.
 */
package uz.bringo.app.data.pref.data_types

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Long stored in SharedPreferences under key, reading defValue until written.
 */
class LongPreference(
    private val pref: SharedPreferences,
    private val key: String,
    private val defValue: Long
) : ReadWriteProperty<Any, Long> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Long = pref.getLong(key, defValue)

    /**
     * apply() commits to memory at once and writes to disk in the background, without blocking the
     * caller.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) = pref.edit().putLong(key, value).apply()
}
