/*
 * Pairs a token with a password, both required non-null strings.
 */
package uz.bringo.app.data.model

data class SetPassword(
    val token: String,
    val password: String
)
