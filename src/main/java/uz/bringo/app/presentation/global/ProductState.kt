/*
 * A success state that carries one product; FoodDetailViewModel posts it to liveSuccess.
 */
package uz.bringo.app.presentation.global

import uz.bringo.app.data.model.Product

sealed class ProductState : State() {
    class SuccessProduct(val data: Product) : ProductState()
}
