/*
 * Loads the selected manufacturer's details and its product catalogue from ApiService, using the
 * manufacturer id kept in IPreference. Both requests run on the io scheduler and deliver on the
 * main thread, and their subscriptions go into one CompositeDisposable that onCleared clears.
 * getRestaurant also copies the manufacturer's fields into IPreference before it signals success.
 * categories turns the nested category-to-products response into one flat list plus a title index,
 * so a single list can show headers and items together.
 */
package uz.bringo.app.presentation.main

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException
import uz.bringo.app.data.model.BaseCategoryProduct
import uz.bringo.app.data.model.CategoryProductIndex
import uz.bringo.app.data.model.CategoryTitle
import uz.bringo.app.data.model.ManufacturerItem
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.presentation.global.BaseViewModel
import uz.bringo.app.presentation.global.State
import uz.bringo.app.presentation.global.findSuitableState
import uz.bringo.app.widget.SingleLiveEvent

class MainViewModel @Inject constructor(private val apiService: ApiService, private val pref: IPreference) :
    BaseViewModel(), IMainViewModel {
    /**
     * Holds the subscriptions of every request started here, and both request methods add to it.
     */
    private val cd = CompositeDisposable()
    override val liveCategorySuccess = SingleLiveEvent<CategoryProductIndex>()
    override val liveRestaurantSuccess: SingleLiveEvent<ManufacturerItem> = SingleLiveEvent()
    override val liveErrorMessage = SingleLiveEvent<String>()
    override val liveForbidden = SingleLiveEvent<Unit>()
    override val liveProgressShimmer = SingleLiveEvent<Boolean>()
    override val liveKeyboard = SingleLiveEvent<Unit>()
    override val liveError = SingleLiveEvent<Int>()
    override val liveProgress = SingleLiveEvent<Boolean>()

    /**
     * Needs pref.manufacturerId to be set beforehand. A server-side failure (success false) goes
     * to liveErrorMessage with the server's error text, while a thrown error is mapped to a State
     * and posted to liveError.
     */
    override fun categories() {
        val disposable = apiService.getProducts(pref.manufacturerId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                if (response.success) {
                    val listData = response.data
                    // Flattened list: each category title followed by its products
                    val list = mutableListOf<BaseCategoryProduct>()
                     val categoryList = mutableListOf<CategoryTitle>()
                    // Index of each category title inside the flattened list
                    val listPosition = arrayListOf<Int>()
                    // Worked example: category A with products a1 and a2, and category B with b1,
                    // give list [A, a1, a2, B, b1], categoryList [A, B] and listPosition [0, 3],
                    // so categoryList[k] sits at list[listPosition[k]]. Empty data posts three
                    // empty lists.
                    for (i in listData.indices) {
                        // The empty check yields 0 for the first category, which equals list.size
                        // at that point anyway.
                        if (listPosition.isEmpty()) listPosition.add(0) else listPosition.add(list.size)
                        // categoryList gets its own CategoryTitle instance, separate from the one
                        // placed in the flat list.
                        categoryList.add(CategoryTitle(listData[i].name))
                        list.add(CategoryTitle(listData[i].name))
                        for (j in listData[i].products.indices) {
                            list.add(listData[i].products[j])
                        }
                    }
                    liveCategorySuccess.postDelayed(CategoryProductIndex(list, categoryList, listPosition),100)
                } else liveErrorMessage.postDelayed(response.error, 100)
            }) { e -> State.detectByException(e).findSuitableState(liveError) }
        cd.add(disposable)
    }

    /**
     * Requests the manufacturer for the stored id and the stored lat and lon.
     */
    override fun getRestaurant() {
        val disposable =
            apiService.getManufacturer(pref.manufacturerId, pref.lat, pref.lon)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.success) {
                        // Each nullable field falls back to an empty string, zero or false, so
                        // IPreference never receives null. These writes finish before
                        // liveRestaurantSuccess is posted, so an observer that reads IPreference
                        // then sees the new values.
                        pref.name = response.data.name ?: ""
                        pref.description = response.data.fullDescription ?: ""
                        pref.price = response.data.price ?: 0
                        pref.start = response.data.workStart ?: ""
                        pref.finish = response.data.workFinish ?: ""
                        pref.isForcePriceEnabled = response.data.forcePriceEnabled ?: false
                        pref.originalPrice = response.data.originalPrice ?: 0
                        pref.limitTotalPrice = response.data.limitTotalPrice ?: 0L
                        pref.deliveryDiscount = response.data.deliveryDiscount ?: 0
                        liveRestaurantSuccess.postDelayed(response.data, 100)
                    } else {
                        liveErrorMessage.postDelayed(response.error, 100)
                    }
                }
                ) { e ->
                    Log.d("MainViewModel",e.message.toString())
                    when {
                        // Network failures are reported like any other. 401 and 403 go to
                        // liveForbidden. Every other HTTP code is mapped to a State and posted to
                        // liveError.
                        e is HttpException -> if (e.code() == 403 || e.code() == 401) {
                            liveForbidden.postDelayed(Unit)
                        }else{
                            State.detectByException(e).findSuitableState(liveError)
                        }
                        else -> {
                            State.detectByException(e).findSuitableState(liveError)
                        }
                    }

                }
        cd.add(disposable)
    }


    override fun observeStates(state: State?) {

    }

    override fun onCleared() {
        // Disposes in-flight requests, so their callbacks cannot post after the ViewModel is
        // cleared.
        cd.clear()
        super.onCleared()
    }
}
