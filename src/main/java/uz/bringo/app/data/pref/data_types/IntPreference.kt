/*
 * Backs an Int property with one SharedPreferences entry read and written through the delegate.
 */
package uz.bringo.app.data.pref.data_types

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Int stored in SharedPreferences under key, reading defValue until written.
 */
class IntPreference(
    private val pref: SharedPreferences,
    private val key: String,
    private val defValue: Int
) : ReadWriteProperty<Any, Int> {
    /**
     * thisRef and property are ignored, so two properties delegating with the same key share one
     * stored Int.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Int = pref.getInt(key, defValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) = pref.edit().putInt(key, value).apply()
}
