/*
 * Drives the food detail screen and the cart through the running app, starting from restaurant
 * 416's category list, and checks the totals against its delivery prices and limit. Each UI test
 * opens the main screen through the shared steps, reaches a detail or cart screen, clicks views
 * and waits for the screen to settle. It then checks the shown texts, the cart list kept in
 * LiveData and the saved preferences. The cart tests depend on earlier steps filling
 * LiveData.order, and the last test calls the view model directly with an API that only fails.
 */
package uz.bringo.app.order

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.reactivex.Single
import java.net.ConnectException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import uz.bringo.app.AppTestSupport.ScriptedApi
import uz.bringo.app.AppTestSupport.prefs
import uz.bringo.app.AppTestSupport.settle
import uz.bringo.app.AppTestSupport.shown
import uz.bringo.app.AppTestSupport.waitFor
import uz.bringo.app.AppTestSupport.waitForScreen
import uz.bringo.app.R
import uz.bringo.app.data.model.OrderFood
import uz.bringo.app.data.model.ProductV2
import uz.bringo.app.data.pref.Prefrence
import uz.bringo.app.live.data.LiveData
import uz.bringo.app.order.OrderScreens.find
import uz.bringo.app.order.OrderScreens.openMain
import uz.bringo.app.order.OrderScreens.row
import uz.bringo.app.order.OrderScreens.text
import uz.bringo.app.order.OrderScreens.textsOf
import uz.bringo.app.presentation.food_detail.FoodDetailViewModel
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.cart.CartFragment
import uz.bringo.app.ui.food_detail.FoodDetailFragment
import uz.bringo.app.ui.main_fragment.MainFragment
import uz.bringo.app.ui.make_order.check_out.CheckoutFragment
import uz.bringo.app.ui.make_order.check_out.DeliveryInfo

/** Food detail and cart (JOBS 9, 10) at a point only Чайхана Навруз (416: 5 000 / 10 000 delivery, limit 60 000) serves. */
@RunWith(RobolectricTestRunner::class)
class FoodDetailCartTest {

    /**
     * Opens a product from the main screen's category list; the returned detail is ready only once
     * vBottom shows, because that bar stays hidden until the product has loaded (the failed-load
     * test checks this).
     */
    private fun openDetail(activity: MainActivity, name: String): FoodDetailFragment {
        val list = activity.window.decorView.find<RecyclerView>(R.id.rv_category_products)
        // The list fills asynchronously, so clicking before the row exists would throw on the null
        // row.
        waitFor { row(list, name) != null }
        row(list, name)!!.performClick()
        return waitForScreen<FoodDetailFragment>(activity).also { detail ->
            waitFor { detail.requireView().find<View>(R.id.vBottom).isShown }
        }
    }

    private fun options(detail: FoodDetailFragment): RecyclerView = detail.requireView().find(R.id.rvOptions)

    /**
     * One flag per option row that is laid out now; rows the RecyclerView has not bound are not in
     * the list.
     */
    private fun checked(detail: FoodDetailFragment) = options(detail).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).find<RadioButton>(R.id.rbOption).isChecked }
    }

    @Test
    fun foodDetailPutsTheChosenOptionAndCountInTheCart() {
        val activity = openMain("998905550901")
        val detail = openDetail(activity, "Кусковой шашлык")
        val view = detail.requireView()
        assertEquals("Кусковой шашлык", view.find<Toolbar>(R.id.toolbar).title)
        assertTrue(textsOf(view).containsAll(listOf("Состав", "Баранина, лук", "1 шампур", "5 шампуров", "45 000 сум")))
        // The first option starts checked, and the price shows that option's single portion.
        assertEquals(listOf(true, false), checked(detail))
        assertEquals("9 500сум", text(view, R.id.tvPrice))
        val image = view.find<ImageView>(R.id.ivFood)
        waitFor { image.drawable != null }
        assertEquals(R.drawable.no_item_photo, shadowOf(image.drawable).createdFromResId)

        // Choosing the second option (45 000) and pressing plus twice gives count 3, so 3 × 45 000
        // = 135 000.
        options(detail).getChildAt(1).performClick()
        settle(100)
        assertEquals(listOf(false, true), checked(detail))
        view.find<View>(R.id.ivPlus).performClick()
        view.find<View>(R.id.ivPlus).performClick()
        assertEquals("135 000сум", text(view, R.id.tvPrice))
        // Three presses of minus from 3 go to 2, then 1, and the third press is refused with the
        // minimum-count message, so the count stays 1.
        repeat(3) { view.find<View>(R.id.ivMinus).performClick() }
        settle(100)
        assertEquals("1", text(view, R.id.tvCounts))
        waitFor { "Минимальное количество еды - один" in textsOf(activity.window.decorView) }

        // Adding to the cart returns to the main screen and records both the restaurant's name and
        // its id 416 for later cart checks.
        view.find<View>(R.id.vBottom).performClick()
        waitFor { shown(activity) is MainFragment }
        assertEquals(listOf(OrderFood(9602, "Кусковой шашлык", 1, 45000f)), LiveData.order)
        assertEquals("Чайхана Навруз", prefs().getString("last_name", ""))
        assertEquals(416L, prefs().getLong("KEY_LAST_ORDER_MANUFACTURER_ID", 0))
    }

    @Test
    fun aCartOfAnotherRestaurantIsClearedOnlyWhenTheUserAgrees() {
        // The cart already holds a line from restaurant 417, so adding from 416 must ask before
        // replacing it.
        val samsa = OrderFood(9701, "Самса с мясом", 2, 6000f)
        val activity = openMain("998905550902", listOf(samsa), cartRestaurant = 417)
        val detail = openDetail(activity, "Куриный шашлык")

        detail.requireView().find<View>(R.id.vBottom).performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue("Хотите очистить текущий выбор блюд в корзине" in textsOf(ask.window!!.decorView))
        // Declining keeps the other restaurant's line untouched and leaves the user on the detail
        // screen.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle(500)
        assertEquals(listOf(samsa), LiveData.order)
        assertTrue(shown(activity) is FoodDetailFragment)

        detail.requireView().find<View>(R.id.vBottom).performClick()
        val again = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Agreeing replaces the whole cart with the new line at count 1 and returns to the main
        // screen.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shown(activity) is MainFragment }
        val chicken = OrderFood(9603, "Куриный шашлык", 1, 8000f)
        assertEquals(listOf(chicken), LiveData.order)

        // The same restaurant again: no question, the option's count grows.
        openDetail(activity, "Куриный шашлык").requireView().find<View>(R.id.vBottom).performClick()
        waitFor { shown(activity) is MainFragment }
        // Because the latest dialog is still the one answered above, no new question was shown.
        assertEquals(again, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf(OrderFood(9603, "Куриный шашлык", 2, 8000f)), LiveData.order)
    }

    @Test
    fun aFailedLoadShowsTheErrorViewAndRetryLoadsAgain() {
        val activity = openMain("998905550903")
        // A wrong stored password makes the product request fail, which shows vError and keeps
        // vBottom hidden.
        prefs().edit().putString("password", "wrong").commit()
        activity.navigateFoodDetail(ProductV2(1, "8622", "2422", null, "Оливье", 11000.0))
        val view = waitForScreen<FoodDetailFragment>(activity).requireView()
        waitFor { view.find<View>(R.id.vError).isShown }
        assertFalse(view.find<View>(R.id.vBottom).isShown)

        // Once the password is right again, Retry must reload on its own, without leaving the
        // screen.
        prefs().edit().putString("password", "secret").commit()
        view.find<View>(R.id.btRetry).performClick()
        waitFor { view.find<View>(R.id.vBottom).isShown }
        assertFalse(view.find<View>(R.id.vError).isShown)
        assertEquals("Оливье", view.find<Toolbar>(R.id.toolbar).title)
        // No description: neither it nor its label shows.
        assertFalse(view.find<View>(R.id.tvIngredient).isShown || view.find<View>(R.id.tvDescription).isShown)
    }

    /**
     * Resolves a colour resource to its int so it can be compared with a TextView's current text
     * colour.
     */
    private fun colour(id: Int) = ContextCompat.getColor(RuntimeEnvironment.getApplication(), id)

    /**
     * The four cart figures in the order order price, delivery price, sum, then the delivery hint
     * text.
     */
    private fun totals(cart: View) = listOf(R.id.tvOrderPrice, R.id.tvDeliverPrice, R.id.tvSumPrice, R.id.tv_delivery_stock).map { text(cart, it) }

    @Test
    fun theCartShowsItsLinesAndTotalsChangesCountsAndOpensCheckoutWithTheDeliveryChoice() {
        // Puts one portion of the second option (45 000) in the cart, then opens the cart from the
        // main screen.
        val activity = openMain("998905550904")
        openDetail(activity, "Кусковой шашлык").apply {
            options(this).getChildAt(1).performClick()
            requireView().find<View>(R.id.vBottom).performClick()
        }
        waitFor { shown(activity) is MainFragment }
        activity.window.decorView.find<View>(R.id.vCart).performClick()
        val cart = waitForScreen<CartFragment>(activity).requireView()
        settle(100)
        assertEquals("Чайхана Навруз", text(cart, R.id.tv_restaurant_name))
        val line = cart.find<RecyclerView>(R.id.rv).getChildAt(0)
        assertEquals(listOf("1x", "Кусковой шашлык", "45 000 сум"), textsOf(line))
        // 45 000 is below the 60 000 limit, so the full 10 000 delivery applies, 45 000 + 10 000 =
        // 55 000, and the hint in red invites ordering more.
        assertEquals(listOf("45 000 сум", "10 000 сум", "55 000 сум", "Закажите от 60 000 сум и получите скидку на доставку"), totals(cart))
        assertEquals(colour(R.color.colorRed), cart.find<TextView>(R.id.tv_delivery_stock).currentTextColor)

        // Tapping a line opens a dialog with its own plus and minus buttons; its changes must
        // reach the cart list too.
        line.performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.find<View>(R.id.ivPlus).performClick()
        settle(100)
        assertEquals(listOf("2x", "Кусковой шашлык", "90 000 сум", "2"), textsOf(sheet))
        assertEquals(listOf("2x", "Кусковой шашлык", "90 000 сум"), textsOf(cart.find<RecyclerView>(R.id.rv).getChildAt(0)))
        // At count 2 the order is 90 000, which reaches the limit, so delivery drops to 5 000 and
        // the total is 95 000; the hint then names the 5 000 discount in the primary colour while
        // the delivery price turns red.
        assertEquals(listOf("90 000 сум", "5 000 сум", "95 000 сум", "Ваша скидка на доставку: 5 000 сум"), totals(cart))
        assertEquals(colour(R.color.colorPrimary), cart.find<TextView>(R.id.tv_delivery_stock).currentTextColor)
        assertEquals(colour(R.color.colorRed), cart.find<TextView>(R.id.tvDeliverPrice).currentTextColor)

        // Tab 1 switches the delivery type; the address button must then ask for a day, then for a
        // time, before it opens checkout.
        cart.find<TabLayout>(R.id.tab_delivery_type).getTabAt(1)!!.select()
        settle(100)
        cart.find<View>(R.id.tvAddress).performClick()
        settle(100)
        waitFor { "Выберите день" in textsOf(activity.window.decorView) }
        cart.find<View>(R.id.rb_today).performClick()
        cart.find<View>(R.id.tvAddress).performClick()
        settle(100)
        waitFor { "Выберите время" in textsOf(activity.window.decorView) }
        cart.find<View>(R.id.rb_time_12).performClick()
        cart.find<View>(R.id.tvAddress).performClick()
        val checkout = waitForScreen<CheckoutFragment>(activity)
        // Today is formatted as year-month-day in Locale.US, which is how the test expects the
        // chosen day to reach checkout.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        assertEquals(DeliveryInfo(1, today, "12:00"), checkout.requireArguments().getParcelable<DeliveryInfo>("DEILVERY_INFO"))

        activity.onBackPressed()
        waitFor { shown(activity) is CartFragment }
        line.performClick()
        // From count 2, two minus presses reach 0 and remove the only line; an empty cart closes
        // and returns to the main screen.
        repeat(2) { sheet.find<View>(R.id.ivMinus).performClick() }
        waitFor { shown(activity) is MainFragment }
        assertEquals(emptyList<OrderFood>(), LiveData.order)
    }

    @Test
    fun withoutForcedPriceTheCartAddsTheOriginalDeliveryAndClearClosesIt() {
        // Three portions at 22 000 make 66 000, and the prefs set a discounted delivery of 5 000,
        // an original of 10 000 and a limit of 60 000.
        val activity = openMain("998905550905", listOf(OrderFood(9611, "Ош (плов)", 3, 22000f)))
        prefs().edit().putString("last_name", "Чайхана Навруз").putInt("KEY_LAST_PRICE", 5000)
            .putInt("last_original_price", 10000).putLong("last_limit_price", 60000).commit()
        activity.navigateCart()
        val cart = waitForScreen<CartFragment>(activity).requireView()
        settle(100)
        // With last_force_price_enabled unset, the cart charges the original 10 000 although 66
        // 000 is over the limit, giving 76 000, and it hides the hint.
        assertEquals(listOf("66 000 сум", "10 000 сум", "76 000 сум"), totals(cart).take(3))
        assertFalse(cart.find<View>(R.id.tv_delivery_stock).isShown)

        prefs().edit().putBoolean("last_force_price_enabled", true).putInt("last_delivery_discount", 5000).commit()
        // Setting the LiveData value directly must make the open cart recompute, now at 2 × 30 000
        // = 60 000.
        LiveData.orderFoods.value = arrayListOf(OrderFood(9611, "Ош (плов)", 2, 30000f))
        settle(100)
        // Exactly the limit: the discounted delivery, and the stock text tells of the discount.
        assertEquals(listOf("60 000 сум", "5 000 сум", "65 000 сум", "Ваша скидка на доставку: 5 000 сум"), totals(cart))

        cart.find<View>(R.id.tvAddress).performClick()
        // On the default delivery tab no day or time is asked, so checkout gets type 0 with blank
        // day and time.
        assertEquals(DeliveryInfo(0, "", ""), waitForScreen<CheckoutFragment>(activity).requireArguments().getParcelable<DeliveryInfo>("DEILVERY_INFO"))
        activity.onBackPressed()
        waitFor { shown(activity) is CartFragment }
        // Clear empties the cart and leaves the cart screen for the main one.
        cart.find<View>(R.id.tvClear).performClick()
        waitFor { shown(activity) is MainFragment }
        assertEquals(emptyList<OrderFood>(), LiveData.order)
    }

    @Test
    fun unreachableServerIsReportedOnce() {
        // Every request made through this API fails with a connection error.
        val down = ScriptedApi(Single.error<Any>(ConnectException()))
        val vm = FoodDetailViewModel(down.api, Prefrence(prefs()))
        // The view model must publish the generic error text, switch progress off and make exactly
        // one call, so the connection error is not retried.
        vm.getProduct(9602)
        waitFor { vm.liveError.value == R.string.unknown_error_please_try_again }
        assertEquals(false, vm.liveProgress.value)
        assertEquals(1, down.calls)
    }

}
