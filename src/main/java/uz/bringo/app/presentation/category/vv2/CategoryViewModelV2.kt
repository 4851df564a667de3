/*
 * Loads a category's products as an array and splits the outcome across three LiveData streams:
 * progress, success and an error code. loadProducts turns progress on, runs the request on the IO
 * scheduler and sends both the response and any throwable into observeStates. observeStates
 * switches progress off and posts either the product array or, through findSuitableState, an error
 * into liveError. Requests are held in a CompositeDisposable that onCleared clears.
 */
package uz.bringo.app.presentation.category.vv2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import uz.bringo.app.data.model.GetProducts
import uz.bringo.app.data.model.Product
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.presentation.global.BaseViewModel
import uz.bringo.app.presentation.global.ProductListState
import uz.bringo.app.presentation.global.State
import uz.bringo.app.presentation.global.findSuitableState
import uz.bringo.app.use_case.category.ICategoryUseCase
import uz.bringo.app.widget.SingleLiveEvent

class CategoryViewModelV2 @Inject constructor(
    private val api: ApiService,
    private val pref: IPreference,
    private var useCase: ICategoryUseCase
) : BaseViewModel(), ICategoryViewModelV2 {


    override val liveSuccess: SingleLiveEvent<Array<Product>> = SingleLiveEvent()
    override val liveError: SingleLiveEvent<Int?> = SingleLiveEvent()
    override val liveProgress: SingleLiveEvent<Boolean> = SingleLiveEvent()


    private val cd = CompositeDisposable()

    override fun loadProducts(catId: Long) {
        // This is set directly through the LiveData value setter, so loadProducts has to be called
        // on the main thread.
        liveProgress.value = true
        cd.add(
            api.getProductsArrayVersion(GetProducts(pref.manufacturerId, catId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        // A response with success false carries its error into a NOSUCCESS state
                        // instead of a product list.
                        if (it.success)
                            observeStates(ProductListState.SuccessProductList(it.data))
                        else observeStates(State.NOSUCCESS(it.error))

                    },
                    Consumer {
                        // Every failure, network ones included, becomes an error state; retry on
                        // the page reloads the category.
                        observeStates(State.detectByException(it))
                    }
                )
        )
    }

    override fun observeStates(state: State?) {
        // Null states are ignored, and progress stays on.
        if (state == null) return
        // Progress is switched off before either result is posted, whatever the state is.
        liveProgress.postDelayed(false, 0L)
        when (state) {
            is ProductListState.SuccessProductList -> liveSuccess.postDelayed(state.data)
            else -> state.findSuitableState(liveError)
        }
    }

    /**
     * Disposing here stops request results from reaching the streams after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cd.clear()
    }

}
