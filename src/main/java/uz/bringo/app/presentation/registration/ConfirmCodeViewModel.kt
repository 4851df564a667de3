/*
 * Handles SMS code confirmation. checkSmsCode sends the code with the stored token, saves the
 * phone and the new token, and then calls setPassword with a freshly generated password. The reply
 * to setPassword supplies the stored phone, password and userId before confirmation is signalled.
 * resendSms requests a new code and replaces the stored token. Every outcome ends in
 * observeStates, which hides progress and sends the state to one of the LiveData streams. All
 * subscriptions are held in cd and cleared in onCleared.
 */
package uz.bringo.app.presentation.registration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.security.SecureRandom
import javax.inject.Inject
import uz.bringo.app.data.model.CheckCode
import uz.bringo.app.data.model.Register
import uz.bringo.app.data.model.SetPassword
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.presentation.global.BaseViewModel
import uz.bringo.app.presentation.global.SmsState
import uz.bringo.app.presentation.global.State
import uz.bringo.app.presentation.global.findSuitableState
import uz.bringo.app.widget.SingleLiveEvent

class ConfirmCodeViewModel @Inject constructor(
    private val api: ApiService,
    private val pref: IPreference
) : BaseViewModel(), IConfirmCodeViewModel {

    private val cd = CompositeDisposable()

    override val liveCodeConfirmSuccess = SingleLiveEvent<Unit>()
    override val liveResendSuccess = SingleLiveEvent<Unit>()
    override val liveErrorMessage = SingleLiveEvent<String>()
    override val liveKeyboard = SingleLiveEvent<Unit>()
    override val liveError = SingleLiveEvent<Int>()
    override val liveProgress = SingleLiveEvent<Boolean>()

    override fun checkSmsCode(code: String, phone: String) {
        // The keyboard event and progress are triggered before the request. Progress turns off
        // only in observeStates, which every success and failure path of this flow reaches.
        startLoading()
        // code.toInt() throws NumberFormatException for an empty or non-numeric code, and it does
        // so before any request is made.
        val checkCode = CheckCode(phone, code.toInt(), pref.token)
        val disposable = api.checkSmsCode(checkCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.success) {
                    pref.phone = phone
                    // A null newToken is stored as an empty string, and the same empty string is
                    // passed on to setPassword.
                    pref.token = response.data.newToken ?: ""
                    // Password is generated randomly for the account
                    setPassword(response.data.newToken ?: "", generatePassword())
                } else observeStates(State.NOSUCCESS(response.error))
            }, { e ->
                observeStates(State.detectByException(e))
            })
        cd.add(disposable)
    }

    private fun startLoading() {
        liveKeyboard.value = Unit
        liveProgress.value = true
    }

    /**
     * Builds a 20-character password. Each character is drawn with SecureRandom from the 62
     * letters and digits in chars.
     */
    private fun generatePassword(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom()
        return (1..20).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }

    override fun resendSms(phone: String) {
        val register = Register(phone, "abs")
        val disposable = api.sendPhoneNumber(register)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.success) {
                    // The token from the resend reply replaces the stored one, so the next
                    // checkSmsCode call sends it. A null token becomes an empty string.
                    pref.token = response.data.token ?: ""
                    observeStates(SmsState.SuccessResendSms)
                } else observeStates(State.NOSUCCESS(response.error))
            }, { e ->
                observeStates(State.detectByException(e))
            })
        cd.add(disposable)
    }

    /**
     * The password is generated once by the caller.
     */
    private fun setPassword(token: String, password: String) {
        val body = SetPassword(token, password)
        val disposable = api.setPassword(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success the stored phone and password come from the server's reply. A missing
                // userId is stored as 0. A refusal shows its message and stores no password.
                if (it.success) {
                    pref.phone = it.data.phone ?: ""
                    pref.password = it.data.password ?: ""
                    pref.userId = it.data.userId ?: 0L
                    observeStates(SmsState.SuccessSmsVerified)
                } else observeStates(State.NOSUCCESS(it.error))
            }, {
                observeStates(State.detectByException(it))
            })
        cd.add(disposable)
    }

    override fun observeStates(state: State?) {
        if (state == null) return

        // Progress is hidden for every non-null state, whichever stream then receives that state.
        liveProgress.postDelayed(false, 0L)

        if (state is SmsState.SuccessSmsVerified) liveCodeConfirmSuccess.postDelayed(Unit)
        else if (state is SmsState.SuccessResendSms) liveResendSuccess.postDelayed(Unit)
        else if (state is State.NOSUCCESS) liveErrorMessage.postDelayed(state.message)
        else state.findSuitableState(liveError)
    }

    override fun onCleared() {
        super.onCleared()
        cd.clear()
    }
}
