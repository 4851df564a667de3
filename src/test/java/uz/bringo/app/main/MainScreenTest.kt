/*
 * Robolectric tests of the main restaurant screen and the bottom navigation, signed in at a point
 * where the backend has one delivering restaurant, so the app opens MainFragment directly.
 * openMain is the shared entry: it signs in with those coordinates, launches and waits until both
 * the tabs and the header are filled. Tests then click views, post values to AddressViewModel and
 * PerfomClickVM, and add to the process-wide LiveData cart, which emptyCart clears before and
 * after each test because it outlives the activity. DeviceLocation is a Robolectric shadow that
 * makes the fused location client report a location the test sets.
 */
package uz.bringo.app.main

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.location.Location
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import io.reactivex.Single
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import uz.bringo.app.AppTestSupport.ScriptedApi
import uz.bringo.app.AppTestSupport.launch
import uz.bringo.app.AppTestSupport.prefs
import uz.bringo.app.AppTestSupport.settle
import uz.bringo.app.AppTestSupport.shown
import uz.bringo.app.AppTestSupport.signIn
import uz.bringo.app.AppTestSupport.texts
import uz.bringo.app.AppTestSupport.waitFor
import uz.bringo.app.AppTestSupport.waitForScreen
import uz.bringo.app.R
import uz.bringo.app.data.model.OrderFood
import uz.bringo.app.data.pref.Prefrence
import uz.bringo.app.extensions.toMoneyFormat
import uz.bringo.app.live.data.LiveData
import uz.bringo.app.presentation.global.State
import uz.bringo.app.presentation.main.MainViewModel
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.cart.CartFragment
import uz.bringo.app.ui.food_detail.FoodDetailFragment
import uz.bringo.app.ui.main.PerfomClickVM
import uz.bringo.app.ui.main.ProfileFragment
import uz.bringo.app.ui.main.SearchFragment
import uz.bringo.app.ui.main.orders.MyOrdersFragment
import uz.bringo.app.ui.main_fragment.MainFragment
import uz.bringo.app.ui.make_order.AddressViewModel
import uz.bringo.app.ui.map.MapFragment
import uz.bringo.app.ui.restaurants.RestaurantFragment
import uz.bringo.app.ui.splash.SplashFragment

/** Main screen and its tabs (JOBS.md 7, 8) at Chirchik, where only Чайхана Навруз (416) delivers. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /** The device's last location: Play services' fused provider only fails under Robolectric (no Play services). */
    @Implements(FusedLocationProviderClient::class)
    class DeviceLocation {
        /**
         * Returns an already completed task, so the app's success listener runs at once with
         * whatever location is set, or with null.
         */
        @Implementation
        fun getLastLocation(): Task<Location> = Tasks.forResult(location)

        companion object {
            // Kept in the companion so a test can change it between requests; null yields a
            // completed task with a null result.
            var location: Location? = null
        }
    }

    /**
     * Non-null lookup in the fragment's view: a missing id throws instead of returning null.
     */
    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!
    private fun Fragment.text(id: Int) = view<TextView>(id).text.toString()
    private fun MainFragment.tabs() = view<TabLayout>(R.id.tab)
    /**
     * Searches only rows currently laid out; returns null until the row is bound, which the tests
     * poll with waitFor.
     */
    private fun RecyclerView.row(name: String) = (0 until childCount).map { getChildAt(it) }.find { name in texts(it) }
    private fun MainActivity.nav() = findViewById<BottomNavigationView>(R.id.bottomSheet)!!

    /**
     * Runs both before and after each test, so the shared cart starts and ends empty.
     */
    @Before
    @After
    fun emptyCart() {
        LiveData.orderFoods.value = arrayListOf()
    }

    private fun openMain(): Pair<MainActivity, MainFragment> {
        // At these coordinates a single restaurant delivers, so the app skips the restaurant list
        // and opens the main screen.
        signIn(lat = 41.4689f, lon = 69.5822f)
        val activity = launch()
        val main = waitForScreen<MainFragment>(activity)
        // The tabs and the restaurant name come from separate loads, so both are awaited before
        // returning.
        waitFor { main.tabs().tabCount > 0 && main.text(R.id.tvName).isNotEmpty() }
        return activity to main
    }

    private fun MainActivity.newAddress() {
        // Posting the stored address to newAddress makes the main screen load again as if an
        // address had been chosen; the tests use it to rerun the restaurant load after changing
        // preferences.
        ViewModelProvider(this).get(AddressViewModel::class.java).newAddress.value = pref.adress
    }

    /** Header, stored pricing, one tab per category; a product opens its detail, the cart bar the cart, the toolbar the address. */
    @Test
    fun mainScreenShowsRestaurantAndOpensProductCartAndAddress() {
        val (activity, main) = openMain()
        // Header fields in order: name, description, time, mark and delivery price; expected
        // prices go through toMoneyFormat, so the test does not depend on the grouping space.
        assertEquals(
            listOf("Чайхана Навруз", "Национальная кухня, шашлыки и салаты", "30-40 мин", "5 (128)", "${5000.toMoneyFormat()} сум"),
            listOf(R.id.tvName, R.id.tvDescription, R.id.tvTime, R.id.tvMark, R.id.tvDeliverPrice).map { main.text(it) }
        )
        assertEquals("Бесплатная доставка при заказе от ${60000.toMoneyFormat()} сум", main.text(R.id.tv_description_stock))
        assertFalse(main.view<View>(R.id.tv_closed).isShown)
        // The loaded restaurant's name and free-delivery limit are also written to preferences.
        assertEquals("Чайхана Навруз", prefs().getString("name", ""))
        assertEquals(60000L, prefs().getLong("limit_price", 0))
        assertEquals(listOf("Шашлыки", "Национальная кухня", "Салаты"), (0 until 3).map { main.tabs().getTabAt(it)!!.text })

        val list = main.view<RecyclerView>(R.id.rv_category_products)
        // Rows bind only after the products load, so the row is awaited before the click.
        waitFor { list.row("Куриный шашлык") != null }
        list.row("Куриный шашлык")!!.performClick()
        waitForScreen<FoodDetailFragment>(activity)
        // Back pops the detail; the main screen must be on top again before the cart step.
        activity.onBackPressed()
        waitFor { shown(activity) is MainFragment }

        val cart = main.view<View>(R.id.vCart)
        // The cart bar stays hidden while the cart is empty and appears once items are added.
        assertFalse(cart.isShown)
        LiveData.addOrderFood(OrderFood(9601, "Кусковой шашлык", 2, 9500f))
        LiveData.addOrderFood(OrderFood(9603, "Куриный шашлык", 1, 8000f))
        // settle lets the bar observe the cart. Expected total is 2 × 9 500 + 1 × 8 000 = 27 000,
        // and the badge 2 counts cart entries, not the 3 portions.
        settle(100)
        assertEquals(listOf("2", "Корзина", "${27000.toMoneyFormat()}сум"), texts(cart))
        cart.performClick()
        waitForScreen<CartFragment>(activity)
        activity.onBackPressed()
        waitFor { shown(activity) is MainFragment }

        // The toolbar opens the map for changing the delivery address.
        main.view<View>(R.id.toolbar_main).performClick()
        waitForScreen<MapFragment>(activity)
    }

    /** Titles at 0, 4 and 8 of the flat list; a tab scrolls the list to its title, a dragged list selects its tab. */
    @Test
    fun tabsAndListInStep() {
        val (_, main) = openMain()
        val list = main.view<RecyclerView>(R.id.rv_category_products)
        val layout = list.layoutManager as LinearLayoutManager
        // View type 1 marks a category title; in the 11-item flat list the titles at 0, 4 and 8
        // leave three products under each of the first two categories and two under the last.
        assertEquals(listOf(0, 4, 8), (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemViewType(it) == 1 })
        assertEquals(11, list.adapter!!.itemCount)

        // Selecting a tab scrolls the list until that tab's title is the first visible item.
        main.tabs().getTabAt(1)!!.select()
        waitFor { layout.findFirstVisibleItemPosition() == 4 }
        main.tabs().getTabAt(0)!!.select()
        waitFor { layout.findFirstVisibleItemPosition() == 0 }

        // Moving the finger 600 px up scrolls into the second category and must select tab 1;
        // moving it 1200 px down returns to the top and to tab 0.
        drag(list, 600)
        assertEquals(1, main.tabs().selectedTabPosition)
        drag(list, -1200)
        assertEquals(0, layout.findFirstVisibleItemPosition())
        assertEquals(0, main.tabs().selectedTabPosition)
    }

    /** A product opens nothing, only the closed_meal message, when it is inactive or the restaurant is closed. */
    @Test
    fun inactiveProductOrClosedRestaurantOnlyShowsMessage() {
        val (activity, main) = openMain()
        // The message is read from resources, so the check follows the app's strings rather than a
        // copy.
        val message = activity.getString(R.string.closed_meal)
        val list = main.view<RecyclerView>(R.id.rv_category_products)
        waitFor { list.row("Молотый шашлык") != null }
        // This product is inactive: the click only shows the message and the main screen stays on
        // top.
        list.row("Молотый шашлык")!!.performClick()
        waitFor { message in texts(main.requireView()) }
        assertTrue(shown(activity) is MainFragment)

        // navigateMain(1) opens the main screen again, here with the restaurant closed, so even
        // Куриный шашлык, whose detail opened in the first test, only shows the message.
        activity.navigateMain(1)
        // Flushes pending fragment transactions before looking for the new main screen.
        activity.supportFragmentManager.executePendingTransactions()
        val closed = waitForScreen<MainFragment>(activity)
        val closedList = closed.view<RecyclerView>(R.id.rv_category_products)
        waitFor { closedList.row("Куриный шашлык") != null }
        closedList.row("Куриный шашлык")!!.performClick()
        waitFor { message in texts(closed.requireView()) }
        assertTrue(shown(activity) is MainFragment)
    }

    /**
     * A failed restaurant load shows the error view; retry hides it and reloads the products, one tab per category
     * still; 401/403 shows the dialog, clears the data and goes to the splash.
     */
    @Test
    fun errorRetryAndForbidden() {
        val (activity, main) = openMain()
        val error = main.view<View>(R.id.view_error)
        // An unknown manufacturer id followed by a new address makes the restaurant load fail,
        // showing the error view and the server's not-found message.
        prefs().edit().putLong("manufacturer_id", 999).commit()
        activity.newAddress()
        waitFor { error.isShown && "Ресторан не найден" in texts(activity.window.decorView) }

        prefs().edit().putLong("manufacturer_id", 416).commit()
        // Retry hides the error view synchronously; after the reload the tab count must still be
        // 3, so tabs are not added a second time.
        main.view<View>(R.id.btRetry).performClick()
        assertFalse(error.isShown)
        settle(500)
        assertEquals(3, main.tabs().tabCount)

        // A stale password makes the next load answer 401 or 403; the dialog appears and stored
        // data such as the phone is already cleared before it is confirmed.
        prefs().edit().putString("password", "stale").commit()
        activity.newAddress()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.password_change), shadowOf(dialog).message)
        assertFalse(prefs().contains("phone"))
        // Confirming the dialog leads to the splash screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreen<SplashFragment>(activity)
    }

    /** The device more than 200 m from the saved point shows the tooltip; nearer, none. */
    @Test
    @Config(shadows = [DeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun distanceTooltip() {
        // Fine location is granted so the app asks the shadowed client for the last location.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Same latitude as the saved point, longitude 0.0018° away, about 150 m at this latitude,
        // which stays within 200 m; the later point 0.0048° away is about 400 m.
        DeviceLocation.location = Location("").apply { latitude = 41.4689; longitude = 69.5840 }
        val (activity, _) = openMain()
        settle(200)
        // No popup window was shown for the near location.
        assertNull(shadowOf(app).latestPopupWindow)

        DeviceLocation.location = Location("").apply { latitude = 41.4689; longitude = 69.5870 }
        // Running the address flow again makes the app check the distance with the new location.
        activity.newAddress()
        waitFor { shadowOf(app).latestPopupWindow?.isShowing == true }
        // The popup's content view is a TextView holding the distance_tooltip string.
        assertEquals(activity.getString(R.string.distance_tooltip), (shadowOf(app).latestPopupWindow!!.contentView as TextView).text)
    }

    /** Bottom tabs: Profile shows the phone and address; Search filters by name and opens a detail; an order selects Orders. */
    @Test
    fun profileSearchAndOrdersTabs() {
        val (activity, _) = openMain()
        // In single-restaurant mode the Groups item is absent from the bottom menu.
        assertNull(activity.nav().menu.findItem(R.id.groups))
        // Setting selectedItemId runs the same selection listener as a tap.
        activity.nav().selectedItemId = R.id.profile
        val profile = waitForScreen<ProfileFragment>(activity)
        assertEquals(listOf("Телефон", "+998901234567", "Адрес доставки", "Узбекистан, Ташкент, улица Амира Темура, 15"), texts(profile.requireView()))

        activity.nav().selectedItemId = R.id.search
        val search = waitForScreen<SearchFragment>(activity)
        val results = search.view<RecyclerView>(R.id.rvSearch)
        // Search starts with all 8 products listed; typing шаш leaves 3 of them.
        waitFor { results.adapter!!.itemCount == 8 }
        search.view<EditText>(R.id.etSearch).setText("шаш")
        settle(100)
        assertEquals(3, results.adapter!!.itemCount)
        results.row("Куриный шашлык")!!.performClick()
        waitForScreen<FoodDetailFragment>(activity)
        activity.onBackPressed()
        waitFor { shown(activity) is SearchFragment }

        // Posting SUCCESS to PerfomClickVM, as after an order, switches the bottom bar to Orders
        // and opens the orders screen.
        ViewModelProvider(activity).get(PerfomClickVM::class.java).setState(State.SUCCESS)
        assertEquals(R.id.orders, activity.nav().selectedItemId)
        waitForScreen<MyOrdersFragment>(activity)
    }

    /** From the restaurant list (group mode): the plain delivery price, and Groups goes back to the list. */
    @Test
    fun groupModePlainPriceAndGroupsTab() {
        // Signed in at the default point, the app shows the restaurant list (group mode), and a
        // chosen restaurant opens the main screen from there.
        signIn()
        val activity = launch()
        val restaurants = waitForScreen<RestaurantFragment>(activity)
        val rows = restaurants.view<RecyclerView>(R.id.rv_restaurant)
        waitFor { rows.row("Кафе Самарканд") != null }
        rows.row("Кафе Самарканд")!!.performClick()
        val main = waitForScreen<MainFragment>(activity)
        waitFor { main.text(R.id.tvName) == "Кафе Самарканд" }
        // In group mode the plain delivery price is shown and the free-delivery line is hidden.
        assertEquals("${8000.toMoneyFormat()} сум", main.text(R.id.tvDeliverPrice))
        assertFalse(main.view<View>(R.id.tv_description_stock).isShown)

        // Groups exists in this mode and leads back to the restaurant list.
        activity.nav().selectedItemId = R.id.groups
        waitForScreen<RestaurantFragment>(activity)
    }

    /**
     * Simulates a finger drag of dy pixels along the view's centre line: for positive dy it starts
     * 10 px above the bottom edge and moves up, for negative dy 10 px below the top edge and moves
     * down, in 20 equal steps 10 ms apart, lifting at 300 ms; settle then lets the scroll and the
     * tab update finish.
     */
    private fun drag(view: View, dy: Int) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        var y = if (dy > 0) view.height - 10f else 10f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        repeat(20) {
            // Each step moves dy / 20 px: 600 gives 30 px up, -1200 gives 60 px down.
            y -= dy / 20f
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * it, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y, 0))
        settle(200)
    }

    @Test
    fun unreachableServerIsReportedForCategoriesAndRestaurantOnce() {
        // One failing API serves both calls; liveError is cleared between them so the second wait
        // needs a new value, and the two loads must make exactly two requests.
        val down = ScriptedApi(Single.error<Any>(ConnectException()))
        val vm = MainViewModel(down.api, Prefrence(prefs()))
        vm.categories()
        waitFor { vm.liveError.value == R.string.unknown_error_please_try_again }
        vm.liveError.value = null
        vm.getRestaurant()
        waitFor { vm.liveError.value == R.string.unknown_error_please_try_again }
        assertEquals(2, down.calls)
    }

}
