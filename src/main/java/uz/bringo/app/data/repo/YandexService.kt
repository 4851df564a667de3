package uz.bringo.app.data.repo

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import uz.bringo.app.data.model.YandexResponse

/**
 * The geocoder: geocode is "lon,lat" for the address of a point, or an address text for its point.
 */
interface YandexService {
    @GET("1.x/")
    fun geocode(
        @Query("geocode") geocode: String,
        @Query("format") format: String = "json"
    ): Single<YandexResponse>
}
