/*
 * Holds one restaurant's details as read from JSON by Gson. @SerializedName maps the snake_case
 * keys onto the Kotlin properties, and Serializable lets instances go through Java serialization.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a parameterless constructor, and keys missing
 * from the JSON keep their -1, empty or false defaults.
 */
data class Restaurant(
    val id: Long? = -1,
    val name: String? = "",
    val description: String? = "",
    val mark: Int? = -1,
    val time: Long? = -1,
    @SerializedName("image_bg") val image: String? = "",
    @SerializedName("image_logo") val imageLogo: String? = "",
    @SerializedName("delivery_price") val deliverPrice: Int = -1,
    @SerializedName("finish_work") val finish: String? = "",
    @SerializedName("start_work") val start: String? = "",
    @SerializedName("is_new") val isNew: Boolean? = false,
    @SerializedName("time_delivery") val deliveryTime: String = ""
) : Serializable
