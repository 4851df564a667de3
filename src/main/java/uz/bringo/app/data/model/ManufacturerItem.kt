/*
 * Carries one manufacturer record as Gson reads it from JSON, with each property bound to its key
 * by @SerializedName. Every property is nullable, so a key missing from the JSON leaves that
 * property null, and callers must handle null.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: the key is_discount fills forcePriceEnabled. The
 * coordinates lat and lon, and the work_start and work_finish hours, arrive as strings, not
 * numbers.
 */
data class ManufacturerItem(
    @SerializedName("available")
    val available: Boolean?,
    @SerializedName("bgMainImage")
    val bgMainImage: String?,
    @SerializedName("closed")
    val closed: Int?,
    @SerializedName("closedVal")
    val closedVal: String?,
    @SerializedName("force_price")
    val forcePrice: Int?,
    @SerializedName("is_discount")
    val forcePriceEnabled: Boolean?,
    @SerializedName("full_description")
    val fullDescription: String?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("limit_total_price")
    val limitTotalPrice: Long?,
    @SerializedName("lon")
    val lon: String?,
    @SerializedName("mainImage")
    val mainImage: String?,
    @SerializedName("manufacturer_id")
    val manufacturerId: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("original_price")
    val originalPrice: Int?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("reviews")
    val reviews: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("time_delivery")
    val timeDelivery: String?,
    @SerializedName("votes")
    val votes: String?,
    @SerializedName("work_finish")
    val workFinish: String?,
    @SerializedName("work_start")
    val workStart: String?,
    @SerializedName("delivery_discount")
    val deliveryDiscount: Int?
)
