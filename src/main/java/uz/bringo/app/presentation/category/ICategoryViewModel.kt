/*
 * View model contract for a category screen. getProducts returns LiveData that pairs a State with
 * the products of catId.
 */
package uz.bringo.app.presentation.category

import androidx.lifecycle.LiveData
import uz.bringo.app.data.model.Product
import uz.bringo.app.presentation.global.State

interface ICategoryViewModel {
    fun getProducts(catId: Long): LiveData<Pair<State, List<Product>>>

    fun onCancel()
}
