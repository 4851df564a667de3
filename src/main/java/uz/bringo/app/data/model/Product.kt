package uz.bringo.app.data.model

import java.io.Serializable

/**
 * Every field has a default, so Product() builds an empty product.
 */
data class Product(
    val id: Long? = -1,
    val name: String? = "",
    val description: String? = "",
    val price: Float? = 0f,
    val image: String? = "",
    val options: List<Options> = arrayListOf()
) : Serializable
