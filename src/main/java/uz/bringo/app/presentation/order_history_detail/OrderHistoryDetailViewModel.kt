/*
 * Loads an order's details and sends a comment through ApiService. Each call runs on the IO
 * scheduler and delivers its result on the main thread. Detail responses go through observeStates,
 * which sends a success, a server refusal or any other state to liveSuccess, liveErrorMessage or
 * liveError. Comment sending does not use observeStates: it toggles liveProgress around the call
 * and signals liveSuccessComment only on success. All subscriptions share cd, which onCleared
 * clears.
 */
package uz.bringo.app.presentation.order_history_detail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import uz.bringo.app.data.model.OrderHistoryDetail
import uz.bringo.app.data.model.SendCommentBody
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.presentation.global.BaseViewModel
import uz.bringo.app.presentation.global.OrderHistoryDetailState
import uz.bringo.app.presentation.global.State
import uz.bringo.app.presentation.global.findSuitableState
import uz.bringo.app.widget.SingleLiveEvent

class OrderHistoryDetailViewModel @Inject constructor(
    private val apiService: ApiService
) :
    BaseViewModel(),
    IOrderHistoryDetailViewModel {

    private val cd = CompositeDisposable()

    override val liveSuccess = SingleLiveEvent<OrderHistoryDetail>()
    override val liveErrorMessage = SingleLiveEvent<String>()
    override val liveSuccessComment = SingleLiveEvent<Unit>()
    override val liveKeyboard = SingleLiveEvent<Unit>()
    override val liveError = SingleLiveEvent<Int>()
    override val liveProgress = SingleLiveEvent<Boolean>()

    /**
     * Failures, network ones included, are reported through State.detectByException.
     */
    override fun getOrderOptions(orderId: Long) {
        val disposable = apiService.getOrderHistoryDetailById(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.success) {
                    observeStates(
                        OrderHistoryDetailState.SuccessOrderHistoryDetail(response.data)
                    )
                } else {
                    // A response with success false carries the server's error text, and
                    // observeStates passes that text to liveErrorMessage.
                    observeStates(State.NOSUCCESS(response.error))
                }
            }, { e ->
                observeStates(State.detectByException(e))
            })
        // Every request joins cd so onCleared can dispose it.
        cd.add(disposable)
    }

    override fun sendComment(manId: Int, orderId: Long, comment: String) {
        // SendCommentBody takes the order id before manId, which is the reverse of this method's
        // parameter order.
        val body = SendCommentBody(orderId, manId, comment)
        // Progress turns on when the call is subscribed and turns off on either outcome. Only a
        // successful response posts liveSuccessComment, and the error handler does nothing.
        val disposable = apiService.sendComment(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { liveProgress.value = true }
            .doOnEvent { _, _ -> liveProgress.postDelayed(false, 0L) }
            .subscribe({ response ->
                if (response.success) liveSuccessComment.postDelayed(Unit)
            }) { _ -> }
        cd.add(disposable)
    }

    /**
     * A null state is ignored. Any state that is neither a detail success nor NOSUCCESS is passed
     * to findSuitableState along with liveError.
     */
    override fun observeStates(state: State?) {
        if (state == null) return
        if (state is OrderHistoryDetailState.SuccessOrderHistoryDetail) liveSuccess.postDelayed(
            state.data
        )
        else if (state is State.NOSUCCESS) liveErrorMessage.postDelayed(state.message)
        else state.findSuitableState(liveError)
    }

    /**
     * Clearing cd disposes pending requests, so nothing posts after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        cd.clear()
    }
}
