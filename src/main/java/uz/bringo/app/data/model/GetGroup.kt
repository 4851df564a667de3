/*
 * Holds group_id as a Long, plus lat and lon as Floats.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

data class GetGroup(
    @SerializedName("group_id") val groupId: Long,
    val lat: Float,
    val lon: Float
)
