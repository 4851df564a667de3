/*
 * Lists the user's current orders, requesting them from OrderViewModel with the "new" argument and
 * showing results in CurrentOrderAdapter. onViewCreated sets up the observers, the list, a
 * one-second RxJava timer and swipe-to-refresh, then makes the first request. Later reloads come
 * from a pull gesture or from any emission of the activity-scoped PerfomClickVM state.
 */
package uz.bringo.app.ui.main.orders.current

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_current_order.*
import uz.bringo.app.R
import uz.bringo.app.data.model.OrderHistory
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.presentation.order_history.OrderViewModel
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.global.base_fragment.DaggerFragment
import uz.bringo.app.ui.main.PerfomClickVM

class MyOrderCurrentFragment : DaggerFragment(R.layout.fragment_my_current_order) {

    private lateinit var adapter: CurrentOrderAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OrderViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so this instance is shared with other fragments hosted by the same
     * activity.
     */
    private val perfomClickVM: PerfomClickVM by activityViewModels()
    private var timerDispose: Disposable? = null

    private var isUpdated = false
    private var isOneMinuteInterval = false
    internal val handler: Handler = Handler()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before setUpRv, but LiveData delivers only once the view
        // lifecycle is started, so the lateinit adapter exists by then.
        observeAction()
        setUpRv()
        sendResend()
        setUpSwipe()
        getOrders()

        // Any new state value reloads the list, whatever it holds.
        perfomClickVM.state.observe(viewLifecycleOwner, Observer {
            getOrders()
        })
    }

    private fun observeAction() {
        viewModel.liveProgress.observe(viewLifecycleOwner, Observer {
            // Only false stops the refresh spinner.
            if (!it) {
                swipe_layout.isRefreshing = false
            }
        })

        viewModel.liveSuccess.observe(viewLifecycleOwner, Observer {
            // On null or empty, only the placeholder changes and the adapter keeps its previous
            // items.
            if (it == null || it.isEmpty())
                tv_no_current_orders.visibility = View.VISIBLE
            else {
                adapter.setData(it)
                tv_no_current_orders.visibility = View.GONE
            }
        })

        viewModel.liveErrorMessage.observe(viewLifecycleOwner, Observer {
            showSnackBar(swipe_layout, it)
        })

        viewModel.liveError.observe(viewLifecycleOwner, Observer {
            showSnackBar(swipe_layout, it)
        })
    }

    internal fun getOrders() {
        isOneMinuteInterval = true
        isUpdated = false
        viewModel.getCurrentHistory("new")
    }

    private fun setUpSwipe() {
        swipe_layout.setOnRefreshListener {
            getOrders()
        }
    }

    internal fun sendResend() {
        // interval emits 0 after one second, then 1, 2 and so on each second.
        timerDispose = Observable.interval(1L, TimeUnit.SECONDS)
            .doOnNext { onHideTimer(it) }
            .subscribe()
    }

    // Stops the timer once a minute has passed
    private fun onHideTimer(time: Long) {
        // With ticks counting from 0, the value 60 arrives about 61 seconds after subscribing.
        if (time == 60L) {
            timerDispose?.dispose()
            isUpdated = true
        }
    }

    private fun setUpRv() {
        adapter = CurrentOrderAdapter(requireContext(), this::itemClick, this::helpMeClick)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(rv.context)
    }

    /**
     * Throws ClassCastException if the host activity is not MainActivity.
     */
    private fun itemClick(order: OrderHistory) {
        (activity as MainActivity).navigateOrderHistoryDetail(order)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing again after onHideTimer already did is harmless.
        timerDispose?.dispose()
    }

    private fun helpMeClick() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_helpdesk")))
    }

    override fun onStop() {
        // A null token removes every pending callback and message.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

}
