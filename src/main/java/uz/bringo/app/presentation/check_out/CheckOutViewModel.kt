/*
 * Drives checkout by fetching payment methods for the last order's manufacturer and by submitting
 * an order. Results are reported through separate LiveData streams. Both requests run on the IO
 * scheduler, deliver on the main thread and pass their outcome as a State to observeStates.
 * observeStates picks the stream: payments, order result, server error text, or an error code
 * through findSuitableState. Only makeOrder toggles progress and fires the keyboard event.
 * Subscriptions are kept in a CompositeDisposable that onCleared clears.
 */
package uz.bringo.app.presentation.check_out

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import uz.bringo.app.data.model.GetProduct
import uz.bringo.app.data.model.MakeOrder
import uz.bringo.app.data.model.MakeOrderResponse
import uz.bringo.app.data.model.Payment
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.presentation.global.BaseViewModel
import uz.bringo.app.presentation.global.CheckOutState
import uz.bringo.app.presentation.global.State
import uz.bringo.app.presentation.global.findSuitableState
import uz.bringo.app.widget.SingleLiveEvent

class CheckOutViewModel @Inject constructor(
    private val api: ApiService,
    private val pref: IPreference,
) : BaseViewModel(), ICheckOutViewModel {

    private val cd = CompositeDisposable()

    override val liveKeyboard: SingleLiveEvent<Unit> = SingleLiveEvent()
    override val liveError: SingleLiveEvent<Int> = SingleLiveEvent()
    override val liveProgress: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val livePaymentsSuccess: SingleLiveEvent<List<Payment>> = SingleLiveEvent()
    override val liveMakeOrderSuccess: SingleLiveEvent<MakeOrderResponse> = SingleLiveEvent()
    override val liveErrorMessage: SingleLiveEvent<String?> = SingleLiveEvent()


    override fun getPayments() {

        cd.add(
            api.getPayments(GetProduct(pref.lastOrderManufacturerId, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        if (it.success)
                            observeStates(CheckOutState.SuccessPayments(it.data))
                        else observeStates(State.NOSUCCESS(it.error))
                    },
                    Consumer {
                        // Every failure, network ones included, becomes an error state.
                        observeStates(State.detectByException(it))
                    }
                )
        )

    }

    /**
     * Turns progress on and fires liveKeyboard once. Because it uses setValue, it has to run on
     * the main thread.
     */
    private fun showLoading() = liveProgress.setValue(true).also { liveKeyboard.value = Unit }

    override fun makeOrder(makeOrder: MakeOrder) {
        cd.add(api.makeOrder(makeOrder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doOnEvent { _, _ -> liveProgress.postValue(false) }
            .subscribe(
                Consumer {
                    // A response with success false keeps the server's error text, which
                    // observeStates sends to liveErrorMessage.
                    if (it.success)
                        observeStates(CheckOutState.SuccessMakeOrder(it.data))
                    else observeStates(State.NOSUCCESS(it.error))
                },
                Consumer {
                    // A failure is reported and the order is not sent again by itself: the server
                    // may already have taken it.
                    observeStates(State.detectByException(it))
                }
            )
        )
    }

    /**
     * NOSUCCESS is matched before the fallback, so its message reaches liveErrorMessage as text
     * instead of becoming an error code.
     */
    override fun observeStates(state: State?) = when (state) {
        null -> Unit
        is CheckOutState.SuccessPayments -> {
            // Payments are posted with a delay of 200, while the order result uses postDelayed's
            // default delay.
            livePaymentsSuccess.postDelayed(state.data, 200L)
        }
        is CheckOutState.SuccessMakeOrder -> {
            liveMakeOrderSuccess.postDelayed(state.data)
        }
        is State.NOSUCCESS -> liveErrorMessage.postDelayed(state.message)
        else -> state.findSuitableState(liveError)
    }


    /**
     * Clearing disposes any running request, so an order still in flight no longer delivers its
     * result to these streams.
     */
    override fun onCleared() {
        super.onCleared()
        cd.clear()
    }
}
