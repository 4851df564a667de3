/*
 * Checkout contract with two actions, loading payments and placing an order, and the streams that
 * carry their results, on top of what IBaseViewModel declares.
 */
package uz.bringo.app.presentation.check_out

import androidx.lifecycle.LiveData
import uz.bringo.app.data.model.MakeOrder
import uz.bringo.app.data.model.MakeOrderResponse
import uz.bringo.app.data.model.Payment
import uz.bringo.app.presentation.global.IBaseViewModel

interface ICheckOutViewModel : IBaseViewModel {
    fun getPayments()
    fun makeOrder(makeOrder: MakeOrder)

    val livePaymentsSuccess: LiveData<List<Payment>>
    val liveMakeOrderSuccess: LiveData<MakeOrderResponse>
    /**
     * Carries the server's error text from unsuccessful responses, and the text may be null.
     */
    val liveErrorMessage: LiveData<String?>
}
