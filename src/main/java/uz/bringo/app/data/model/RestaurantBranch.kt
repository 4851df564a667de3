/*
 * Describes one restaurant branch as parsed from JSON, with the lat and lon coordinates kept as
 * strings.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

data class RestaurantBranch(
    @SerializedName("delivery_price") val deliveryPrice: Int,
    @SerializedName("full_description") val fullDescription: String,
    val lat: String,
    val lon: String,
    @SerializedName("manufacturer_id") val manufacturerId: Long,
    val name: String,
    val status: Int,
    @SerializedName("time_delivery") val timeDelivery: String
)
