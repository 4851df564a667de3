/*
 * Turns a State into an error string resource posted to liveError: unauthorized and offline states
 * get their own messages, and every other state gets the generic retry message.
 */
@file:JvmName("StateKt")

package uz.bringo.app.presentation.global

import uz.bringo.app.R
import uz.bringo.app.widget.SingleLiveEvent

fun State.findSuitableState(liveError: SingleLiveEvent<in Int>) = when (this) {
    State.UNAUTHORIZED -> liveError.postDelayed(R.string.password_change)
    State.NONETWORK -> liveError.postDelayed(R.string.user_offline)
    else -> liveError.postDelayed(R.string.unknown_error_please_try_again)
}
