/*
 * A success state that carries the list of restaurants as ManufacturerItem values.
 */
package uz.bringo.app.presentation.global

import uz.bringo.app.data.model.ManufacturerItem

sealed class RestaurantsState : State() {
    class SuccessRestaurantList(val data: List<ManufacturerItem>) : RestaurantsState()
}
