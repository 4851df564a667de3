package uz.bringo.app.data.model

import java.io.Serializable

/**
 * isSelected is set on the device only; the server sends id, name and image.
 */
data class Payment(
    val id: Long = -1,
    val name: String? = "",
    val image: String? = "",
    var isSelected: Boolean = false
) : Serializable
