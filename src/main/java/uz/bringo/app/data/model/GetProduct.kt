/*
 * Sends manufacturer_id; Gson's default settings drop a null product_id from JSON.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

data class GetProduct(
    @SerializedName("manufacturer_id") val manufacturerId: Long,
    @SerializedName("product_id") val productId: Long?
)
