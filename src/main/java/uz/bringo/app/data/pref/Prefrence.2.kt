package uz.bringo.app.data.pref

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
