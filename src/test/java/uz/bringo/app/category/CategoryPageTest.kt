/*
 * Robolectric tests of the category product page. Each UI test signs in, launches the main
 * activity, waits for the restaurant list and then builds a page through the same pager adapter
 * the app uses, so the page gets the arguments a pager would give it. The tests watch the shimmer,
 * empty and error views and read product rows from the page's RecyclerView. The last test drives
 * the view model directly with an API scripted to fail with a ConnectException. start must run
 * before open or the pager test, since both use the activity it assigns.
 */
package uz.bringo.app.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.Single
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.bringo.app.AppTestSupport.ScriptedApi
import uz.bringo.app.AppTestSupport.launch
import uz.bringo.app.AppTestSupport.prefs
import uz.bringo.app.AppTestSupport.signIn
import uz.bringo.app.AppTestSupport.texts
import uz.bringo.app.AppTestSupport.waitFor
import uz.bringo.app.AppTestSupport.waitForScreen
import uz.bringo.app.R
import uz.bringo.app.data.model.Category
import uz.bringo.app.data.pref.Prefrence
import uz.bringo.app.presentation.category.vv2.CategoryViewModelV2
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.main_fragment.CategoryStatePagerAdapter
import uz.bringo.app.ui.restaurants.RestaurantFragment
import uz.bringo.app.use_case.category.ICategoryUseCase

@RunWith(RobolectricTestRunner::class)
class CategoryPageTest {
    private lateinit var activity: MainActivity

    /**
     * Writes the manufacturer id before launch, then waits for the restaurant screen, so the pages
     * added later join an activity that has finished starting.
     */
    private fun start() {
        signIn()
        prefs().edit().putLong("manufacturer_id", 416).commit()
        activity = launch()
        waitForScreen<RestaurantFragment>(activity)
    }

    /** Opens the category's page as the pager creates it. */
    private fun open(id: Long, name: String): View {
        // The adapter gets a one-category list and createFragment(0) returns that category's page;
        // commitNow attaches it synchronously so requireView is valid on return.
        val pages = CategoryStatePagerAdapter(activity.supportFragmentManager, activity.lifecycle)
        pages.setData(listOf(Category(id, name)))
        val page = pages.createFragment(0)
        activity.supportFragmentManager.beginTransaction().add(R.id.container, page).commitNow()
        return page.requireView()
    }

    /**
     * Non-null lookup: a missing id throws here instead of passing a null into the assertions.
     */
    private fun View.at(id: Int): View = findViewById(id)!!

    /**
     * Reads the texts of each row currently laid out, not the whole adapter, and turns no-break
     * and narrow no-break spaces into plain spaces, so a price such as 9 500 compares equal
     * whichever grouping space the formatter used.
     */
    private fun rows(page: View) = page.findViewById<RecyclerView>(R.id.rv)!!.let { rv ->
        (0 until rv.childCount).map { texts(rv.getChildAt(it)).map { t -> t.replace('\u00A0', ' ').replace('\u202F', ' ') } }
    }

    @Test
    fun listsTheCategoryProducts() {
        start()
        val page = open(1, "Шашлыки")
        // The shimmer is visible straight after open, before any response, and must be hidden once
        // the three rows arrive.
        assertTrue(page.at(R.id.shimmer_view).isShown)
        waitFor { rows(page).size == 3 }
        assertFalse(page.at(R.id.shimmer_view).isShown)
        assertEquals(listOf("Кусковой шашлык", "Баранина, лук", "9 500 сум"), rows(page)[0])
    }

    @Test
    fun emptyCategoryAndFailedLoadWithRetry() {
        start()
        val empty = open(99, "Пусто")
        waitFor { empty.at(R.id.tvEmpty).isShown }
        // The whole page yields exactly one text, so no rows or error texts are on screen beside
        // the empty message.
        assertEquals(listOf("Нет товаров"), texts(empty))

        // A wrong stored password makes the next load fail, so this page shows the error view; the
        // password is restored before the retry so the reload can succeed.
        prefs().edit().putString("password", "wrong").commit()
        val page = open(2, "Национальная кухня")
        waitFor { page.at(R.id.vError).isShown }
        assertEquals(listOf("Не удалось загрузить данные", "Повторить"), texts(page))
        prefs().edit().putString("password", "secret").commit()
        page.at(R.id.btRetry).performClick()
        // Retry shows the shimmer again synchronously, before the reload completes.
        assertTrue(page.at(R.id.shimmer_view).isShown)
        waitFor { rows(page).size == 3 }
        assertEquals("Ош (плов)", rows(page)[0][0])
    }

    @Test
    fun pagesFollowANewCategoryList() {
        start()
        // A real ViewPager2 as the content view lets the adapter create and replace pages itself,
        // unlike open, which adds one page by hand.
        val pager = ViewPager2(activity)
        activity.setContentView(pager)
        val pages = CategoryStatePagerAdapter(activity.supportFragmentManager, activity.lifecycle)
        pager.adapter = pages
        // Null until a page with the list is attached and while its rows are empty, so waitFor
        // keeps polling across the page swap.
        fun firstRow() = pager.findViewById<View>(R.id.rv)?.let { rows(pager).firstOrNull()?.firstOrNull() }
        pages.setData(listOf(Category(1, "Шашлыки")))
        waitFor { firstRow() == "Кусковой шашлык" }
        // Replacing the list with another category must replace the page, not keep the old one:
        // the first row turns into that category's first product.
        pages.setData(listOf(Category(2, "Национальная кухня")))
        waitFor { firstRow() == "Ош (плов)" }
    }

    @Test
    fun unreachableServerIsReportedOnce() {
        // No activity: the view model gets an API scripted with a ConnectException, and the call
        // count shows whether the load was repeated.
        val down = ScriptedApi(Single.error<Any>(ConnectException()))
        val vm = CategoryViewModelV2(down.api, Prefrence(prefs()), object : ICategoryUseCase {})
        vm.loadProducts(1)
        // The connection failure maps to the generic error string, progress is switched off and
        // exactly one request was made.
        waitFor { vm.liveError.value == R.string.unknown_error_please_try_again }
        assertEquals(false, vm.liveProgress.value)
        assertEquals(1, down.calls)
    }

}
