/*
 * Gson-mapped category holding its name and the products listed under it.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

data class CategoryProduct(
    @SerializedName("name")
    val name: String,
    @SerializedName("products")
    val products: List<ProductV2>,
)
