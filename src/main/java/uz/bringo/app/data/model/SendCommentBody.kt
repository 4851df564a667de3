/*
 * Body that pairs a comment's text with an order.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson writes it under the keys order_id, man_id and text.
 */
data class SendCommentBody(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("man_id") val manId: Int,
    @SerializedName("text") val comment: String
)
