/*
 * A closed set of request outcomes shared by the ViewModels, which screen-specific success states
 * extend. detectByException maps a failed request to one of its objects.
 */
package uz.bringo.app.presentation.global

import java.net.UnknownHostException
import retrofit2.HttpException

sealed class State {
    object CESTATE : State()

    object SUCCESS : State()

    object NONETWORK : State()

    object UNAUTHORIZED : State()

    object INCORRECT_ACTIVATE_CODE : State()

    object UNKNOWN : State()

    data class NOSUCCESS(val message: String) : State()

    companion object {
        /**
         * HTTP 403 becomes UNAUTHORIZED and 418 becomes INCORRECT_ACTIVATE_CODE; any other code,
         * for example 500, becomes UNKNOWN.
         */
        private fun detectState(errorCode: Int) =
                when (errorCode) {
                    403 -> UNAUTHORIZED
                    418 -> INCORRECT_ACTIVATE_CODE
                    else -> UNKNOWN
                }

        /**
         * A host that cannot be resolved becomes NONETWORK, and any other non-HTTP exception, such
         * as a timeout, falls to UNKNOWN.
         */
        fun detectByException(e: Throwable) = when (e) {
            is HttpException -> detectState(e.code())
            is UnknownHostException -> NONETWORK
            else -> UNKNOWN
        }
    }
}
