/*
 * Serializable comment whose fields all have defaults, so it can be built without arguments.
 */
package uz.bringo.app.data.model

import java.io.Serializable

data class Comment(
    val id: Long = -1,
    val phone: String = "",
    val date: Long = -1,
    val text: String = ""
) : Serializable
