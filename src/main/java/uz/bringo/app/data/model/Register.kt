/*
 * Holds a phone and a hash string, both required and non-null.
 */
package uz.bringo.app.data.model

data class Register(
    val phone: String,
    val hash: String
)
