/*
 * Request body that carries one order id, which Gson serializes under the key order_id.
 */
package uz.bringo.app.presentation.order_history_detail

import com.google.gson.annotations.SerializedName

data class GetOrderHistoryDetail(
    @SerializedName("order_id") val orderId: Long
)
