/*
 * Declares the persisted app state as read-write properties: login and session values, delivery
 * address and coordinates, current and last order pricing, and manufacturer ids. It also declares
 * two operations for clearing that state.
 */
package uz.bringo.app.data.pref

interface IPreference {
    var phone: String
    var password: String
    var token: String
    var userId: Long
    var resId: Long
    var lat: Float
    var lon: Float
    var house: String
    var apartment: String
    var floar: String
    var porch: String
    var office: String
    var landMark: String
    var adress: String
    var name: String
    var lastName: String
    var description: String
    var lastDescription: String
    var price: Int
    var isForcePriceEnabled: Boolean
    var originalPrice: Int
    var limitTotalPrice: Long
    var deliveryDiscount: Int
    var lastIsForcePriceEnabled: Boolean
    var lastOriginalPrice: Int
    var lastLimitTotalPrice: Long
    var lastDeliveryDiscount: Int
    var lastPrice: Int
    var start: String
    var finish: String
    var manufacturerId: Long
    var lastOrderManufacturerId: Long
    var isGroup: Boolean
    /**
     * In Prefrence, this blanks only six address-detail fields.
     */
    fun clearAddress()

    fun clearData()
}
