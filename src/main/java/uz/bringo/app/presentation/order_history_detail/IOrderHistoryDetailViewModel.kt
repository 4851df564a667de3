/*
 * Contract for the order detail screen's view model: it loads one order's details and sends a
 * comment about an order, and it reports the results through three LiveData streams.
 */
package uz.bringo.app.presentation.order_history_detail

import androidx.lifecycle.LiveData
import uz.bringo.app.data.model.OrderHistoryDetail
import uz.bringo.app.presentation.global.IBaseViewModel

interface IOrderHistoryDetailViewModel : IBaseViewModel {

    val liveSuccess: LiveData<OrderHistoryDetail>
    val liveErrorMessage: LiveData<String>
    val liveSuccessComment: LiveData<Unit>
    fun getOrderOptions(orderId: Long)
    fun sendComment(manId: Int, orderId: Long, comment: String)
}
