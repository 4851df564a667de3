/*
 * Serializable response envelope pairing a success flag and payload with optional error text.
 */
package uz.bringo.app.data.model

import java.io.Serializable

data class BaseResponse<out T>(
    val success: Boolean,
    val data: T,
    val error: String = ""
) : Serializable
