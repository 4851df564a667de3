/*
 * Hosts the app's screens as fragments in one container and implements FragmentController, so
 * fragments ask the activity to move between the splash, phone login, map, main, cart, checkout
 * and order screens. Every navigation goes through navigateFragment, which adds the new fragment
 * over the current ones and can record the transaction on the back stack under its tag. Phone,
 * groups, map outside the cart and main outside group mode first pop every back stack entry before
 * adding their fragment. Results from activities started by the map screen are routed back to the
 * fragment tagged "map".
 */
package uz.bringo.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import javax.inject.Inject

import uz.bringo.app.FragmentController
import uz.bringo.app.R
import uz.bringo.app.data.model.OrderHistory
import uz.bringo.app.data.model.ProductV2
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.ui.cart.CartFragment
import uz.bringo.app.ui.comment.CommentFragment
import uz.bringo.app.ui.food_detail.FoodDetailFragment
import uz.bringo.app.ui.global.DaggerBaseActivity
import uz.bringo.app.ui.main.OldMainFragment
import uz.bringo.app.ui.main.orders.OrderHistoryDetailFragment
import uz.bringo.app.ui.make_order.check_out.CheckoutFragment
import uz.bringo.app.ui.make_order.check_out.DeliveryInfo
import uz.bringo.app.ui.map.MapFragment
import uz.bringo.app.ui.registration.ConfirmCodeFragment
import uz.bringo.app.ui.registration.PhoneFragment
import uz.bringo.app.ui.restaurants.RestaurantFragment
import uz.bringo.app.ui.splash.SplashFragment

class MainActivity : DaggerBaseActivity(), FragmentController {

    override val layoutId: Int = R.layout.activity_main

    @Inject
    lateinit var pref: IPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on a fresh start. After recreation the FragmentManager restores the existing
        // fragments, and adding splash again would stack a duplicate.
        if (savedInstanceState == null) navigateSplash()
    }

    override fun navigateSplash() = navigateFragment(SplashFragment.newInstance(), "splash", false)

    override fun navigatePhone() {
        // A null name with the inclusive flag pops every entry. The pop is queued and runs before
        // the add committed next.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        navigateFragment(PhoneFragment.newInstance(), "phone", false)
    }

    override fun navigateConfirmCode(phone: String) =
        navigateFragment(ConfirmCodeFragment.newInstance(phone), "confirmCode", true)

    /**
     * Opened from the cart, the map is pushed so that Back returns to the cart. Otherwise the
     * stack is cleared first and the map is not recorded.
     */
    override fun navigateMap(fromCart: Boolean) {
        if (!fromCart) supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        navigateFragment(MapFragment.newInstance(fromCart), "map", fromCart)
    }

    /**
     * In group mode (pref.isGroup) the main screen is pushed so that Back returns to the previous
     * screen. Otherwise the stack is cleared and main is added without a back stack entry. closed
     * is passed through unchanged.
     */
    override fun navigateMain(closed: Int) {
        var addToBackStack = true
        if (!pref.isGroup) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            addToBackStack = false
        }

        navigateFragment(OldMainFragment.newInstance(closed), "main", addToBackStack)
    }

    /**
     * A product with no id opens the detail screen with id 0.
     */
    override fun navigateFoodDetail(product: ProductV2) =
        navigateFragment(FoodDetailFragment.newInstance(product.id?.toLong() ?: 0L), "foodDetail", true)

    override fun navigateComment(id: Long) =
        navigateFragment(CommentFragment.newInstance(id), "comment", true)

    override fun navigateCart() = navigateFragment(CartFragment.newInstance(), "cart", true)

    override fun navigateConfirmOrder() {}

    override fun navigateGroups() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        navigateFragment(RestaurantFragment(), "restuarants_group", false)
    }

    override fun navigateCheckout(deliveryInfo: DeliveryInfo) {
        navigateFragment(CheckoutFragment.newInstance(deliveryInfo), "checkout", true)
    }

    override fun navigateOrderHistoryDetail(orderHistory: OrderHistory, isOld: Boolean) {
        navigateFragment(OrderHistoryDetailFragment.newInstance(orderHistory, isOld), "order_history_detail", true)
    }

    /**
     * Uses add rather than replace, so earlier fragments stay attached beneath the new one. The
     * tag names both the fragment, for findFragmentByTag, and its back stack entry. The first two
     * animations are the enter and exit of the forward move, and the last two are used when
     * popping.
     */
    private fun navigateFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        hideKeyboard()
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right
            )
            .add(R.id.container, fragment, tag)
            .apply {
                if (addToBackStack) addToBackStack(tag)
            }
            .commit()
    }

    private fun navigateFragmentReplace(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        hideKeyboard()
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right
            )
            .replace(R.id.container, fragment, tag)
            .apply {
                if (addToBackStack) addToBackStack(tag)
            }
            .commit()
    }

    /**
     * currentFocus is null when no view has focus; the token is then null and there is no window
     * to hide the keyboard from.
     */
    private fun hideKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    /**
     * Forwards the result to the fragment tagged "map" if the manager still holds it. No other
     * fragment receives results through this path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentByTag("map")
        fragment?.onActivityResult(requestCode, resultCode, data)
    }
}
