/*
 * Tests the Orders tab, an order's detail screen and the comment screen against orders placed
 * through the API helpers. A signed-in user places orders, some are marked delivered, and the test
 * then opens the tab. Each check selects a page through its TabLayout and reads the child
 * fragment's view. Order codes come back from the order-by-id request and are prefixed with "№" to
 * match the toolbar and rows. The last test checks that both order view models report a connection
 * failure without retrying.
 */
package uz.bringo.app.order

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Single
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.bringo.app.AppTestSupport.ScriptedApi
import uz.bringo.app.AppTestSupport.prefs
import uz.bringo.app.AppTestSupport.settle
import uz.bringo.app.AppTestSupport.shown
import uz.bringo.app.AppTestSupport.waitFor
import uz.bringo.app.AppTestSupport.waitForScreen
import uz.bringo.app.R
import uz.bringo.app.AppTestSupport.api
import uz.bringo.app.data.pref.Prefrence
import uz.bringo.app.order.OrderScreens.deliver
import uz.bringo.app.order.OrderScreens.find
import uz.bringo.app.order.OrderScreens.openMain
import uz.bringo.app.order.OrderScreens.placeOrder
import uz.bringo.app.order.OrderScreens.row
import uz.bringo.app.order.OrderScreens.text
import uz.bringo.app.order.OrderScreens.textsOf
import uz.bringo.app.presentation.order_history.OrderViewModel
import uz.bringo.app.presentation.order_history_detail.OrderHistoryDetailViewModel
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.comment.CommentFragment
import uz.bringo.app.ui.main.orders.MyOrdersFragment
import uz.bringo.app.ui.main.orders.OrderHistoryDetailFragment
import uz.bringo.app.ui.main.orders.current.MyOrderCurrentFragment
import uz.bringo.app.ui.main.orders.previous.MyOrderPreviousFragment
import uz.bringo.app.ui.main_fragment.MainFragment

/** The Orders tab, an order's detail and the comment screen (JOBS 12, 13) over orders kept by the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    /**
     * Opens the Orders tab through the bottom navigation item and waits until it is the shown
     * fragment.
     */
    private fun openOrders(activity: MainActivity): MyOrdersFragment {
        activity.window.decorView.find<View>(R.id.orders).performClick()
        return waitForScreen(activity)
    }

    /**
     * Selects page [index] and returns the view of the first child fragment of type T; the settle
     * gives the pager time to attach that page.
     */
    private inline fun <reified T : Fragment> MyOrdersFragment.page(index: Int): View {
        requireView().find<TabLayout>(R.id.tab_orders).getTabAt(index)!!.select()
        settle(100)
        return childFragmentManager.fragments.first { it is T }.requireView()
    }

    /**
     * The shown code is the server's order_code with "№" in front, fetched for the given user.
     */
    private fun code(orderId: Long, phone: String) = "№" + api("v2.0/get/order_by_id?order_id=$orderId", phone = phone).asJsonObject["order_code"].asInt

    @Test
    fun theOrdersTabListsCurrentAndPreviousOrders() {
        val phone = "998905550921"
        val activity = openMain(phone)
        val orders = openOrders(activity)
        val current = orders.page<MyOrderCurrentFragment>(0)
        // With no orders yet, the current page shows its empty text instead of a list.
        waitFor { current.find<View>(R.id.tv_no_current_orders).isShown }
        assertEquals("Нет текущих заказов", text(current, R.id.tv_no_current_orders))

        val id = placeOrder(phone, 9611L to 1)
        // The refresh listener is private, so it is read by reflection and onRefresh is called on
        // it directly, which reloads the list as a pull gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(current.find(R.id.swipe_layout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val list = current.find<RecyclerView>(R.id.rv)
        waitFor { row(list, "Чайхана Навруз") != null }
        assertFalse(current.find<View>(R.id.tv_no_current_orders).isShown)
        val order = row(list, "Чайхана Навруз")!!
        // One plov at 22 000 is below the 60 000 limit, so the full 10 000 delivery gives 32 000;
        // a new order shows as accepted, with a help button.
        assertEquals(listOf(code(id, phone), "Чайхана Навруз", "Принят", "32 000 сум", "Помощь"), textsOf(order))

        order.find<View>(R.id.btn_help).performClick()
        // The help button starts a view intent on a link, checked here only by its prefix.
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertTrue(help.dataString!!.startsWith("https://t.me/"))

        val previous = orders.page<MyOrderPreviousFragment>(1)
        waitFor { previous.find<View>(R.id.tv_no_orders).isShown }
        assertEquals("Нет прошлых заказов", text(previous, R.id.tv_no_orders))

        // The page has to be switched back before the row kept from the current page can be
        // clicked.
        orders.page<MyOrderCurrentFragment>(0)
        order.performClick()
        val detail = waitForScreen<OrderHistoryDetailFragment>(activity).requireView()
        assertEquals(code(id, phone), text(detail, R.id.toolbar_title))
    }

    @Test
    fun aPreviousOrdersDetailShowsItsLinesAndTakesOneComment() {
        val phone = "998905550922"
        val activity = openMain(phone)
        // The order holds 1 × 22 000 and 2 × 45 000; marking it delivered moves it to the previous
        // page.
        val id = placeOrder(phone, 9611L to 1, 9602L to 2)
        deliver(id)
        val orders = openOrders(activity)
        val list = orders.page<MyOrderPreviousFragment>(1).find<RecyclerView>(R.id.rv)
        waitFor { row(list, "Доставлен") != null }
        row(list, "Доставлен")!!.performClick()

        var detail = waitForScreen<OrderHistoryDetailFragment>(activity).requireView()
        val lines = detail.find<RecyclerView>(R.id.rv_order_history)
        waitFor { lines.childCount == 2 }
        assertEquals(listOf("1x", "Ош (плов) (Порция)", "22 000 сум"), textsOf(lines.getChildAt(0)))
        assertEquals(listOf("2x", "Кусковой шашлык (5 шампуров)", "90 000 сум"), textsOf(lines.getChildAt(1)))
        // 22 000 + 90 000 = 112 000, which is over the 60 000 limit, so delivery is 5 000 and the
        // total 117 000.
        assertEquals(listOf("112 000 сум", "5 000 сум", "117 000 сум", code(id, phone)),
            listOf(R.id.tv_order_price, R.id.tv_delivery_price, R.id.tv_total_price, R.id.toolbar_title).map { text(detail, it) })

        assertTrue(detail.find<View>(R.id.til_comment).isShown)
        // Sending an empty comment only sets the field error; no request is made and the field
        // stays.
        detail.find<View>(R.id.btn_send_comment).performClick()
        assertEquals("Заполните поле", detail.find<TextInputLayout>(R.id.til_comment).error)
        detail.find<EditText>(R.id.et_comment).setText("Очень вкусно")
        detail.find<View>(R.id.btn_send_comment).performClick()
        // A sent comment hides the field and its button, and the server marks the order as
        // commented.
        waitFor { !detail.find<View>(R.id.til_comment).isShown }
        assertFalse(detail.find<View>(R.id.btn_send_comment).isShown)
        assertEquals(1, api("v2.0/get/order_by_id?order_id=$id", phone = phone).asJsonObject["commented"].asInt)

        detail.find<View>(R.id.iv_close).performClick()
        waitFor { shown(activity) is MyOrdersFragment }
        // When the commented order is opened again, the comment box stays hidden.
        row(list, "Доставлен")!!.performClick()
        detail = waitForScreen<OrderHistoryDetailFragment>(activity).requireView()
        waitFor { detail.find<RecyclerView>(R.id.rv_order_history).childCount == 2 }
        assertFalse(detail.find<View>(R.id.til_comment).isShown)
    }

    @Test
    fun theCommentScreenSendsACommentOnTheOrder() {
        val phone = "998905550923"
        val activity = openMain(phone)
        val id = placeOrder(phone, 9613L to 1)
        deliver(id)
        activity.navigateComment(id)
        val comment = waitForScreen<CommentFragment>(activity).requireView()
        // As in the detail screen, an empty text is refused with the field error.
        comment.find<View>(R.id.btn_send).performClick()
        assertEquals("Заполните поле", comment.find<TextInputLayout>(R.id.til_text).error)

        comment.find<EditText>(R.id.et_text).setText("Быстрая доставка")
        comment.find<View>(R.id.btn_send).performClick()
        // A sent comment leaves the comment screen for the main one.
        waitFor { shown(activity) is MainFragment }
        assertEquals(1, api("v2.0/get/order_by_id?order_id=$id", phone = phone).asJsonObject["commented"].asInt)
    }

    @Test
    fun unreachableServerIsReportedOnceForOrdersAndDetail() {
        // Both view models share one failing API, so the call count covers both.
        val down = ScriptedApi(Single.error<Any>(ConnectException()))
        val orders = OrderViewModel(down.api, Prefrence(prefs()))
        orders.getCurrentHistory("new")
        waitFor { orders.liveError.value == R.string.unknown_error_please_try_again }
        assertEquals(false, orders.liveProgress.value)
        val detail = OrderHistoryDetailViewModel(down.api)
        detail.getOrderOptions(1)
        waitFor { detail.liveError.value == R.string.unknown_error_please_try_again }
        // One call for the list and one for the detail shows that neither retried after the
        // connection error.
        assertEquals(2, down.calls)
    }

}
