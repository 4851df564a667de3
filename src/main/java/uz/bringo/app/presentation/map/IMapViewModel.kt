package uz.bringo.app.presentation.map

import androidx.lifecycle.LiveData
import uz.bringo.app.presentation.splash.ISplashViewModel

/**
 * Delivery address screen: searchAddress finds the point of an address text and posts its full
 * address; saveAddress stores the found one; getRestaurants then goes on as the splash does.
 */
interface IMapViewModel : ISplashViewModel {
    val liveAddress: LiveData<String>

    fun searchAddress(address: String)

    /**
     * Returns false, with a message, when no address has been found yet.
     */
    fun saveAddress(): Boolean
}
