/*
 * Loads the products of one category from the API and hands them to the screen as a state paired
 * with a product list. Each getProducts call starts a new request on the IO scheduler and delivers
 * on the main thread. The result is posted into one shared SingleLiveEvent, so every call returns
 * the same LiveData. Pending requests stay in the CompositeDisposable until onCancel clears them.
 */
package uz.bringo.app.presentation.category

import androidx.lifecycle.LiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.UnknownHostException
import uz.bringo.app.data.model.GetProducts
import uz.bringo.app.data.model.Product
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.presentation.global.State
import uz.bringo.app.widget.SingleLiveEvent

class CategoryViewModel(private val api: ApiService, private val pref: IPreference) : ICategoryViewModel {

    private val cd = CompositeDisposable()

    /**
     * Shared by all calls. The list is empty for every state except SUCCESS.
     */
    private val productLiveData = SingleLiveEvent<Pair<State, List<Product>>>()


    override fun getProducts(catId: Long): LiveData<Pair<State, List<Product>>> {


        cd.add(
            api.getProducts(GetProducts(pref.manufacturerId, catId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        // A response with success false passes its error into NOSUCCESS and gives
                        // an empty list.
                        if (it.success) {
                            productLiveData.postValue(Pair(State.SUCCESS, it.data))
                        } else
                            productLiveData.postValue(
                                Pair(
                                    State.NOSUCCESS(it.error), arrayListOf()
                                )
                            )
                    },
                    Consumer {
                        // An unknown host maps to NONETWORK, a refused connection to CESTATE, and
                        // anything else to UNKNOWN.
                        when (it) {
                            is UnknownHostException -> productLiveData.postValue(Pair(State.NONETWORK, arrayListOf()))
                            is ConnectException -> productLiveData.postValue(Pair(State.CESTATE, arrayListOf()))
                            else -> productLiveData.postValue(Pair(State.UNKNOWN, arrayListOf()))
                        }
                    }
                )
        )

        return productLiveData
    }

    /**
     * clear disposes pending requests but keeps the container usable, so getProducts can still be
     * called afterwards.
     */
    override fun onCancel() = cd.clear()
}
