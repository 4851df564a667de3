/*
 * Carries a phone, an integer code and a token, all non-null.
 */
package uz.bringo.app.data.model

data class CheckCode(
    val phone: String,
    val code: Int,
    val token: String
)
