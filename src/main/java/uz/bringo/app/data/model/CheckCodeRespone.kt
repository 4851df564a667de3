/*
 * Reads JSON key new_token; stays null when the reply omits it.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

data class CheckCodeRespone(
    @SerializedName("new_token") val newToken: String?
)
