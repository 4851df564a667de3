/*
 * Robolectric tests follow the splash screen at start. They check which screen it routes to from
 * the stored phone, the stored point and how many restaurants deliver there. They also check how
 * request errors appear: as a snackbar, a dialog or an error view with retry. Most tests launch
 * the activity against the stub backend, some under a base address that fails. One test calls
 * State.detectByException and findSuitableState directly and checks the text ids they give.
 */
package uz.bringo.app.splash

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import java.io.IOException
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import retrofit2.Response
import uz.bringo.app.AppTestSupport.backend
import uz.bringo.app.AppTestSupport.closedAddress
import uz.bringo.app.AppTestSupport.launch
import uz.bringo.app.AppTestSupport.prefs
import uz.bringo.app.AppTestSupport.settle
import uz.bringo.app.AppTestSupport.shown
import uz.bringo.app.AppTestSupport.signIn
import uz.bringo.app.AppTestSupport.texts
import uz.bringo.app.AppTestSupport.waitFor
import uz.bringo.app.AppTestSupport.waitForScreen
import uz.bringo.app.AppTestSupport.withApiAt
import uz.bringo.app.R
import uz.bringo.app.presentation.global.State
import uz.bringo.app.presentation.global.findSuitableState
import uz.bringo.app.ui.main.OldMainFragment
import uz.bringo.app.ui.map.MapFragment
import uz.bringo.app.ui.registration.PhoneFragment
import uz.bringo.app.ui.restaurants.RestaurantFragment
import uz.bringo.app.ui.splash.SplashFragment
import uz.bringo.app.widget.SingleLiveEvent

/** Start and splash routing (JOBS.md 1, 2). */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /** A signed-in user in central Tashkent, where three restaurants deliver, lands on the restaurant list. */
    @Test
    fun startOpensRestaurantListForSeveralRestaurants() {
        signIn()
        val activity = launch()
        assertTrue(shown(activity) is SplashFragment)
        waitForScreen<RestaurantFragment>(activity)
        // isGroup must be true for a point with several restaurants, while the Chirchik case below
        // expects KEY_IS_GROUP false.
        assertTrue(activity.pref.isGroup)
    }

    @Test
    fun splashRoutesByStoredPhonePointAndRestaurantCount() {
        var activity = launch()
        // After 1 900 ms have passed, the splash must still be shown; only later does it move to
        // the phone screen.
        settle(1_900)
        assertTrue(shown(activity) is SplashFragment)
        waitForScreen<PhoneFragment>(activity)

        // With only a phone stored and no point, the start leads to the map instead of the phone
        // screen.
        prefs().edit().putString("phone", "998900000000").commit()
        activity = launch()
        waitForScreen<MapFragment>(activity)

        // Chirchik: only one restaurant's radius covers it; the main screen waits out the 2 s minimum.
        signIn("998900000001", 41.4689f, 69.5822f)
        activity = launch()
        // The restaurant id is stored while the splash is still up, so the choice is made before
        // the minimum display time runs out.
        waitFor { prefs().getLong("manufacturer_id", 0) == 416L }
        assertTrue(shown(activity) is SplashFragment)
        // getBoolean defaults to true here, so reading false proves the value was written and is
        // not simply absent.
        assertFalse(prefs().getBoolean("KEY_IS_GROUP", true))
        // The main screen is found through the parent of the shown fragment, so OldMainFragment
        // hosts the fragment that shown returns.
        waitFor { shown(activity)?.parentFragment is OldMainFragment }
    }

    @Test
    fun splashErrorsShowSnackbarOrDialog() {
        // A wrong base address makes the group request a 404: a snackbar, and the splash stays.
        withApiAt(backend.baseUrl() + "missing/") {
            signIn("998900000002")
            var activity = launch()
            val unknown = activity.getString(R.string.unknown_error_please_try_again)
            // The 404 reaches the user only as the generic unknown-error text, in line with
            // UNKNOWN for any status other than 403 and 418 below.
            waitFor { unknown in texts(activity.window.decorView) }
            assertTrue(shown(activity) is SplashFragment)

            // A password the server no longer accepts (403): the dialog, stored data cleared, "ok" to the phone screen.
            prefs().edit().putString("password", "stale").commit()
            activity = launch()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Ошибка", shadowOf(dialog).title)
            assertEquals(activity.getString(R.string.password_change), shadowOf(dialog).message)
            // The stored phone is already cleared while the dialog is up, before OK is pressed.
            assertFalse(prefs().contains("phone"))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitForScreen<PhoneFragment>(activity)
        }
    }

    @Test
    fun errorsMapToStatesAndTexts() {
        // Builds a Retrofit HttpException carrying the given status code and an empty body.
        fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))
        // Only 403 and 418 get their own states. Another status, such as 500, or an I/O failure
        // other than UnknownHostException, becomes UNKNOWN.
        assertEquals(State.UNAUTHORIZED, State.detectByException(http(403)))
        assertEquals(State.INCORRECT_ACTIVATE_CODE, State.detectByException(http(418)))
        assertEquals(State.UNKNOWN, State.detectByException(http(500)))
        assertEquals(State.NONETWORK, State.detectByException(UnknownHostException()))
        assertEquals(State.UNKNOWN, State.detectByException(IOException()))

        // findSuitableState writes the text id for its state into each event, and the values are
        // read only after settle(50).
        val texts = listOf(State.UNAUTHORIZED, State.NONETWORK, State.UNKNOWN).map { state ->
            SingleLiveEvent<Int>().also { state.findSuitableState(it) }
        }
        settle(50)
        assertEquals(listOf(R.string.password_change, R.string.user_offline, R.string.unknown_error_please_try_again),
            texts.map { it.value })
    }

    @Test
    fun unreachableServerShowsTheErrorAndRetryAsksAgain() {
        signIn("998900000003")
        withApiAt(closedAddress()) {
            val activity = launch()
            val splash = waitForScreen<SplashFragment>(activity).requireView()
            val error = splash.requireViewById<View>(R.id.vError)
            // A failed connection must show both the error view and the generic unknown-error
            // text.
            waitFor { error.isShown && activity.getString(R.string.unknown_error_please_try_again) in texts(activity.window.decorView) }
            // Retry hides the error view at once; it comes back when the repeated request fails,
            // and the splash stays the shown screen throughout.
            splash.requireViewById<View>(R.id.btRetry).performClick()
            assertFalse(error.isShown)
            waitFor { error.isShown }
            assertTrue(shown(activity) is SplashFragment)
        }
    }

}
