/*
 * Reads order_id; it is nullable, so a missing key leaves it null.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

data class MakeOrderResponse(
    @SerializedName("order_id") val orderId: Long?
)
