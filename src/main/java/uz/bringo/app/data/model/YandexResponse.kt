/*
 * Mirrors the nested JSON of the geocoder reply, from response through GeoObjectCollection and
 * featureMember down to each GeoObject's name, address text and point. Every level is nullable, so
 * a reader null-checks each step, e.g.
 * response?.geoObjectCollection?.featureMember?.firstOrNull()?.geoObject.
 */
package uz.bringo.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The geocoder's answer: the found places, best match first.
 */
data class YandexResponse(
    @SerializedName("response")
    val response: GeoResponse?
)

data class GeoResponse(
    @SerializedName("GeoObjectCollection")
    val geoObjectCollection: GeoObjectCollection?
)

data class GeoObjectCollection(
    @SerializedName("featureMember")
    val featureMember: List<FeatureMember>?
)

data class FeatureMember(
    @SerializedName("GeoObject")
    val geoObject: GeoObject?
)

data class GeoObject(
    @SerializedName("name")
    val name: String?,
    @SerializedName("metaDataProperty")
    val metaDataProperty: MetaDataProperty?,
    @SerializedName("Point")
    val point: GeoPoint?
)

/**
 * One extra level wrapping GeocoderMetaData, matching how the JSON nests it.
 */
data class MetaDataProperty(
    @SerializedName("GeocoderMetaData")
    val geocoderMetaData: GeocoderMetaData?
)

/**
 * text is the full address.
 */
data class GeocoderMetaData(
    @SerializedName("text")
    val text: String?
)

/**
 * pos is "<lon> <lat>".
 */
data class GeoPoint(
    @SerializedName("pos")
    val pos: String?
)
