/*
 * Serves the checkout pages from a given fragment array, with titles read from string resources by
 * position. Only the visible page is resumed.
 */
package uz.bringo.app.ui.make_order.check_out

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import uz.bringo.app.R

/** Checkout pages: delivery, then pickup. */
class CheckoutPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val fragments: Array<Fragment>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Titles match fragments by position: 0 is delivery and 1 is pickup.
     */
    private val titles = intArrayOf(R.string.checkout_delivery, R.string.checkout_pickup)

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = context.getString(titles[position])
}
