/*
 * Order body: a lat/lon point with nullable address parts and comment, the cart lines as products,
 * and payment_id, pickup, manufacturer_id, delivery_type and a required delivery_time string.
 * Underscored keys come from @SerializedName; other keys use the Kotlin names.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

data class MakeOrder(
    val address: String?,
    val lat: Float,
    val lon: Float,
    val products: List<OrderFood>,
    @SerializedName("payment_id") val paymentId: Long,
    val pickup: Int,
    val apartment: String?,
    val floor: String?,
    val landmark: String?,
    val house: String?,
    val porch: String?,
    val comment: String?,
    @SerializedName("manufacturer_id") val manufacturerId: Long,
    @SerializedName("delivery_type") val deliveryType: Int,
    @SerializedName("delivery_time") val deliveryTime: String
)
