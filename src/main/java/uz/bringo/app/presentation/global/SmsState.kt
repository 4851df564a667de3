/*
 * SMS outcomes without data: the code was verified or the code was resent, each as a singleton
 * State.
 */
package uz.bringo.app.presentation.global

sealed class SmsState : State() {
    object SuccessSmsVerified : SmsState()
    object SuccessResendSms : SmsState()
}
