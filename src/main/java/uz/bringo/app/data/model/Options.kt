/*
 * Holds one product option mapped from JSON by Gson; selected is its only mutable field.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Options(
    val id: Long? = -1L,
    val name: String? = "",
    val price: Float? = -1f,
    @SerializedName("product_id")
    val productId: Long? = -1L,
    var selected:Boolean = false
    ): Serializable
