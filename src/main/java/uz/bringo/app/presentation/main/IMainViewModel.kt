/*
 * Declares what the main screen observes and triggers: getRestaurant and categories each start a
 * request, and their results arrive through the restaurant, category, error-message and forbidden
 * streams.
 */
package uz.bringo.app.presentation.main

import androidx.lifecycle.LiveData
import uz.bringo.app.data.model.CategoryProductIndex
import uz.bringo.app.data.model.ManufacturerItem
import uz.bringo.app.presentation.global.IBaseViewModel

interface IMainViewModel : IBaseViewModel {

    val liveErrorMessage: LiveData<String>
    val liveForbidden: LiveData<Unit>
     val liveRestaurantSuccess: LiveData<ManufacturerItem>

    val liveCategorySuccess: LiveData<CategoryProductIndex>
    val liveProgressShimmer: LiveData<Boolean>

    fun getRestaurant()
    fun categories()

}
