/*
 * Loads one product for the detail screen and reports the outcome through the live events.
 * getProduct builds the request from the stored manufacturerId and the product id, runs it on the
 * IO scheduler and handles the reply on the main thread. Each reply or error becomes a State that
 * observeStates routes: a product goes to liveSuccess, a server-side failure message goes to
 * liveErrorMessage, and any other state becomes a string resource on liveError. The pending
 * request is held in cd until onCleared clears it.
 */
package uz.bringo.app.presentation.food_detail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import uz.bringo.app.data.model.GetProduct
import uz.bringo.app.data.model.Product
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.presentation.global.BaseViewModel
import uz.bringo.app.presentation.global.ProductState
import uz.bringo.app.presentation.global.State
import uz.bringo.app.presentation.global.findSuitableState
import uz.bringo.app.widget.SingleLiveEvent

class FoodDetailViewModel @Inject constructor(private val api: ApiService,
                                              private val pref: IPreference) : BaseViewModel(), IFoodDetailViewModel {

    /**
     * Holds the in-flight request so that onCleared can dispose of it.
     */
    private val cd = CompositeDisposable()

    override val liveSuccess = SingleLiveEvent<Product>()
    override val liveErrorMessage = SingleLiveEvent<String>()
    override val liveKeyboard = SingleLiveEvent<Unit>()
    override val liveError = SingleLiveEvent<Int>()
    override val liveProgress = SingleLiveEvent<Boolean>()

    override fun getProduct(id: Long) {
        // Progress turns on before each request. Every outcome reaches observeStates, which turns
        // it off again.
        liveProgress.value = true
        cd.add(api.getProduct(GetProduct(pref.manufacturerId, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The reply's success flag picks the branch: when true, its data is wrapped as
                    // SuccessProduct; when false, its error text becomes the NOSUCCESS message.
                    if (it.success)
                        observeStates(ProductState.SuccessProduct(it.data))
                    else
                        observeStates(State.NOSUCCESS(it.error))
                }, {
                    // Connection problems are reported like any other; retry on the screen reloads.
                    observeStates(State.detectByException(it))
                }))
    }

    override fun observeStates(state: State?) {
        // A null state changes nothing, and the progress flag is not reset either.
        if (state == null) return
        // Progress is hidden with delay 0, while a product is posted with delay 500, so the
        // spinner goes away before the product data arrives.
        liveProgress.postDelayed(false, 0)
        // SuccessProduct and NOSUCCESS are matched first; every other state, such as NONETWORK
        // from detectByException, falls to findSuitableState.
        when (state) {
            is ProductState.SuccessProduct -> liveSuccess.postDelayed(state.data, 500)
            is State.NOSUCCESS -> liveErrorMessage.postDelayed(state.message)
            else -> state.findSuitableState(liveError)
        }
    }

    /**
     * Clearing disposes the pending request, so no result is delivered after this ViewModel is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        cd.clear()
    }

}
