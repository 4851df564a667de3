package uz.bringo.app.ui.category

import uz.bringo.app.data.model.Product

/**
 * Receives taps on FoodAdapter rows.
 */
interface FoodSelectedListener {
    fun onItemClick(product: Product)
}
