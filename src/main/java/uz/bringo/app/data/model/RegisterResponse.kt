/*
 * Reads a single token field, which stays null when absent.
 */
package uz.bringo.app.data.model

data class RegisterResponse(
    val token: String?
)
