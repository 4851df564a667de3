package uz.bringo.app.cart

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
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
import uz.bringo.app.live.data.LiveData
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.food_detail.FoodDetailFragment
import uz.bringo.app.ui.main_fragment.MainFragment

/** Food detail and cart (JOBS 9, 10) at a point only Чайхана Навруз (416: 5 000 / 10 000 delivery, limit 60 000) serves. */
@RunWith(RobolectricTestRunner::class)
class FoodDetailCartTest {

    private fun openMain(phone: String, cart: List<OrderFood> = emptyList(), cartRestaurant: Long = 416): MainActivity {
        LiveData.orderFoods.value = ArrayList(cart)
        signIn(phone, lat = 41.4689f, lon = 69.5822f)
        prefs().edit().putLong("KEY_LAST_ORDER_MANUFACTURER_ID", cartRestaurant).commit()
        return launch().also { waitForScreen<MainFragment>(it) }
    }

    private fun openDetail(activity: MainActivity, name: String): FoodDetailFragment {
        val list = activity.window.decorView.find<RecyclerView>(R.id.rv_category_products)
        waitFor { row(list, name) != null }
        row(list, name)!!.performClick()
        return waitForScreen<FoodDetailFragment>(activity).also { detail ->
            waitFor { detail.requireView().find<View>(R.id.vBottom).isShown }
        }
    }

    private fun row(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }

    private fun options(detail: FoodDetailFragment): RecyclerView = detail.requireView().find(R.id.rvOptions)

    private fun checked(detail: FoodDetailFragment) = options(detail).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).find<RadioButton>(R.id.rbOption).isChecked }
    }

    private fun text(root: View, id: Int) = root.find<TextView>(id).text.toString()

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    @Test
    fun foodDetailPutsTheChosenOptionAndCountInTheCart() {
        val activity = openMain("998905550901")
        val detail = openDetail(activity, "Кусковой шашлык")
        val view = detail.requireView()
        assertEquals("Кусковой шашлык", view.find<Toolbar>(R.id.toolbar).title)
        println("T5 " + texts(view))
        assertTrue(texts(view).containsAll(listOf("Состав", "Баранина, лук", "1 шампур", "5 шампуров", "45 000 сум")))
        assertEquals(listOf(true, false), checked(detail))
        assertEquals("9 500сум", text(view, R.id.tvPrice))

        options(detail).getChildAt(1).performClick()
        settle(100)
        assertEquals(listOf(false, true), checked(detail))
        view.find<View>(R.id.ivPlus).performClick()
        view.find<View>(R.id.ivPlus).performClick()
        assertEquals("135 000сум", text(view, R.id.tvPrice))
        repeat(3) { view.find<View>(R.id.ivMinus).performClick() }
        settle(100)
        assertEquals("1", text(view, R.id.tvCounts))
        assertTrue("Минимальное количество еды - один" in texts(activity.window.decorView))

        view.find<View>(R.id.vBottom).performClick()
        waitFor { shown(activity) is MainFragment }
        assertEquals(listOf(OrderFood(9602, "Кусковой шашлык", 1, 45000f)), LiveData.order)
        assertEquals("Чайхана Навруз", prefs().getString("last_name", ""))
        assertEquals(416L, prefs().getLong("KEY_LAST_ORDER_MANUFACTURER_ID", 0))
    }

    @Test
    fun aCartOfAnotherRestaurantIsClearedOnlyWhenTheUserAgrees() {
        val samsa = OrderFood(9701, "Самса с мясом", 2, 6000f)
        val activity = openMain("998905550902", listOf(samsa), cartRestaurant = 417)
        val detail = openDetail(activity, "Куриный шашлык")

        detail.requireView().find<View>(R.id.vBottom).performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue("Хотите очистить текущий выбор блюд в корзине" in texts(ask.window!!.decorView))
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle(500)
        assertEquals(listOf(samsa), LiveData.order)
        assertTrue(shown(activity) is FoodDetailFragment)

        detail.requireView().find<View>(R.id.vBottom).performClick()
        val again = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shown(activity) is MainFragment }
        val chicken = OrderFood(9603, "Куриный шашлык", 1, 8000f)
        assertEquals(listOf(chicken), LiveData.order)

        // The same restaurant again: no question, the option's count grows.
        openDetail(activity, "Куриный шашлык").requireView().find<View>(R.id.vBottom).performClick()
        waitFor { shown(activity) is MainFragment }
        assertEquals(again, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf(OrderFood(9603, "Куриный шашлык", 2, 8000f)), LiveData.order)
    }

    @Test
    fun aFailedLoadShowsTheErrorViewAndRetryLoadsAgain() {
        val activity = openMain("998905550903")
        prefs().edit().putString("password", "wrong").commit()
        val list = activity.window.decorView.find<RecyclerView>(R.id.rv_category_products)
        row(list, "Куриный шашлык")?.performClick() ?: error("no row")
        val detail = waitForScreen<FoodDetailFragment>(activity)
        val view = detail.requireView()
        waitFor { view.find<View>(R.id.vError).isShown }
        assertFalse(view.find<View>(R.id.vBottom).isShown)

        prefs().edit().putString("password", "secret").commit()
        view.find<View>(R.id.btRetry).performClick()
        waitFor { view.find<View>(R.id.vBottom).isShown }
        assertFalse(view.find<View>(R.id.vError).isShown)
        assertEquals("Куриный шашлык", view.find<Toolbar>(R.id.toolbar).title)
    }
}
