package uz.bringo.app.ui.food_detail

import uz.bringo.app.data.model.Options

/** Receives the option row tapped in OptionsAdapter. */
interface FoodOptionsSelectedListener {
    fun onItemClick(options: Options, position: Int)
}
