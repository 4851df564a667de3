/*
 * Results for the main screen: a single restaurant as a ManufacturerItem, or the category list,
 * each as a State subtype.
 */
package uz.bringo.app.presentation.global

import uz.bringo.app.data.model.Category
import uz.bringo.app.data.model.ManufacturerItem

sealed class MainState : State() {
    class SuccessRestaurant(val data: ManufacturerItem) : MainState()
    class SuccessCategory(val data: List<Category>) : MainState()
}
