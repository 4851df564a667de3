package uz.bringo.app.ui.make_order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-wide: the delivery address screen posts the newly chosen address here, and the screens
 * showing it reload.
 */
class AddressViewModel : ViewModel() {
    val newAddress = MutableLiveData<String>()
}
