/*
 * Checkout results, either the list of payments or the response to placing an order, each carrying
 * its data as a State.
 */
package uz.bringo.app.presentation.global

import uz.bringo.app.data.model.MakeOrderResponse
import uz.bringo.app.data.model.Payment

sealed class CheckOutState : State() {
    class SuccessPayments(val data: List<Payment>) : CheckOutState()
    class SuccessMakeOrder(val data: MakeOrderResponse) : CheckOutState()
}
