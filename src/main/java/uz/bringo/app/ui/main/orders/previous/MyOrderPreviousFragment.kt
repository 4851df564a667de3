/*
 * Lists the user's previous orders: when the view is created it subscribes to the order view
 * model, builds the list, then asks the view model for history with the "old" key. Results fill
 * the adapter or show the empty-orders label, and errors from either error stream show a snackbar.
 * A row tap hands the order to MainActivity, and the help action opens an external link.
 */
package uz.bringo.app.ui.main.orders.previous

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_previous_order.*
import uz.bringo.app.R
import uz.bringo.app.data.model.OrderHistory
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.presentation.order_history.OrderViewModel
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.global.base_fragment.DaggerFragment

class MyOrderPreviousFragment : DaggerFragment(R.layout.fragment_my_previous_order) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OrderViewModel by viewModels { viewModelFactory }
    private lateinit var adapter: PreviousOrderAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The success observer uses the lateinit adapter, so setUpRv has to assign it before any
        // history arrives.
        observeAction()
        setUpRv()
        viewModel.getCurrentHistory("old")
    }

    private fun observeAction() {
        viewModel.liveSuccess.observe(viewLifecycleOwner, Observer {
            // A null or empty list only shows the label, so rows set earlier stay in the adapter.
            if (it != null && it.isNotEmpty()) {
                adapter.setData(it)
                tv_no_orders.visibility = View.GONE
            } else {
                tv_no_orders.visibility = View.VISIBLE
            }
        })

        viewModel.liveError.observe(viewLifecycleOwner, Observer {
            v_swipe.showSnackBar(it)
        })

        viewModel.liveErrorMessage.observe(viewLifecycleOwner, Observer {
            v_swipe.showSnackBar(it)
        })

    }

    private fun setUpRv() {
        adapter = PreviousOrderAdapter(requireContext(),::itemClick,::helpMeClick)
        rv.adapter=adapter
        rv.layoutManager= LinearLayoutManager(requireContext())
    }

    /**
     * Needs the host activity to be MainActivity, or the cast throws.
     */
    private fun itemClick(order: OrderHistory) {
        (activity as MainActivity).navigateOrderHistoryDetail(order, true)
    }

    private fun helpMeClick() {
        val intent=Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/examplesupportbot"))
        startActivity(intent)
    }
}
