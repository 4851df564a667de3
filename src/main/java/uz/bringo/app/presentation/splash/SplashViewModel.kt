/*
 * Fetches the GROUP_ID restaurant list for the stored coordinates while the splash screen is up
 * and reports the outcome as one-shot events. The request runs on an IO thread, and both callbacks
 * return on the main thread into observeStates. observeStates picks the list, server-message,
 * forbidden or error-code event. The request and mapping are the same as in RestaurantViewModel,
 * except that neither method sets liveProgress. The class is open, so it can be subclassed.
 */
package uz.bringo.app.presentation.splash

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException
import uz.bringo.app.GROUP_ID
import uz.bringo.app.data.model.ManufacturerItem
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.presentation.global.BaseViewModel
import uz.bringo.app.presentation.global.RestaurantsState
import uz.bringo.app.presentation.global.State
import uz.bringo.app.presentation.global.findSuitableState
import uz.bringo.app.widget.SingleLiveEvent

open class SplashViewModel @Inject constructor(
    private val apiService: ApiService,
    private val pref: IPreference
) : BaseViewModel(), ISplashViewModel {

    /**
     * Tracks each request; onCleared disposes them all.
     */
    private val cd = CompositeDisposable()

    override val liveSuccess = SingleLiveEvent<List<ManufacturerItem>>()
    override val liveErrorMessage = SingleLiveEvent<String>()
    override val liveForbidden = SingleLiveEvent<Unit>()


    override val liveKeyboard = SingleLiveEvent<Unit>()
    override val liveError = SingleLiveEvent<Int>()
    override val liveProgress = SingleLiveEvent<Boolean>()


    /**
     * Each call adds one disposable to cd.
     */
    override fun getRestaurants() {

        val disposable = apiService.getGroupManufacturer(GROUP_ID, pref.lat, pref.lon)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                if (it.success) {
                    observeStates(RestaurantsState.SuccessRestaurantList(it.data))
                } else {
                    observeStates(State.NOSUCCESS(it.error))
                }

            }, {

                // Network failures are reported like any other; the splash's retry asks again.
                if (it is HttpException && (it.code() == 403 || it.code() == 401)) {
                    // A 401 or 403 response becomes liveForbidden; any other HTTP status or an I/O
                    // failure goes to detectByException.
                    observeStates(State.UNAUTHORIZED)
                } else {
                    observeStates(State.detectByException(it))
                }

            })

        cd.add(disposable)

    }


    override fun observeStates(state: State?) {
        // Null states are dropped without posting anything.
        state ?: return
        when (state) {
            is RestaurantsState.SuccessRestaurantList -> liveSuccess.postValue(state.data)
            is State.NOSUCCESS -> liveErrorMessage.postDelayed(state.message)
            is State.UNAUTHORIZED -> liveForbidden.postDelayed(Unit)
            else -> state.findSuitableState(liveError)
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Disposes pending requests so that their callbacks never post to a cleared ViewModel.
        cd.clear()
    }

}
