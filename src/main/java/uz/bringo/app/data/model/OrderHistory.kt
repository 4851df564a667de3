/*
 * Describes one past order as read from JSON, with SerializedName mapping snake_case keys to
 * camelCase properties. Parcelize generates the Parcelable code, so instances can travel in a
 * Bundle or Intent.
 */
package uz.bringo.app.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is non-null with no default, and the trackingName key stays camelCase, unlike the
 * other annotated keys.
 */
@Parcelize
data class OrderHistory(
    val code: Int,
    val created: String,
    @SerializedName("delivery_price")
    val deliveryPrice: Double,
    @SerializedName("manufacturer_id")
    val manufacturerId: Int,
    @SerializedName("manufacturer_image")
    val manufacturerImage: String,
    @SerializedName("manufacturer_name")
    val manufacturerName: String,
    @SerializedName("manufacturer_tracking_active")
    val manufacturerTrackingActive: Int,
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("price_without_discount")
    val priceWithoutDiscount: Double,
    val status: String,
    @SerializedName("status_id")
    val statusId: Int,
    @SerializedName("total_price")
    val totalPrice: Double,
    @SerializedName("tracking_id")
    val trackingId: Int,
    @SerializedName("trackingName")
    val trackingName: String
) : Parcelable
