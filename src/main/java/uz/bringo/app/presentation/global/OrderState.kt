/*
 * A success state that carries the list of past orders.
 */
package uz.bringo.app.presentation.global

import uz.bringo.app.data.model.OrderHistory

sealed class OrderState : State() {
    class SuccessOrder(val data: List<OrderHistory>) : OrderState()
}
