/*
 * Backs a Boolean property with one SharedPreferences entry, so reading or assigning the property
 * reads or writes it.
 */
package uz.bringo.app.data.pref.data_types

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean stored in SharedPreferences under key, reading defValue until written.
 */
class BooleanPreference(
    private val pref: SharedPreferences,
    private val key: String,
    private val defValue: Boolean
) : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = pref.getBoolean(key, defValue)

    /**
     * apply() updates memory at once and disk later, so the next read already sees the value.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) = pref.edit().putBoolean(key, value).apply()
}
