/*
 * Hosts the main screen's bottom navigation and swaps child tabs inside R.id.container. The closed
 * value given to newInstance is kept in the arguments, read in onCreate and passed to every
 * MainFragment this screen creates. The menu listener sends each item to selectTab, except groups,
 * which pops the activity's back stack. An activity-scoped PerfomClickVM lets other screens switch
 * this one to the orders tab by emitting any state.
 */
package uz.bringo.app.ui.main

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject
import uz.bringo.app.R
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.presentation.global.State
import uz.bringo.app.ui.global.base_fragment.DaggerFragment
import uz.bringo.app.ui.main.orders.MyOrdersFragment
import uz.bringo.app.ui.main_fragment.MainFragment

class OldMainFragment:DaggerFragment(R.layout.fragment_main_old) {
    @Inject
    lateinit var pref: IPreference

    companion object{
        /**
         * Keeps closed in the arguments bundle, which is restored with the fragment when it is
         * recreated.
         */
        fun newInstance(closed: Int)= OldMainFragment().apply {
            val bundle = Bundle()
            bundle.putInt("closed",closed)
            arguments = bundle
        }

    }
    /**
     * Obtained from the activity's provider, so it is shared with other fragments of the same
     * activity; lazy, so it is fetched only on first use after attach.
     */
    private val perfomClickVM by lazy {
        ViewModelProviders.of(requireActivity()).get(PerfomClickVM::class.java)
    }
    private var closed = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            closed = it.getInt("closed",0)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the preference is off, the groups item is removed from the menu, so the groups
        // branch of the listener cannot be reached.
        if(!pref.isGroup){
            requireView().findViewById<BottomNavigationView>(R.id.bottomSheet).menu.removeItem(R.id.groups)
        }
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores its tabs itself, so the first tab is
        // added only on a fresh start, which avoids duplicates.
        if (savedInstanceState == null){
            selectTab("Home", MainFragment.newInstance(closed))
        }



        requireView().findViewById<BottomNavigationView>(R.id.bottomSheet).setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.home -> {
                        selectTab("Home", MainFragment.newInstance(closed))
                        return true
                    }

                    R.id.orders -> {
                        selectTab("Orders", MyOrdersFragment.newInstance())
                        return true
                    }
                    R.id.profile -> {

                        selectTab("profile", ProfileFragment.newInstance())
                        return true
                    }
                    R.id.search -> {

                        selectTab("Search", SearchFragment.newInstance())
                        return true
                    }
                    R.id.groups ->{
                        // Uses the activity's fragment manager, not childFragmentManager, so this
                        // leaves the whole screen instead of changing tabs.
                        requireActivity().supportFragmentManager.popBackStack()
                        return true
                    }
                    else -> {
                        return false
                    }
                }
            }
        }
        )

        perfomClickVM.state.observe(viewLifecycleOwner, Observer<State> {
            // Setting selectedItemId runs the listener above, so any emitted state switches tabs
            // through selectTab with the "Orders" tag.
            requireView().findViewById<BottomNavigationView>(R.id.bottomSheet).selectedItemId=R.id.orders
        })
    }

    // Hides the currently visible tab and shows the tab with the given tag, adding it on first use
    private fun selectTab(tab: String, fragment: Fragment) {
        val fragmentManager = childFragmentManager
        val currentFragment: Fragment? = fragmentManager.fragments.find { it.isVisible }
        val selectedFragment: Fragment? = fragmentManager.findFragmentByTag(tab)

        // The passed fragment is used only when no fragment has this tag yet; otherwise the
        // existing instance is reused and the new one is dropped.
        if (selectedFragment != null && currentFragment == selectedFragment)
            return

        // commitNow applies the change at once, so the next call's visibility lookup already sees
        // this switch.
        fragmentManager.beginTransaction().apply {
            if (selectedFragment == null)
                // A newly added fragment is visible by default and needs no show. For example,
                // going from Home to Orders adds Orders and hides Home; going back finds Home by
                // its tag, hides Orders and shows Home.
                add(R.id.container, fragment, tab)


            if (currentFragment != null)
                hide(currentFragment)


            if (selectedFragment != null)
                show(selectedFragment)

        }.commitNow()
    }
}
