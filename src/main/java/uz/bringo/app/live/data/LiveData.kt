package uz.bringo.app.live.data

import androidx.lifecycle.MutableLiveData
import uz.bringo.app.data.model.OrderFood

/**
 * The app-wide cart: its lines, the lines an order sends, and their sum.
 */
object LiveData {
    val orderFoods = MutableLiveData<ArrayList<OrderFood>>(arrayListOf())

    val order: List<OrderFood>
        get() = orderFoods.value ?: arrayListOf()

    val totalSum: Float
        get() = order.fold(0f) { sum, it -> sum + (it.count ?: 0) * (it.price ?: 0f) }

    /**
     * A line of an option already in the cart gets its count added; another one is appended.
     */
    fun addOrderFood(orderFood: OrderFood) {
        val list = ArrayList(order)
        val same = list.find { it.id == orderFood.id }
        if (same != null) same.count = (same.count ?: 0) + (orderFood.count ?: 0)
        else list.add(orderFood)
        orderFoods.value = list
    }
}
