/*
 * Single field, written to JSON as manufacturer_id through @SerializedName.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

data class GetRestaurant(
    @SerializedName("manufacturer_id") val manufacturerId: Long
)
