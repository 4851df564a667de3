/*
 * Contract the restaurant screen observes: list, server-message and forbidden events, and
 * getRestaurants, which starts a load.
 */
package uz.bringo.app.presentation.restaurant

import androidx.lifecycle.LiveData
import uz.bringo.app.data.model.ManufacturerItem
import uz.bringo.app.presentation.global.IBaseViewModel

interface IRestaurantViewModel : IBaseViewModel {
    val liveSuccess: LiveData<List<ManufacturerItem>>
    val liveErrorMessage: LiveData<String>
    val liveForbidden: LiveData<Unit>

    fun getRestaurants()
}
