/*
 * Shared screen streams: an error text resource id, a keyboard signal and progress visibility.
 */
package uz.bringo.app.presentation.global

import androidx.lifecycle.LiveData

interface IBaseViewModel {
    val liveError: LiveData<Int>
    val liveKeyboard: LiveData<Unit>
    val liveProgress: LiveData<Boolean>
}
