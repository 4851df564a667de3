/*
 * Fetches the user's order history for one type and routes every outcome through observeStates.
 * getCurrentHistory shows progress, builds the request from IPreference and the given type, and
 * turns the response or error into a State. observeStates then hides progress and posts the
 * orders, the server message or a mapped error code.
 */
package uz.bringo.app.presentation.order_history

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import uz.bringo.app.data.model.GetOrderHistory
import uz.bringo.app.data.model.OrderHistory
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.presentation.global.BaseViewModel
import uz.bringo.app.presentation.global.OrderState
import uz.bringo.app.presentation.global.State
import uz.bringo.app.presentation.global.findSuitableState
import uz.bringo.app.widget.SingleLiveEvent

class OrderViewModel @Inject constructor(private val api: ApiService, private val pref: IPreference) :
    BaseViewModel(), IOrderViewModel {

    private val cd = CompositeDisposable()

    override val liveSuccess = SingleLiveEvent<List<OrderHistory>>()
    override val liveErrorMessage = SingleLiveEvent<String>()
    override val liveKeyboard = SingleLiveEvent<Unit>()
    override val liveError = SingleLiveEvent<Int>()
    override val liveProgress = SingleLiveEvent<Boolean>()

    override fun getCurrentHistory(type: String) {

        // Progress is turned on synchronously before the request starts, and observeStates is the
        // only place in this class that turns it off.
        liveProgress.value = true
        // The request carries pref.userId and pref.phone alongside the caller's type.
        val orderModel = GetOrderHistory(pref.userId, pref.phone, type)

        val disposable = api.getOrderHistory(orderModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.success) {
                    observeStates(OrderState.SuccessOrder(response.data))
                } else {
                    observeStates(State.NOSUCCESS(response.error))
                }
            }, {
                // Every failure, network ones included, reaches observeStates, which hides
                // progress.
                observeStates(State.detectByException(it))

            })
        cd.add(disposable)
    }


    override fun observeStates(state: State?) {
        // A null state returns before progress is hidden.
        state ?: return

        liveProgress.postDelayed(false)

        // OrderState.SuccessOrder is matched first, so it does not fall into the generic branch
        // that findSuitableState handles.
        when (state) {
            is OrderState.SuccessOrder -> {
                liveSuccess.postDelayed(state.data)
            }

            is State.NOSUCCESS -> {
                liveErrorMessage.postDelayed(state.message)
            }
            else -> {
                state.findSuitableState(liveError)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        cd.clear()
    }
}
