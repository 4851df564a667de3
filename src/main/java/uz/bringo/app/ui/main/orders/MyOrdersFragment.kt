/*
 * Shows current and previous orders as two pages in a view pager, linked to a tab strip. The pager
 * adapter is built on the child fragment manager, so the pages belong to this fragment, and only
 * the page on screen is resumed. setupWithViewPager reads the tab labels from getPageTitle, so the
 * adapter has to be set before that call.
 */
package uz.bringo.app.ui.main.orders

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import kotlinx.android.synthetic.main.fragment_my_orders.*
import uz.bringo.app.R
import uz.bringo.app.ui.main.orders.current.MyOrderCurrentFragment
import uz.bringo.app.ui.main.orders.previous.MyOrderPreviousFragment

/** Orders tab: current and previous orders as two pages. */
class MyOrdersFragment : Fragment(R.layout.fragment_my_orders) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = arrayOf(getString(R.string.orders_current), getString(R.string.orders_previous))
        vp_orders.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            // getCount is 2, so position is 0 or 1; any position other than 0 gives the
            // previous-orders page.
            override fun getItem(position: Int): Fragment =
                if (position == 0) MyOrderCurrentFragment() else MyOrderPreviousFragment()

            override fun getPageTitle(position: Int) = titles[position]
        }
        tab_orders.setupWithViewPager(vp_orders)
    }

    companion object {
        fun newInstance() = MyOrdersFragment()
    }
}
