/*
 * A State subtype that carries a single OrderHistoryDetail as its success result.
 */
package uz.bringo.app.presentation.global

import uz.bringo.app.data.model.OrderHistoryDetail

sealed class OrderHistoryDetailState : State() {
    class SuccessOrderHistoryDetail(val data: OrderHistoryDetail) : OrderHistoryDetailState()
}
