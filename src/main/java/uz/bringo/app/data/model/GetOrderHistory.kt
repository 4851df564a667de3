/*
 * Order-history query. Gson names userPhone user_phone, and the other fields keep their own names.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

data class GetOrderHistory(
    val user_id: Long,
    @SerializedName("user_phone")
    val userPhone: String,
    val order_type: String
)
