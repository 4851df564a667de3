/*
 * Pager adapter over a fixed fragment array that titles page i with the i-th string of titles.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED.
 */
package uz.bringo.app.ui.cart

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import uz.bringo.app.R

/** Pages of the cart's delivery type tabs: Express, then Schedule. */
class DeliveryTypeAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val fragments: Array<Fragment>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = intArrayOf(R.string.delivery_express, R.string.delivery_schedule)

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    /**
     * Titles exist only for positions 0 and 1, so fragments must hold at most two pages, with
     * Express first.
     */
    override fun getPageTitle(position: Int): CharSequence = context.getString(titles[position])
}
