/*
 * Product record implementing BaseCategoryProduct, with each nullable field tied to a JSON key by
 * SerializedName.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Keeps both the id and _id keys as separate strings.
 */
data class ProductV2(
    @SerializedName("active")
    val active: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("_id")
    val _id:String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("price")
    val price: Double?
)  : BaseCategoryProduct
