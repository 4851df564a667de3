package uz.bringo.app

import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.google.gson.JsonObject
import com.google.gson.Gson
import com.google.gson.JsonElement
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import okhttp3.Credentials
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStub
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.ui.MainActivity

/**
 * Joins the tests to the app as a user runs it: the backend stand-in on 127.0.0.1, the app's base addresses pointed
 * at it, and MainActivity started under Robolectric.
 */
object AppTestSupport {
    val backend: BackendStub by lazy {
        BackendStub.start().also {
            System.setProperty("bringo.api.address", it.baseUrl())
            System.setProperty("bringo.yandex.address", it.baseUrl())
        }
    }

    /** An address on 127.0.0.1 where nothing listens (a server that can't be reached). */
    fun closedAddress() = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"

    /** Runs [block] with the app's API base address pointed at [address] (a dead or wrong one, to make requests fail). */
    fun <T> withApiAt(address: String, block: () -> T): T {
        System.setProperty("bringo.api.address", address)
        try {
            return block()
        } finally {
            System.setProperty("bringo.api.address", backend.baseUrl())
        }
    }

    /** An ApiService whose calls, whatever the method, answer [replies] in turn (the last repeats); [calls] counts them. */
    class ScriptedApi(private vararg val replies: Single<*>) {
        var calls = 0
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
            replies[minOf(calls++, replies.size - 1)]
        } as ApiService
    }

    fun prefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * Registers [phone] on the stand-in through its API, as the sign-in screens do, and stores the signed-in user and
     * a delivery point (central Tashkent: three restaurants deliver there) in the app's preferences.
     */
    fun signIn(phone: String = "998901234567", lat: Float = 41.3145f, lon: Float = 69.2795f): String {
        val token = api("v1.0/register", """{"phone":"$phone","hash":"abs"}""").asJsonObject["token"].asString
        val code = api("v1.0/check/code", """{"phone":"$phone","code":${backend.lastCode(phone)},"token":"$token"}""")
        val user = api("v1.0/set/password", """{"token":"${code.asJsonObject["new_token"].asString}","password":"secret"}""")
            .asJsonObject
        prefs().edit().putString("phone", phone).putString("password", "secret").putLong("userId", user["user_id"].asLong)
            .putFloat("lat", lat).putFloat("lon", lon).putString("address", "Узбекистан, Ташкент, улица Амира Темура, 15")
            .commit()
        return phone
    }

    /** Calls the stand-in's API (GET, or POST with [body]), as the signed-in [phone] when given; returns the answer's data. */
    fun api(path: String, body: String? = null, phone: String? = null): JsonElement {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        if (phone != null) connection.setRequestProperty("Authorization", Credentials.basic(phone, "secret"))
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return Gson().fromJson(connection.inputStream.reader().readText(), JsonObject::class.java)["data"]
    }

    fun launch(): MainActivity {
        backend
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper, virtual time included, while requests reach the stand-in, until [done] holds. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Lets the app run for [ms] of virtual time while requests reach the stand-in. */
    fun settle(ms: Long) {
        repeat((ms / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The fragment on top of the activity's container, descending into the visible child tab. */
    fun shown(activity: MainActivity): Fragment? {
        var fragment = activity.supportFragmentManager.topOf() ?: return null
        while (true) fragment = fragment.childFragmentManager.topOf() ?: return fragment
    }

    private fun FragmentManager.topOf(): Fragment? = fragments.lastOrNull { it.isVisible && it.id == R.id.container }

    inline fun <reified T : Fragment> waitForScreen(activity: MainActivity): T {
        waitFor { shown(activity) is T }
        return shown(activity) as T
    }

    /** The texts of the shown text views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
