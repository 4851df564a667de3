/*
 * Stores app state in one Android SharedPreferences instance. Each IPreference property is
 * delegated to a typed delegate built from that instance, a key constant and a default value. The
 * two clear methods either blank a subset of address fields or wipe the whole preferences file.
 * The key strings are defined as top-level constants below the class.
 */
package uz.bringo.app.data.pref

import android.content.SharedPreferences
import uz.bringo.app.data.pref.data_types.BooleanPreference
import uz.bringo.app.data.pref.data_types.FloatPreference
import uz.bringo.app.data.pref.data_types.IntPreference
import uz.bringo.app.data.pref.data_types.LongPreference
import uz.bringo.app.data.pref.data_types.StringPreference

/**
 * The SharedPreferences passed in is shared by all the delegates and by clearData, so other code
 * using the same file sees these keys.
 */
class Prefrence(
    private val pref: SharedPreferences
):IPreference {
    /**
     * The delegate type follows the interface type: phone is a String, so it uses StringPreference
     * with an empty default, and userId is a Long, so it uses LongPreference with 0L.
     */
    override var phone by StringPreference(pref, KEY_PHONE,"")
    override var password by StringPreference(pref, KEY_PASSWORD,"")
    override var userId by LongPreference(pref, KEY_USER_ID, 0L)
    override var resId by LongPreference(pref, KEY_RES_ID, 0L)
    override var token by StringPreference(pref, KEY_TOKEN,"")
    /**
     * Coordinates default to -1f, while the numeric fields below default to zero.
     */
    override var lat by FloatPreference(pref, KEY_LAT, -1f)
    override var lon by FloatPreference(pref, KEY_LON, -1f)
    override var house by StringPreference(pref, KEY_HOUSE, "")
    override var apartment by StringPreference(pref, KEY_APARTMENT, "")
    override var floar by StringPreference(pref, KEY_FLOOR, "")
    override var porch by StringPreference(pref, KEY_PORCH, "")
    override var office by StringPreference(pref, KEY_OFFICE, "")
    override var landMark by StringPreference(pref, KEY_LAND_MARK, "")
    override var adress by StringPreference(pref, KEY_ADDRESS, "")
    override var name by StringPreference(pref, KEY_NAME, "")
    override var lastName by StringPreference(pref, KEY_LAST_NAME, "")
    override var description by StringPreference(pref, KEY_DESCRIPTION, "")
    override var lastDescription by StringPreference(pref, KEY_LAST_DESCRIPTION, "")
    override var price by IntPreference(pref, KEY_PRICE, 0)
    override var isForcePriceEnabled by BooleanPreference(pref, KEY_FORCE_PRICE_ENABLED, false)
    override var originalPrice by IntPreference(pref, KEY_ORIGINAL_PRICE, 0)
    override var limitTotalPrice by LongPreference(pref, KEY_LIMIT_PRICE, 0L)
    override var deliveryDiscount by IntPreference(pref, KEY_DELIVERY_DISCOUNT, 0)
    /**
     * Each last-prefixed property has its own key, separate from its unprefixed counterpart; for
     * example, lastPrice uses KEY_LAST_PRICE and price uses KEY_PRICE, so writing one never
     * changes the other.
     */
    override var lastIsForcePriceEnabled by BooleanPreference(pref, KEY_LAST_FORCE_PRICE_ENABLED, false)
    override var lastOriginalPrice by IntPreference(pref, KEY_LAST_ORIGINAL_PRICE, 0)
    override var lastLimitTotalPrice by LongPreference(pref, KEY_LAST_LIMIT_PRICE, 0L)
    override var lastDeliveryDiscount by IntPreference(pref, KEY_LAST_DELIVERY_DISCOUNT, 0)
    override var lastPrice by IntPreference(pref, KEY_LAST_PRICE, 0)
    override var start by StringPreference(pref, KEY_START, "")
    override var finish by StringPreference(pref, KEY_FINISH, "")
    override var manufacturerId by LongPreference(pref, KEY_MANUFACTURER_ID, 0L)
    override var lastOrderManufacturerId by LongPreference(pref, KEY_LAST_ORDER_MANUFACTURER_ID, 0L)
    override var isGroup by BooleanPreference(pref, KEY_IS_GROUP, false)

    /**
     * Writes an empty string to six address-detail fields, one delegate write each; adress, lat,
     * lon and description keep their values.
     */
    override fun clearAddress() {
        house = ""
        office = ""
        floar = ""
        landMark = ""
        porch = ""
        apartment = ""

    }

    override fun clearData() {
        val editor = pref.edit()
        // clear() drops every key in this preferences file, including keys not declared in this
        // class.
        editor.clear()
        // apply() updates the in-memory values at once and writes to disk asynchronously without
        // reporting failure.
        editor.apply()
    }

}

/**
 * The key strings name the stored values, so renaming one leaves data saved under the old name
 * unread.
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
