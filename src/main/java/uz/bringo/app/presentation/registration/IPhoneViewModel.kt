/*
 * Contract for submitting a phone number, which reports success or an error message through
 * LiveData.
 */
package uz.bringo.app.presentation.registration

import androidx.lifecycle.LiveData
import uz.bringo.app.presentation.global.IBaseViewModel

interface IPhoneViewModel : IBaseViewModel {
    val liveSuccess: LiveData<Unit>
    val liveErrorMessage: LiveData<String>
    fun sendPhoneNumber(phone: String)
}
