/*
 * Read-only view of the category screen's streams, plus the call that starts loading one category.
 */
package uz.bringo.app.presentation.category.vv2

import androidx.lifecycle.LiveData
import uz.bringo.app.data.model.Product

interface ICategoryViewModelV2 {

    val liveSuccess: LiveData<Array<Product>>
    val liveError: LiveData<Int?>
    val liveProgress: LiveData<Boolean>

    fun loadProducts(catId: Long)
}
