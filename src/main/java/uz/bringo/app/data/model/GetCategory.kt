/*
 * Holds one Long, written to JSON under the key manufacturer_id.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

data class GetCategory(
    @SerializedName("manufacturer_id") val manufacturerId: Long
)
