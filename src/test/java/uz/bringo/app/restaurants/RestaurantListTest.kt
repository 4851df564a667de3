/*
 * Robolectric tests drive the restaurant list the way a user would: sign in, launch the activity
 * and wait for RestaurantFragment. They then read its rows and toolbar title through the private
 * view helpers and tap rows, the toolbar or retry. Results are checked in the stored preferences
 * (manufacturer_id, phone) and in which fragment is shown or fills the container. Checks on loaded
 * data sit inside waitFor, while values that must change during a click are asserted right after
 * it. The last test skips the screen and builds RestaurantViewModel on a scripted failing API, so
 * it can count the requests.
 */
package uz.bringo.app.restaurants

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uz.bringo.app.AppTestSupport.ScriptedApi
import uz.bringo.app.AppTestSupport.backend
import uz.bringo.app.AppTestSupport.launch
import uz.bringo.app.AppTestSupport.prefs
import uz.bringo.app.AppTestSupport.shown
import uz.bringo.app.AppTestSupport.signIn
import uz.bringo.app.AppTestSupport.texts
import uz.bringo.app.AppTestSupport.waitFor
import uz.bringo.app.AppTestSupport.waitForScreen
import uz.bringo.app.AppTestSupport.withApiAt
import uz.bringo.app.R
import uz.bringo.app.data.pref.Prefrence
import uz.bringo.app.extensions.toMoneyFormat
import uz.bringo.app.presentation.restaurant.RestaurantViewModel
import uz.bringo.app.ui.main.OldMainFragment
import uz.bringo.app.ui.map.MapFragment
import uz.bringo.app.ui.restaurants.RestaurantFragment
import uz.bringo.app.ui.splash.SplashFragment

/** Restaurant list (JOBS.md 6). */
@RunWith(RobolectricTestRunner::class)
class RestaurantListTest {
    /**
     * requireViewById throws instead of returning null for an unknown id, so a missing view fails
     * the test at the lookup and not somewhere later.
     */
    private fun <T : View> Fragment.view(id: Int): T = requireView().requireViewById(id)
    private fun Fragment.rows(): RecyclerView = view(R.id.rv_restaurant)
    private fun Fragment.title() = view<TextView>(R.id.toolbar_restaurant_title).text.toString()

    /** Three restaurants deliver to central Tashkent: listed by delivery price; the closed one does not open. */
    @Test
    fun listByPriceOpensAnOpenRestaurant() {
        signIn()
        val activity = launch()
        val list = waitForScreen<RestaurantFragment>(activity)
        // The rows are read only once exactly three children are laid out, since an earlier read
        // could see an empty or partly filled RecyclerView.
        waitFor { list.rows().childCount == 3 }
        assertEquals("Адрес:  улица Амира Темура, 15", list.title())
        // texts gives each row's strings in order. Index 0 is the name; for the first row the rest
        // are the delivery time and the price, with 5000 formatted by toMoneyFormat to match the
        // screen.
        val rows = (0 until 3).map { texts(list.rows().getChildAt(it)) }
        assertEquals(listOf("Чайхана Навруз", "Лаваш Центр", "Кафе Самарканд"), rows.map { it[0] })
        // drop(1) must leave exactly two strings, so the open first row carries no closed notice.
        assertEquals(listOf("30-40 мин", "Доставка: ${5000.toMoneyFormat()} сум"), rows[0].drop(1))
        assertEquals("Лаваш Центр временно не принимает заказы", rows[1].last())

        list.rows().getChildAt(1).performClick()
        // After the tap on the closed row, its message must appear in the window twice: the row's
        // own copy plus one more.
        waitFor { texts(activity.window.decorView).count { it == "Лаваш Центр временно не принимает заказы" } == 2 }
        // No restaurant id is stored, and the list stays the shown screen.
        assertFalse(prefs().contains("manufacturer_id"))
        assertTrue(shown(activity) is RestaurantFragment)

        list.rows().getChildAt(2).performClick()
        // This is read without waitFor, so the id must be stored during the click itself; only the
        // switch to OldMainFragment is waited for.
        assertEquals(417L, prefs().getLong("manufacturer_id", 0))
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is OldMainFragment }
    }

    /** The toolbar opens the address screen (fromCart true); the new address retitles and reloads the list. */
    @Test
    fun newAddressRetitlesAndReloads() {
        signIn()
        val activity = launch()
        val list = waitForScreen<RestaurantFragment>(activity)
        waitFor { list.rows().childCount == 3 }
        list.view<View>(R.id.toolbar).performClick()
        val map = waitForScreen<MapFragment>(activity)
        map.view<TextView>(R.id.etAddress).text = "Чирчик"
        map.view<View>(R.id.btSearch).performClick()
        // Confirm is tapped only after the search has put a non-empty address into tvAddress.
        waitFor { map.view<TextView>(R.id.tvAddress).text.isNotEmpty() }
        map.view<View>(R.id.btConfirm).performClick()
        // This is checked right after confirm with no wait, so confirming must retitle the list
        // during the click.
        assertEquals("Адрес:  Чирчик, улица Ташкентская, 5", list.title())
        // Only one restaurant delivers to Chirchik: the reloaded list opens it directly.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is OldMainFragment }
        // SplashTest expects the same id, 416, for the Chirchik point.
        assertEquals(416L, prefs().getLong("manufacturer_id", 0))
        // No fragment tagged "map" may remain once the list has reloaded.
        assertNull(activity.supportFragmentManager.findFragmentByTag("map"))
    }

    /** An error shows the label and retry, retry loads again; 403 shows the dialog, clears the data, ok goes to splash. */
    @Test
    fun errorRetryAndForbidden() {
        // Under the missing/ prefix, no request path matches a route of the stub server, so
        // authorized calls get 404 and the list shows its error state.
        withApiAt(backend.baseUrl() + "missing/") {
            signIn()
            val activity = launch()
            activity.navigateGroups()
            val list = waitForScreen<RestaurantFragment>(activity)
            val error = list.view<View>(R.id.tv_label_error)
            val retry = list.view<View>(R.id.tv_retry)
            waitFor { error.isShown && retry.isShown }
            // While the error label and retry are shown, the RecyclerView stays hidden.
            assertFalse(list.rows().isShown)

            // The stub server's authorize check fails first for this password, so the retried
            // request gets 403 instead of 404.
            prefs().edit().putString("password", "stale").commit()
            retry.performClick()
            // Checked straight after the tap, before any answer: the shimmer shows and the error
            // label is already hidden.
            assertTrue(list.view<View>(R.id.shimmer_view).isShown)
            assertFalse(error.isShown)
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Ошибка", shadowOf(dialog).title)
            assertEquals(activity.getString(R.string.password_change), shadowOf(dialog).message)
            // The phone is already removed while the dialog is up, before OK is pressed.
            assertFalse(prefs().contains("phone"))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Here OK ends on the splash, while SplashTest waits for the phone screen after the
            // same dialog.
            waitForScreen<SplashFragment>(activity)
        }
    }

    @Test
    fun unreachableServerIsReportedOnce() {
        // The scripted API answers with a Single that fails with ConnectException, and down.calls
        // counts the requests.
        val down = ScriptedApi(Single.error<Any>(ConnectException()))
        val vm = RestaurantViewModel(down.api, Prefrence(prefs()))
        vm.getRestaurants()
        // A connection failure ends as the generic unknown-error text, with progress set back to
        // false.
        waitFor { vm.liveError.value == R.string.unknown_error_please_try_again }
        assertEquals(false, vm.liveProgress.value)
        // Exactly one call is expected, so the view model does not retry after the failure.
        assertEquals(1, down.calls)
    }

}
