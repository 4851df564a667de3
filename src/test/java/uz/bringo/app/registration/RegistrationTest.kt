/*
 * Exercises sign-in through the phone screen and the SMS code screen, then checks what the sign-in
 * stores. The UI tests type into the fields, wait for fragments to change and read codes the
 * backend issued. Progress is judged by the latest dialog and messages by any text under the root
 * view. The code-screen test routes RxJava's computation scheduler to a TestScheduler so the
 * resend countdown moves only when the test advances it, and @After restores the default handlers.
 * The last test drives the two view models with scripted API answers to check how each failure
 * maps to a message and how many calls were made.
 */
package uz.bringo.app.registration

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import retrofit2.Response
import uz.bringo.app.AppTestSupport.ScriptedApi
import uz.bringo.app.AppTestSupport.backend
import uz.bringo.app.AppTestSupport.launch
import uz.bringo.app.AppTestSupport.prefs
import uz.bringo.app.AppTestSupport.shown
import uz.bringo.app.AppTestSupport.texts
import uz.bringo.app.AppTestSupport.waitFor
import uz.bringo.app.AppTestSupport.waitForScreen
import uz.bringo.app.R
import uz.bringo.app.data.model.BaseResponse
import uz.bringo.app.data.model.CheckCodeRespone
import uz.bringo.app.data.model.PasswordResponse
import uz.bringo.app.data.model.RegisterResponse
import uz.bringo.app.data.pref.Prefrence
import uz.bringo.app.presentation.registration.ConfirmCodeViewModel
import uz.bringo.app.presentation.registration.PhoneViewModel
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.map.MapFragment
import uz.bringo.app.ui.registration.ConfirmCodeFragment
import uz.bringo.app.ui.registration.PhoneFragment

/** Sign-in with phone number and SMS code (JOBS.md 3, 4). */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    /**
     * Virtual clock for the resend countdown, installed only by the test that needs it.
     */
    private val timer = TestScheduler()

    /**
     * Without this reset the scheduler handler would stay installed for later tests in the same
     * process.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /**
     * True while the most recent dialog, the progress one, is on screen; false when none was ever
     * created.
     */
    private fun progressShown() = ShadowDialog.getLatestDialog()?.isShowing == true

    /**
     * Waits until the text appears anywhere under the root view, where a snackbar is attached.
     */
    private fun View.snackbarShows(text: String) = waitFor { text in texts(rootView) }

    /** Types [digits] on the phone screen and presses Continue. */
    private fun continueWith(activity: MainActivity, digits: String): View {
        // The field applies its mask as text is set, so the digits are typed without formatting.
        val view = waitForScreen<PhoneFragment>(activity).requireView()
        view.requireViewById<EditText>(R.id.etPhone).setText(digits)
        view.requireViewById<View>(R.id.btContinue).performClick()
        return view
    }

    /**
     * Leads from the phone screen to the code screen for a number the backend accepts.
     */
    private fun codeScreen(activity: MainActivity, digits: String): View {
        continueWith(activity, digits)
        return waitForScreen<ConfirmCodeFragment>(activity).requireView()
    }

    @Test
    fun phoneNumberRegistersAndOpensCodeScreen() {
        val activity = launch()
        val phone = waitForScreen<PhoneFragment>(activity).requireView()
        val field = phone.requireViewById<EditText>(R.id.etPhone)
        field.setText("901112233")
        // Nine digits are formatted as two, three, two and two digits: "901112233" shows as "90
        // 111-22-33".
        assertEquals("90 111-22-33", field.text.toString())
        phone.requireViewById<View>(R.id.btContinue).performClick()
        // Progress appears at once on Continue and is gone once the code screen has opened.
        assertTrue(progressShown())
        val code = waitForScreen<ConfirmCodeFragment>(activity).requireView()
        assertTrue("+998901112233" in code.requireViewById<TextView>(R.id.tvPhone).text)
        assertTrue(backend.lastCode("998901112233") != null)
        assertFalse(progressShown())
    }

    @Test
    fun smsCodeSignsInAndOpensAddressScreen() {
        val activity = launch()
        val code = codeScreen(activity, "901112234")
        // Setting the full code submits it without pressing Confirm, so progress shows right after
        // the text is set.
        code.requireViewById<EditText>(R.id.etCode).setText(backend.lastCode("998901112234"))
        assertTrue(progressShown())
        waitForScreen<MapFragment>(activity)
        assertFalse(progressShown())
        assertEquals("998901112234", prefs().getString("phone", ""))
        // A successful sign-in stores the phone, a 20-character password and a positive user id.
        assertTrue(prefs().getString("password", "")!!.length == 20)
        assertTrue(prefs().getLong("userId", 0) > 0)
    }

    @Test
    fun phoneScreenMasksAndValidatesNumber() {
        val activity = launch()
        // Five digits are too few, so Continue only sets the field error and opens no progress
        // dialog.
        val view = continueWith(activity, "90123")
        val field = view.requireViewById<EditText>(R.id.etPhone)
        assertEquals("00 000-00-00", field.hint)
        assertEquals("90 123", field.text.toString())
        assertEquals("Введите действующий номер телефона", field.error)
        assertEquals(null, ShadowDialog.getLatestDialog())
        // Letters are dropped ("9a0 12" shows as "90 12"), and a tenth digit is cut off, so
        // "9012345678" shows as "90 123-45-67".
        for ((typed, shown) in listOf("9a0 12" to "90 12", "9012345678" to "90 123-45-67")) {
            field.setText(typed)
            assertEquals(shown, field.text.toString())
        }
        // The "8 (…)" form is kept as typed; the server refuses it and its message is shown.
        continueWith(activity, "8 (901) 234-56-78")
        // This form passes the local check, and the refusal comes from the server's message
        // instead.
        assertEquals(null, field.error)
        view.snackbarShows("Неверный номер телефона")
    }

    @Test
    fun codeScreenErrorsTimerResendAndSmsConsent() {
        // Installed before launch so the code screen's countdown runs on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        val activity = launch()
        val view = codeScreen(activity, "901112235")
        val field = view.requireViewById<EditText>(R.id.etCode)
        val first = backend.lastCode("998901112235")!!
        // Builds a wrong code with the same length: one more than the issued code, or 1000 when
        // the code is 9999, so a four-digit code stays four digits.
        field.setText(if (first == "9999") "1000" else (first.toInt() + 1).toString())
        view.snackbarShows("Неверный код")

        // Two digits are not submitted on their own, and Confirm refuses them with the short-code
        // message.
        field.setText("12")
        view.requireViewById<View>(R.id.btConfirm).performClick()
        view.snackbarShows(activity.getString(R.string.error_sms_code))

        val resend = view.requireViewById<View>(R.id.tvResendCode)
        // At 59 seconds the resend link is still disabled; two more seconds pass the end of the
        // countdown and enable it.
        timer.advanceTimeBy(59, TimeUnit.SECONDS)
        assertFalse(resend.isEnabled)
        timer.advanceTimeBy(2, TimeUnit.SECONDS)
        assertTrue(resend.isEnabled)
        // A resend disables the link again, clears the field and makes the backend issue a new
        // code.
        resend.performClick()
        waitFor { !resend.isEnabled }
        assertEquals("", field.text.toString())
        val second = backend.lastCode("998901112235")!!

        // The consent screen's result carries the SMS; its code fills the field and is submitted.
        val message = Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Ваш код: $second")
        (shown(activity) as ConfirmCodeFragment).onActivityResult(1001, Activity.RESULT_OK, message)
        // The code from the consent result fills the field and is submitted, which opens the map.
        assertEquals(second, field.text.toString())
        waitForScreen<MapFragment>(activity)
    }

    @Test
    fun viewModelsReportNetworkFailuresOnceAndMapErrors() {
        launch()
        // launch() runs first so the app and the preference store exist before the view models are
        // built.
        val pref = Prefrence(prefs())

        // An unreachable server is reported (progress off, the generic text), not asked again.
        val unreachable = ScriptedApi(Single.error<Any>(ConnectException()), Single.just(BaseResponse(true, RegisterResponse("t1"))))
        // A second, successful answer is scripted, but the call count stays 1, so the connection
        // error is not retried.
        val phone = PhoneViewModel(unreachable.api, pref)
        phone.sendPhoneNumber("998901112236")
        waitFor { phone.liveError.value == R.string.unknown_error_please_try_again }
        assertEquals(1, unreachable.calls)
        assertEquals(false, phone.liveProgress.value)

        // A host that cannot be resolved maps to the offline message instead of the generic one.
        val offline = ScriptedApi(Single.error<Any>(UnknownHostException()))
        val offlinePhone = PhoneViewModel(offline.api, pref)
        offlinePhone.sendPhoneNumber("998901112236")
        waitFor { offlinePhone.liveError.value == R.string.user_offline }
        assertEquals(1, offline.calls)

        // An HTTP 403 on the code check maps to the password-change message.
        val forbidden = ScriptedApi(Single.error<Any>(HttpException(Response.error<Any>(403, "".toResponseBody()))))
        val code = ConfirmCodeViewModel(forbidden.api, pref)
        code.checkSmsCode("1234", "998901112236")
        waitFor { code.liveError.value == R.string.password_change }

        // A plain IOException is also reported with the generic text, and the scripted success is
        // never used.
        val lost = ScriptedApi(Single.error<Any>(IOException()), Single.just(BaseResponse(true, CheckCodeRespone("t2"))))
        val retried = ConfirmCodeViewModel(lost.api, pref)
        retried.checkSmsCode("1234", "998901112236")
        waitFor { retried.liveError.value == R.string.unknown_error_please_try_again }
        assertEquals(1, lost.calls)

        // The code is right but the server refuses the password: its message, nothing stored, no sign-in.
        val refused = ScriptedApi(Single.just(BaseResponse(true, CheckCodeRespone("t3"))),
            Single.just(BaseResponse<PasswordResponse?>(false, null, "Сессия истекла, войдите заново")))
        // Clearing the password first lets the last assertion show that the refused answer stored
        // nothing.
        pref.password = ""
        val noPassword = ConfirmCodeViewModel(refused.api, pref)
        noPassword.checkSmsCode("1234", "998901112237")
        waitFor { noPassword.liveErrorMessage.value == "Сессия истекла, войдите заново" }
        // Two calls are made, first the code check and then the password request, and the refusal
        // leaves liveCodeConfirmSuccess unset.
        assertEquals(2, refused.calls)
        assertEquals(null, noPassword.liveCodeConfirmSuccess.value)
        assertEquals("", pref.password)
    }
}
