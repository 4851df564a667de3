/*
 * Pairs manufacturer_id and category_id, both required Longs, under snake_case keys.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

data class GetProducts(
    @SerializedName("manufacturer_id") val manufacturerId: Long,
    @SerializedName("category_id") val categoryId: Long
)
