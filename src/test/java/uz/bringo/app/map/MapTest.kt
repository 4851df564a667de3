/*
 * Tests the delivery-address map in the start flow. A user signed in without a saved point lands
 * on MapFragment, types a query or a "lon,lat" point, searches and confirms. The tests check what
 * confirmation stores in preferences and which screen follows: the restaurant list in one case,
 * and the main screen directly when a single restaurant delivers to the point.
 */
package uz.bringo.app.map

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.bringo.app.AppTestSupport.launch
import uz.bringo.app.AppTestSupport.prefs
import uz.bringo.app.AppTestSupport.shown
import uz.bringo.app.AppTestSupport.signIn
import uz.bringo.app.AppTestSupport.texts
import uz.bringo.app.AppTestSupport.waitFor
import uz.bringo.app.AppTestSupport.waitForScreen
import uz.bringo.app.R
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.main.OldMainFragment
import uz.bringo.app.ui.map.MapFragment
import uz.bringo.app.ui.restaurants.RestaurantFragment

/** Delivery address (JOBS.md 5), opened from the start flow (fromCart false). */
@RunWith(RobolectricTestRunner::class)
class MapTest {
    private lateinit var activity: MainActivity
    private lateinit var map: MapFragment
    /**
     * Read on every access, so it shows the geocoder result once that arrives.
     */
    private val address get() = map.requireView().requireViewById<TextView>(R.id.tvAddress).text.toString()

    private fun startWithoutPoint() {
        // With coordinates of -1 and no stored address the app has no saved point, so launch opens
        // the map.
        signIn(lat = -1f, lon = -1f)
        prefs().edit().remove("address").commit()
        activity = launch()
        // waitForScreen takes MapFragment from the field's type.
        map = waitForScreen(activity)
    }

    private fun search(text: String) {
        map.requireView().requireViewById<TextView>(R.id.etAddress).text = text
        map.requireView().requireViewById<TextView>(R.id.btSearch).performClick()
    }

    private fun confirm() = map.requireView().requireViewById<TextView>(R.id.btConfirm).performClick()

    /** A point ("lon,lat") gets its address from the geocoder; confirming stores it and goes on to the list. */
    @Test
    fun confirmedPointIsStoredAndStartFlowGoesOn() {
        startWithoutPoint()
        // Longitude comes first: 69.2546 must end up in lon and 41.3169 in lat.
        search("69.2546,41.3169")
        waitFor { address == "Узбекистан, Ташкент, улица Навои, 30" }
        confirm()
        assertEquals("Узбекистан, Ташкент, улица Навои, 30", prefs().getString("address", null))
        assertEquals(41.3169f, prefs().getFloat("lat", 0f))
        assertEquals(69.2546f, prefs().getFloat("lon", 0f))
        waitForScreen<RestaurantFragment>(activity)
    }

    @Test
    fun unresolvedAddressStoresNothingAndSingleRestaurantOpensMain() {
        startWithoutPoint()
        search("Луна")
        // An unresolved query shows the message; confirm then stores nothing, lat keeps the -1 set
        // at sign-in and the map stays on top.
        waitFor { "Адрес не найден" in texts(activity.window.decorView) }
        confirm()
        assertFalse(prefs().contains("address"))
        assertEquals(-1f, prefs().getFloat("lat", 0f))
        assertTrue(shown(activity) is MapFragment)

        // Chirchik: one restaurant delivers there, so it opens directly with group mode off.
        search("Чирчик")
        waitFor { address.startsWith("Узбекистан, Ташкентская область, Чирчик") }
        confirm()
        // The container is checked directly because the single-restaurant route ends on
        // OldMainFragment.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is OldMainFragment }
        assertEquals(416L, prefs().getLong("manufacturer_id", 0))
        // The lookup default is true, so false proves the value was written.
        assertFalse(prefs().getBoolean("KEY_IS_GROUP", true))
    }
}
