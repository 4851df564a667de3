/*
 * The food detail screen sees read-only streams for the loaded product and server error text, plus
 * getProduct to start loading.
 */
package uz.bringo.app.presentation.food_detail

import androidx.lifecycle.LiveData
import uz.bringo.app.data.model.Product
import uz.bringo.app.presentation.global.IBaseViewModel

interface IFoodDetailViewModel : IBaseViewModel {
    val liveSuccess: LiveData<Product>
    val liveErrorMessage: LiveData<String>

    fun getProduct(id: Long)
}
