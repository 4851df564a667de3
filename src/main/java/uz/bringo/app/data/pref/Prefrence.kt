package uz.bringo.app.data.pref

import android.content.SharedPreferences
import uz.bringo.app.data.pref.data_types.BooleanPreference
import uz.bringo.app.data.pref.data_types.FloatPreference
import uz.bringo.app.data.pref.data_types.IntPreference
import uz.bringo.app.data.pref.data_types.LongPreference
import uz.bringo.app.data.pref.data_types.StringPreference

/**
 * Each delegate stores its value under the given key string, not the property name. Changing a key
 * leaves the earlier value unreachable, and the property reads its default.
 */
class Prefrence(
    private val pref: SharedPreferences
):IPreference {
    override var phone by StringPreference(pref, "phone","")
    override var password by StringPreference(pref, "password","")
    override var userId by LongPreference(pref, "userId", 0L)
    override var resId by LongPreference(pref, "res_id", 0L)
    override var token by StringPreference(pref, "token","")
    /**
     * Both read -1 until first written.
     */
    override var lat by FloatPreference(pref, "lat", -1f)
    override var lon by FloatPreference(pref, "lon", -1f)
    override var house by StringPreference(pref, "house", "")
    override var apartment by StringPreference(pref, "apartment", "")
    override var floar by StringPreference(pref, "floor", "")
    override var porch by StringPreference(pref, "porch", "")
    override var office by StringPreference(pref, "office", "")
    override var landMark by StringPreference(pref, "landMark", "")
    override var adress by StringPreference(pref, "address", "")
    override var name by StringPreference(pref, "name", "")
    override var lastName by StringPreference(pref, "last_name", "")
    override var description by StringPreference(pref, "description", "")
    override var lastDescription by StringPreference(pref, "last_description", "")
    override var price by IntPreference(pref, "price", 0)
    override var isForcePriceEnabled by BooleanPreference(pref, "force_price_enabled", false)
    override var originalPrice by IntPreference(pref, "original_price", 0)
    override var limitTotalPrice by LongPreference(pref, "limit_price", 0L)
    override var deliveryDiscount by IntPreference(pref, "delivery_discount", 0)
    override var lastIsForcePriceEnabled by BooleanPreference(pref, "last_force_price_enabled", false)
    override var lastOriginalPrice by IntPreference(pref, "last_original_price", 0)
    override var lastLimitTotalPrice by LongPreference(pref, "last_limit_price", 0L)
    override var lastDeliveryDiscount by IntPreference(pref, "last_delivery_discount", 0)
    override var lastPrice by IntPreference(pref, "KEY_LAST_PRICE", 0)
    override var start by StringPreference(pref, "start", "")
    override var finish by StringPreference(pref, "finish", "")
    override var manufacturerId by LongPreference(pref, "manufacturer_id", 0L)
    override var lastOrderManufacturerId by LongPreference(pref, "KEY_LAST_ORDER_MANUFACTURER_ID", 0L)
    override var isGroup by BooleanPreference(pref, "KEY_IS_GROUP", false)

    /**
     * Only these six detail fields go back to empty strings. adress, lat, lon, name and the
     * pricing fields keep their values.
     */
    override fun clearAddress() {
        house = ""
        office = ""
        floar = ""
        landMark = ""
        porch = ""
        apartment = ""

    }

    /**
     * Removes every key in this SharedPreferences file, including token and password, and any keys
     * not declared here. apply() updates memory at once and writes to disk in the background.
     */
    override fun clearData() {
        val editor = pref.edit()
        editor.clear()
        editor.apply()
    }

}

/**
 * Each value is the literal stored key string. Editing one makes anything saved under the old
 * string unreadable; renaming the constant does not.
 */
const val KEY_USER_ID = "userId"
const val KEY_TOKEN = "token"
const val KEY_PASSWORD = "password"
const val KEY_PHONE = "phone"

const val KEY_LAST_NAME = "last_name"
const val KEY_LAST_LIMIT_PRICE = "last_limit_price"
const val KEY_LAST_FORCE_PRICE_ENABLED = "last_force_price_enabled"
const val KEY_DESCRIPTION = "description"
const val KEY_LIMIT_PRICE = "limit_price"
const val KEY_FORCE_PRICE_ENABLED = "force_price_enabled"
const val KEY_ORIGINAL_PRICE = "original_price"
const val KEY_LAST_ORIGINAL_PRICE = "last_original_price"

/**
 * Here the stored string equals the constant's name rather than snake_case. It must stay exactly
 * this text to keep reading existing entries.
 */
const val KEY_LAST_PRICE = "KEY_LAST_PRICE"
const val KEY_PRICE = "price"
const val KEY_NAME = "name"

const val KEY_LAST_DESCRIPTION = "last_description"
const val KEY_DELIVERY_DISCOUNT = "delivery_discount"
const val KEY_LAST_DELIVERY_DISCOUNT = "last_delivery_discount"
const val KEY_ADDRESS = "address"
const val KEY_APARTMENT = "apartment"
const val KEY_FLOOR = "floor"
const val KEY_LAT = "lat"
const val KEY_LON = "lon"
const val KEY_PORCH = "porch"
const val KEY_OFFICE = "office"
const val KEY_HOUSE = "house"
const val KEY_LAND_MARK = "landMark"
const val KEY_RES_ID = "res_id"
const val KEY_IS_GROUP = "KEY_IS_GROUP"
const val KEY_LAST_ORDER_MANUFACTURER_ID = "KEY_LAST_ORDER_MANUFACTURER_ID"
const val KEY_MANUFACTURER_ID = "manufacturer_id"

const val KEY_START = "start"
const val KEY_FINISH = "finish"
