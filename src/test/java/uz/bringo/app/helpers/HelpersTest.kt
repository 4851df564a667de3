/*
 * Tests shared helpers against the local test backend: the raw RX request helper, the older
 * category view model's state and list pairs, the catalogue JSON returned by getTemp, the base
 * fragment's loading dialog, snackbar and disposal, and the money formatter. closedAddress is an
 * address that refuses connections and is used wherever a transport failure is needed. The tests
 * share no state apart from preferences and the backend.
 */
package uz.bringo.app.helpers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import uz.bringo.app.AppTestSupport
import uz.bringo.app.AppTestSupport.prefs
import uz.bringo.app.AppTestSupport.texts
import uz.bringo.app.AppTestSupport.waitFor
import uz.bringo.app.R
import uz.bringo.app.base.BaseFragment
import uz.bringo.app.base.BaseViewModel
import uz.bringo.app.data.model.BaseResponse
import uz.bringo.app.data.model.CategoryProduct
import uz.bringo.app.data.model.Product
import uz.bringo.app.data.pref.Prefrence
import uz.bringo.app.di.module.activity.NetModule
import uz.bringo.app.extensions.toMoneyFormat
import uz.bringo.app.presentation.category.CategoryViewModel
import uz.bringo.app.presentation.global.State
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.main_fragment.getTemp

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /**
     * Requests to this address fail in transport, not with an HTTP status, which is the one case
     * where the helpers report a failure.
     */
    private val closedAddress = AppTestSupport.closedAddress()

    @Test
    fun getRXRequestParsesEveryStatusAndFailsOnlyOnTransport() {
        val address = AppTestSupport.backend.baseUrl() + "v2.0/get/manufacturer?man_id=416"
        // It sends no Basic auth: the stand-in's 403 body still arrives, parsed.
        val refused = BaseViewModel.getRXRequest(address, BaseResponse::class.java).blockingGet()
        assertEquals(BaseResponse(false, null, "Доступ запрещён"), refused)
        // Only a transport failure ends the Single with an error; blockingGet rethrows it and
        // runCatching records it as a failure.
        assertTrue(runCatching { BaseViewModel.getRXRequest(closedAddress, BaseResponse::class.java).blockingGet() }.isFailure)
        // A body that isn't JSON ends the Single with the parse error instead of leaving it waiting.
        val picture = BaseViewModel.getRXRequest(AppTestSupport.backend.baseUrl() + "stub/image.png", BaseResponse::class.java).test()
        // awaitTerminalEvent returns false if neither success nor error arrives within 10 seconds,
        // which fails the test instead of hanging it.
        assertTrue(picture.awaitTerminalEvent(10, TimeUnit.SECONDS))
        picture.assertError(JsonSyntaxException::class.java)
    }

    @Test
    fun categoryViewModelPairsStateWithList() {
        // manufacturerId selects the restaurant whose category 3 is loaded; it is changed to an
        // unknown id further down.
        AppTestSupport.signIn()
        val pref = Prefrence(prefs()).apply { manufacturerId = 416 }
        // Returns the first pair delivered after subscribing; the observer is never removed, so
        // each call adds another one for the rest of the test.
        fun load(vm: CategoryViewModel, catId: Long): Pair<State, List<Product>> {
            var result: Pair<State, List<Product>>? = null
            vm.getProducts(catId).observeForever { result = it }
            result = null // observeForever hands over the shared event's earlier value at once
            waitFor { result != null }
            return result!!
        }
        // The view model gets the Gson, client and interceptor the DI module builds, and the
        // interceptor is built from the same Prefrence that this test changes below.
        val net = NetModule()
        val vm = CategoryViewModel(net.provideApiService(net.provideGson(), net.provideClient(net.provideIntercepter(pref))), pref)
        val (state, list) = load(vm, 3)
        assertEquals(State.SUCCESS, state)
        assertEquals(listOf("Аччик-чучук", "Оливье"), list.map { it.name })

        // An unknown manufacturer id gives NOSUCCESS carrying the server's message, paired with an
        // empty list rather than the previous products.
        pref.manufacturerId = 999
        assertEquals(State.NOSUCCESS("Ресторан не найден") to emptyList<Product>(), load(vm, 3))
        // With the API at the closed address the request fails in transport, which the view model
        // reports as CESTATE with an empty list.
        val offline = AppTestSupport.withApiAt(closedAddress) {
            CategoryViewModel(net.provideApiService(net.provideGson(), net.provideClient(net.provideIntercepter(pref))), pref)
        }
        assertEquals(State.CESTATE to emptyList<Product>(), load(offline, 3))
    }

    @Test
    fun getTempIsACatalogue() {
        // The TypeToken keeps the List<CategoryProduct> element type, which a plain class literal
        // would lose to erasure, so the items parse as CategoryProduct.
        val catalogue: List<CategoryProduct> = Gson().fromJson(getTemp(), object : TypeToken<List<CategoryProduct>>() {}.type)
        assertEquals("Шашлыки", catalogue[0].name)
        assertEquals("Жаз (Кусковой) шашлык", catalogue[0].products[0].name)
        assertEquals(9500.0, catalogue[0].products[0].price)
    }

    /**
     * Minimal BaseFragment: a bare FrameLayout and empty show hooks, so only the base class's own
     * behaviour is exercised.
     */
    class Page : BaseFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = FrameLayout(requireContext())
        override fun showBody() {}
        override fun showError() {}
        override fun showLoading() {}
    }

    @Test
    fun baseFragmentShowsLoadingAndBottomSnackbar() {
        // Referenced on its own only to initialise the backend object before the activity is
        // built.
        AppTestSupport.backend
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        val page = Page()
        // commitNow attaches the page synchronously, so its view and its dispose container exist
        // before the lifecycle is cycled.
        activity.supportFragmentManager.beginTransaction().add(R.id.container, page).commitNow()
        // What the page holds while shown is still disposed with its view after the app was left and resumed.
        val held = Disposables.empty()
        page.dispose.add(held)
        // Runs the activity through leaving and returning, in the order the lifecycle requires.
        screen.pause().stop().restart().start().resume()
        // The root view is clickable, so taps on the page do not reach views beneath it in the
        // container.
        assertTrue(page.requireView().isClickable)
        page.loading.show()
        // The loading field is the very dialog Robolectric last saw shown.
        assertSame(page.loading, ShadowDialog.getLatestDialog())
        page.getBottomSnackbar("Заказ принят")
        waitFor { "Заказ принят" in texts(activity.window.decorView) }
        // Removing the page must dismiss the still-showing loading dialog and dispose what was
        // added to dispose.
        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertFalse(page.loading.isShowing)
        assertTrue(held.isDisposed)
    }

    @Test
    fun toMoneyFormatGroupsThousandsWithTwoDecimals() {
        // Covers Double, Int, numeric String and non-numeric String receivers; the last comes back
        // unchanged.
        val formatted = listOf(12500.5.toMoneyFormat(), 12500.toMoneyFormat(), "1234.567".toMoneyFormat(), "abc".toMoneyFormat())
        // The expected values show a comma decimal separator, rounding to two decimals (1234.567
        // gives 1 234,57) and no trailing zeros (12500 gives 12 500).
        assertEquals(listOf("12 500,5", "12 500", "1 234,57", "abc"), formatted.map { it.replace('\u00A0', ' ').replace('\u202F', ' ') })
    }
}
