/*
 * Reads phone, password and user_id; each stays null when absent.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

data class PasswordResponse(
    val phone: String?,
    val password: String?,
    @SerializedName("user_id") val userId: Long?
)
