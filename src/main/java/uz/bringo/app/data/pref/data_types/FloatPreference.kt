/*
 * Backs a Float property with one SharedPreferences entry read and written through the delegate.
 */
package uz.bringo.app.data.pref.data_types

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Float stored in SharedPreferences under key, reading defValue until written.
 */
class FloatPreference(
    private val pref: SharedPreferences,
    private val key: String,
    private val defValue: Float
) : ReadWriteProperty<Any, Float> {
    /**
     * getFloat throws ClassCastException if the key already holds a non-float value, e.g. one
     * written by IntPreference.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Float = pref.getFloat(key, defValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) = pref.edit().putFloat(key, value).apply()
}
