/*
 * Sends a phone number to the registration endpoint and turns the reply into one-shot UI events.
 * sendPhoneNumber hides the keyboard, shows progress, runs the request on an IO thread and
 * delivers the result on the main thread. There observeStates hides progress and routes the State
 * to the success, server-message or error-code event. A successful reply also stores its token in
 * preferences. Requests stay in cd until the ViewModel is cleared.
 */
package uz.bringo.app.presentation.registration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import uz.bringo.app.data.model.Register
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.presentation.global.BaseViewModel
import uz.bringo.app.presentation.global.State
import uz.bringo.app.presentation.global.findSuitableState
import uz.bringo.app.widget.SingleLiveEvent

class PhoneViewModel @Inject constructor(
    private val api: ApiService,
    private val pref: IPreference
) : BaseViewModel(), IPhoneViewModel {


    /**
     * Holds every in-flight request so that onCleared can dispose them together.
     */
    private val cd: CompositeDisposable = CompositeDisposable()

    override val liveSuccess = SingleLiveEvent<Unit>()
    override val liveErrorMessage = SingleLiveEvent<String>()
    override val liveKeyboard = SingleLiveEvent<Unit>()
    override val liveError = SingleLiveEvent<Int>()
    override val liveProgress = SingleLiveEvent<Boolean>()


    /**
     * Each call hides the keyboard, shows progress and adds one disposable to cd.
     */
    override fun sendPhoneNumber(phone: String) {
        liveKeyboard.value = Unit
        liveProgress.value = true

        val register = Register(phone, "abs")

        val disposable = api.sendPhoneNumber(register)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                if (it.success) {
                    // A reply without a token stores an empty string, replacing whatever token was
                    // saved before.
                    pref.token = it.data.token ?: ""
                    observeStates(State.SUCCESS)
                } else {
                    observeStates(State.NOSUCCESS(it.error))
                }

            }, {

                // Network failures are reported like any other; the user sends the number again.
                observeStates(State.detectByException(it))

            })

        cd.add(disposable)

    }


    override fun observeStates(state: State?) {

        // A null state is ignored, so progress stays visible.
        state ?: return

        liveProgress.postDelayed(false, 0)

        when (state) {

            is State.SUCCESS -> liveSuccess.postDelayed(Unit)
            is State.NOSUCCESS -> liveErrorMessage.postDelayed(state.message)
            else -> state.findSuitableState(liveError)

        }

    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the requests stops their callbacks from posting to a ViewModel that is gone.
        cd.clear()
    }


}
