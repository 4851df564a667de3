/*
 * Contract for confirming an SMS code or resending it, with one success stream for each action and
 * one stream for error text.
 */
package uz.bringo.app.presentation.registration

import androidx.lifecycle.LiveData
import uz.bringo.app.presentation.global.IBaseViewModel

interface IConfirmCodeViewModel : IBaseViewModel {
    val liveCodeConfirmSuccess: LiveData<Unit>
    val liveErrorMessage: LiveData<String>
    val liveResendSuccess: LiveData<Unit>
    fun checkSmsCode(code: String, phone: String)
    fun resendSms(phone: String)
}
