package uz.bringo.app.order

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uz.bringo.app.AppTestSupport
import uz.bringo.app.AppTestSupport.api
import uz.bringo.app.data.model.OrderFood
import uz.bringo.app.live.data.LiveData
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.main_fragment.MainFragment

/** Shared steps of the ordering tests: a signed-in user at a point in Chirchik, which only Чайхана Навруз (416) serves. */
internal object OrderScreens {

    /** Signs [phone] in, with [cart] in the cart from restaurant [cartRestaurant], and waits for the main screen's restaurant. */
    fun openMain(phone: String, cart: List<OrderFood> = emptyList(), cartRestaurant: Long = 416): MainActivity {
        LiveData.orderFoods.value = ArrayList(cart)
        AppTestSupport.signIn(phone, lat = 41.4689f, lon = 69.5822f)
        AppTestSupport.prefs().edit().putLong("KEY_LAST_ORDER_MANUFACTURER_ID", cartRestaurant).commit()
        return AppTestSupport.launch().also {
            AppTestSupport.waitForScreen<MainFragment>(it)
            AppTestSupport.waitFor { AppTestSupport.prefs().getString("name", "") != "" }
        }
    }

    fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /** Shown texts with the money format's no-break spaces as plain ones. */
    fun textsOf(view: View) = AppTestSupport.texts(view).map(::plain)

    fun text(root: View, id: Int) = plain(root.find<TextView>(id).text)

    private fun plain(text: CharSequence) = text.toString().replace('\u00a0', ' ').replace('\u202f', ' ')

    /** The shown row of [list] that has [text]. */
    fun row(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in textsOf(it) }

    /** Places an order of Чайхана Навруз with [lines] (option id to count) for [phone]; returns its id. */
    fun placeOrder(phone: String, vararg lines: Pair<Long, Int>): Long = api("v1.0/make/order",
        """{"manufacturer_id":416,"payment_id":1,"pickup":0,"products":[${lines.joinToString { "{\"id\":${it.first},\"count\":${it.second}}" }}]}""",
        phone
    ).asJsonObject["order_id"].asLong

    fun deliver(orderId: Long) = api("stub/deliver?order_id=$orderId", "")
}
