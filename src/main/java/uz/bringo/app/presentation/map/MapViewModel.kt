/*
 * searchAddress clears the previous match, signals liveKeyboard, shows progress and geocodes on
 * the IO scheduler, handling the reply on the main thread. A usable hit sets address, lon and lat
 * and posts the text. saveAddress copies those values into IPreference and refuses while address
 * is null. cd holds the subscriptions and is cleared in onCleared.
 */
package uz.bringo.app.presentation.map

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import uz.bringo.app.R
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.data.repo.YandexService
import uz.bringo.app.presentation.global.State
import uz.bringo.app.presentation.splash.SplashViewModel
import uz.bringo.app.widget.SingleLiveEvent

/**
 * Geocodes the typed address through YandexService and stores the found one; the restaurant
 * loading is the splash's.
 */
class MapViewModel(
    api: ApiService,
    private val yandex: YandexService,
    private val pref: IPreference
) : SplashViewModel(api, pref), IMapViewModel {

    private val cd = CompositeDisposable()

    override val liveAddress = SingleLiveEvent<String>()

    private var address: String? = null
    /**
     * -1 marks that there are no coordinates yet. saveAddress only writes them when address is
     * set, and address is set together with them.
     */
    private var lat = -1f
    private var lon = -1f

    override fun searchAddress(address: String) {
        // Cleared first so that a failed or still-pending search cannot let saveAddress store the
        // previous match.
        this.address = null
        liveKeyboard.value = Unit
        liveProgress.value = true
        val disposable = yandex.geocode(address)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                liveProgress.value = false
                // Only the first feature member is used, and a missing level anywhere in the
                // response yields null.
                val geoObject = response.response?.geoObjectCollection?.featureMember?.firstOrNull()?.geoObject
                val text = geoObject?.metaDataProperty?.geocoderMetaData?.text
                // pos is "<lon> <lat>"
                val pos = geoObject?.point?.pos?.split(" ")?.mapNotNull { it.toFloatOrNull() }
                // Tokens that fail to parse are dropped by mapNotNull, so "69.2 abc" gives one
                // number and is rejected like a missing point.
                if (text == null || pos == null || pos.size != 2) {
                    liveError.postDelayed(R.string.address_not_found)
                } else {
                    this.address = text
                    lon = pos[0]
                    lat = pos[1]
                    liveAddress.value = text
                }
            }, {
                liveProgress.value = false
                observeStates(State.detectByException(it))
            })
        cd.add(disposable)
    }

    override fun saveAddress(): Boolean {
        val found = address
        if (found == null) {
            liveError.postDelayed(R.string.address_not_found)
            return false
        }
        pref.adress = found
        pref.lat = lat
        pref.lon = lon
        return true
    }

    override fun onCleared() {
        super.onCleared()
        cd.clear()
    }
}
