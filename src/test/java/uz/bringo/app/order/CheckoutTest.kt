/*
 * Robolectric tests of checkout. openCheckout opens the main screen through OrderScreens.openMain
 * with a phone, a cart and a restaurant, writes the last restaurant's pricing into preferences,
 * then goes from the cart bar to the cart and through its address row to the checkout form,
 * waiting for its confirm button. Tests fill the address fields and confirm, then check the total
 * in the title, field errors, stored office fields, the orders list, and the error view with
 * retry. The last test drives CheckOutViewModel directly with a failing scripted API to count
 * requests.
 */
package uz.bringo.app.order

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Single
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.bringo.app.AppTestSupport.ScriptedApi
import uz.bringo.app.AppTestSupport.prefs
import uz.bringo.app.AppTestSupport.settle
import uz.bringo.app.AppTestSupport.shown
import uz.bringo.app.AppTestSupport.waitFor
import uz.bringo.app.AppTestSupport.waitForScreen
import uz.bringo.app.R
import uz.bringo.app.data.model.MakeOrder
import uz.bringo.app.data.model.OrderFood
import uz.bringo.app.data.pref.Prefrence
import uz.bringo.app.live.data.LiveData
import uz.bringo.app.order.OrderScreens.find
import uz.bringo.app.order.OrderScreens.openMain
import uz.bringo.app.order.OrderScreens.row
import uz.bringo.app.order.OrderScreens.text
import uz.bringo.app.order.OrderScreens.textsOf
import uz.bringo.app.presentation.check_out.CheckOutViewModel
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.cart.CartFragment
import uz.bringo.app.ui.main.orders.MyOrdersFragment
import uz.bringo.app.ui.make_order.check_out.CheckoutFragment

/** Checkout and placing the order (JOBS 11) for a cart of Чайхана Навруз (416: 5 000 / 10 000 delivery, limit 60 000). */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    /** Opens checkout for [cart] of restaurant [restaurant] with that restaurant's pricing as the food detail copies it. */
    private fun openCheckout(phone: String, cart: List<OrderFood>, restaurant: Long = 416, forced: Boolean = true): Pair<MainActivity, View> {
        val activity = openMain(phone, cart, restaurant)
        // Pricing keys written as the food detail copies them: 10 000 original delivery, 5 000
        // price and discount, 60 000 limit; forced sets only force_price_enabled, while
        // last_force_price_enabled stays true.
        prefs().edit().putBoolean("force_price_enabled", forced).putString("last_name", "Чайхана Навруз").putInt("KEY_LAST_PRICE", 5000).putInt("last_original_price", 10000)
            .putBoolean("last_force_price_enabled", true).putLong("last_limit_price", 60000).putInt("last_delivery_discount", 5000).commit()
        // Opens the cart from the bar, then checkout from the cart's address row.
        activity.window.decorView.find<View>(R.id.vCart).performClick()
        waitForScreen<CartFragment>(activity).requireView().find<View>(R.id.tvAddress).performClick()
        val checkout = waitForScreen<CheckoutFragment>(activity).requireView()
        // Confirm is shown only once the form has finished loading (the retry test sees it hidden
        // while loading), so later steps wait for it.
        waitFor { checkout.find<View>(R.id.bt_confirm).isShown }
        return activity to checkout
    }

    private fun View.type(id: Int, value: String) = find<EditText>(id).setText(value)

    /**
     * The TextInputLayout's error as a string, or null when none is set.
     */
    private fun error(checkout: View, id: Int) = checkout.find<TextInputLayout>(id).error?.toString()

    @Test
    fun confirmingPlacesTheOrderEmptiesTheCartAndShowsItInOrders() {
        val (activity, checkout) = openCheckout("998905550911", listOf(OrderFood(9602, "Кусковой шашлык", 1, 45000f)))
        // 1 × 45 000 is under the 60 000 limit, so the expected total adds the full 10 000
        // delivery: 55 000.
        assertEquals("Итого: 55 000 сум", text(checkout, R.id.toolbar_title))
        val payments = checkout.find<RadioGroup>(R.id.rg_payments)
        // Three payment buttons, with cash preselected.
        assertEquals(listOf("Наличные" to true, "Payme" to false, "Click" to false),
            (0 until payments.childCount).map { (payments.getChildAt(it) as RadioButton).let { b -> b.text.toString() to b.isChecked } })
        // The address field is prefilled with the stored address.
        assertEquals("Узбекистан, Ташкент, улица Амира Темура, 15", checkout.find<EditText>(R.id.et_address).text.toString())
        checkout.type(R.id.et_home, "15")
        checkout.type(R.id.et_flat, "7")
        checkout.type(R.id.et_floor, "2")
        // With home, flat and floor filled the form is complete and confirm places the order.
        checkout.find<View>(R.id.bt_confirm).performClick()

        val orders = waitForScreen<MyOrdersFragment>(activity).requireView()
        // Success empties the cart and removes both checkout and cart from the fragment manager.
        assertTrue(LiveData.order.isEmpty())
        assertFalse(activity.supportFragmentManager.fragments.any { it is CheckoutFragment || it is CartFragment })
        val current = orders.find<RecyclerView>(R.id.rv)
        waitFor { row(current, "Чайхана Навруз") != null }
        // drop(1) skips the row's first text; the next three are restaurant, status and total.
        assertEquals(listOf("Чайхана Навруз", "Принят", "55 000 сум"), textsOf(row(current, "Чайхана Навруз")!!).drop(1).take(3))
    }

    @Test
    fun eachAddressTypeStopsAnIncompleteFormAndTheTitleCountsTheDiscountedDelivery() {
        // The cart's restaurant counts, not the one shown now (here without forced price).
        val (activity, checkout) = openCheckout("998905550912", listOf(OrderFood(9602, "Кусковой шашлык", 2, 45000f)), forced = false)
        // 2 × 45 000 = 90 000 reaches the 60 000 limit, so only the discounted 5 000 delivery is
        // added: 95 000.
        assertEquals("Итого: 95 000 сум", text(checkout, R.id.toolbar_title))

        checkout.type(R.id.et_home, "15")
        // In the flat layout only the empty flat field is flagged; the filled home field has no
        // error.
        checkout.find<View>(R.id.bt_confirm).performClick()
        assertEquals("Заполните поле", error(checkout, R.id.til_flat))
        assertEquals(null, error(checkout, R.id.til_home))

        // The house type swaps in its own fields, and an empty house address is flagged.
        checkout.find<View>(R.id.rb_house).performClick()
        assertTrue(checkout.find<View>(R.id.ll_house).isShown && !checkout.find<View>(R.id.ll_flat).isShown)
        checkout.type(R.id.et_h_address, "")
        checkout.find<View>(R.id.bt_confirm).performClick()
        assertEquals("Заполните поле", error(checkout, R.id.til_h_address))

        // The office type requires the office field; after the rejected confirm the checkout stays
        // shown and the cart keeps its item.
        checkout.find<View>(R.id.rb_office).performClick()
        checkout.find<View>(R.id.bt_confirm).performClick()
        assertEquals("Заполните поле", error(checkout, R.id.til_o_office))
        settle(500)
        assertTrue(shown(activity) is CheckoutFragment && LiveData.order.isNotEmpty())

        checkout.type(R.id.et_o_office, "Бизнес-центр, 4 этаж")
        checkout.type(R.id.et_o_unit, "Напротив парка")
        checkout.find<View>(R.id.bt_confirm).performClick()
        // A complete office order stores the office and the landmark in preferences.
        assertEquals("Бизнес-центр, 4 этаж", prefs().getString("office", ""))
        assertEquals("Напротив парка", prefs().getString("landMark", ""))
        waitForScreen<MyOrdersFragment>(activity)
    }

    @Test
    fun aRefusedOrderShowsTheErrorAndRetryReloadsThePayments() {
        // Ordering from restaurant 418 is refused: the error view shows the server's message and
        // the cart keeps its one item.
        val (activity, checkout) = openCheckout("998905550913", listOf(OrderFood(9801, "Лаваш с говядиной", 1, 21000f)), restaurant = 418)
        checkout.type(R.id.et_home, "15")
        checkout.type(R.id.et_flat, "7")
        checkout.type(R.id.et_floor, "2")
        checkout.find<View>(R.id.bt_confirm).performClick()
        waitFor { checkout.find<View>(R.id.v_error).isShown }
        waitFor { "Лаваш Центр временно не принимает заказы" in textsOf(activity.window.decorView) }
        assertEquals(1, LiveData.order.size)

        // Retry hides confirm while payments reload, then shows it again with one payment option
        // and the error view hidden.
        checkout.find<View>(R.id.btRetry).performClick()
        assertFalse(checkout.find<View>(R.id.bt_confirm).isShown)
        waitFor { checkout.find<View>(R.id.bt_confirm).isShown }
        assertEquals(1, checkout.find<RadioGroup>(R.id.rg_payments).childCount)
        assertFalse(checkout.find<View>(R.id.v_error).isShown)
    }

    /** A lost connection is reported; the order is not sent again by itself (the server may have taken it). */
    @Test
    fun unreachableServerIsReportedAndTheOrderNotResent() {
        // getPayments and makeOrder each fail once; liveError is cleared between them so the
        // second wait needs a new value, and two calls in total show the order was not resent.
        val down = ScriptedApi(Single.error<Any>(ConnectException()))
        val vm = CheckOutViewModel(down.api, Prefrence(prefs()))
        vm.getPayments()
        waitFor { vm.liveError.value == R.string.unknown_error_please_try_again }
        vm.liveError.value = null
        // Minimal order arguments; only the error and the call count are checked.
        vm.makeOrder(MakeOrder("Ташкент", 41.3f, 69.3f, emptyList(), 1, 0, null, null, null, null, null, null, 416, 0, " "))
        waitFor { vm.liveError.value == R.string.unknown_error_please_try_again }
        assertEquals(false, vm.liveProgress.value)
        assertEquals(2, down.calls)
    }
}
