/*
 * A success state that carries its products as an array, not a list.
 */
package uz.bringo.app.presentation.global

import uz.bringo.app.data.model.Product

sealed class ProductListState : State() {
    class SuccessProductList(val data: Array<Product>) : ProductListState()
}
