/*
 * getCurrentHistory requests orders of one type, and the list or the server's error text arrives
 * through liveSuccess or liveErrorMessage.
 */
package uz.bringo.app.presentation.order_history

import androidx.lifecycle.LiveData
import uz.bringo.app.data.model.OrderHistory
import uz.bringo.app.presentation.global.IBaseViewModel

interface IOrderViewModel : IBaseViewModel {

    val liveSuccess: LiveData<List<OrderHistory>>
    val liveErrorMessage: LiveData<String>

    fun getCurrentHistory(type: String)

}
