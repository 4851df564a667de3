/*
 * Contract the splash screen observes: restaurant list, server-message and forbidden events, plus
 * getRestaurants, which starts the load.
 */
package uz.bringo.app.presentation.splash

import androidx.lifecycle.LiveData
import uz.bringo.app.data.model.ManufacturerItem
import uz.bringo.app.presentation.global.IBaseViewModel

interface ISplashViewModel : IBaseViewModel {
    val liveSuccess: LiveData<List<ManufacturerItem>>
    val liveErrorMessage: LiveData<String>
    val liveForbidden: LiveData<Unit>

    fun getRestaurants()
}
