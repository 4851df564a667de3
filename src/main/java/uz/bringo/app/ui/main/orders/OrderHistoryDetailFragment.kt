/*
 * Shows one past order: its line items in a list, its item, delivery and combined prices, and a
 * comment form for leaving a review. The order and an old-order flag arrive as fragment arguments
 * built by newInstance and are read in onCreate, which also asks the view model to load the
 * order's options by order id. Results come back through the view model's LiveData streams,
 * observed against the view lifecycle, which fill the adapter, show or hide the comment form,
 * toggle the progress dialog and show errors in a snackbar. Sending a comment goes through
 * validComment, and a success stream hides the form again.
 */
package uz.bringo.app.ui.main.orders

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import uz.bringo.app.R
import uz.bringo.app.base.BaseTextView
import uz.bringo.app.data.model.OrderHistory
import uz.bringo.app.data.model.OrderHistoryDetail
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.presentation.order_history_detail.OrderHistoryDetailViewModel
import uz.bringo.app.ui.global.base_fragment.DaggerFragment
import uz.bringo.app.widget.delegation.progress_dialog.IProgressDialog
import uz.bringo.app.widget.delegation.progress_dialog.ProgressDialogDelegate

class OrderHistoryDetailFragment : DaggerFragment(R.layout.fragment_order_history_detail) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OrderHistoryDetailViewModel by viewModels { viewModelFactory }

    private lateinit var adapter: OrderFoodHisotoryAdapter

    /**
     * Null when the fragment has no ORDER_HISTORY argument; in that case nothing is loaded and the
     * price fields fall back as coded in setInfo.
     */
    private var orderHistory: OrderHistory? = null
    /**
     * Combined with the loaded commented flag in updateUI to decide whether the review form may
     * appear.
     */
    private var isOld: Boolean = false

    private val progressDialog: IProgressDialog by ProgressDialogDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderHistory = arguments?.getParcelable(ORDER_HISTORY)
        isOld = arguments?.getBoolean(IS_OLD, false) ?: false

        // Loading in onCreate rather than onViewCreated means the request runs once per fragment
        // instance, not again each time the view is rebuilt on return from the back stack. The
        // observers re-deliver the last result to the new view.
        orderHistory?.let {
            viewModel.getOrderOptions(it.orderId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering observers before setUpRv is fine: LiveData only delivers once the view
        // lifecycle reaches STARTED, which is after onViewCreated returns, so the lateinit adapter
        // is set before updateUI can run.
        observeAction()
        setUpRv()
        setInfo()
        setUpAction()

    }

    private fun observeAction() {
        viewModel.liveSuccess.observe(viewLifecycleOwner) {
            updateUI(it)
        }

        viewModel.liveProgress.observe(viewLifecycleOwner) {
            if (it) {
                progressDialog.showDialog(requireContext())
            } else {
                progressDialog.hideDialog()
            }
        }

        viewModel.liveSuccessComment.observe(viewLifecycleOwner) {
            // Once a comment is accepted, the form disappears for the rest of this view's life.
            requireView().findViewById<TextInputLayout>(R.id.til_comment).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.btn_send_comment).visibility = View.GONE
        }

        viewModel.liveErrorMessage.observe(viewLifecycleOwner) {
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout).showSnackBar(it)
        }
        viewModel.liveError.observe(viewLifecycleOwner) {
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout).showSnackBar(it)
        }

    }


    private fun updateUI(detail: OrderHistoryDetail?) {
        detail ?: return
        adapter.setData(detail.options)
        // The form shows only for an order opened as old that has no comment yet (commented == 0);
        // any other combination hides it, so a reload after a successful send keeps it hidden.
        if (detail.commented == 0 && isOld) {
            requireView().findViewById<TextInputLayout>(R.id.til_comment).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btn_send_comment).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextInputLayout>(R.id.til_comment).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.btn_send_comment).visibility = View.GONE
        }
    }

    private fun setInfo() {
        // Each price is cut to an Int before formatting, so fractions are dropped. The "#,###.##"
        // pattern groups digits with the Russian locale's separator, so 15500 becomes "15 500"
        // before the currency label is appended.
        requireView().findViewById<BaseTextView>(R.id.tv_order_price).text = String.format(
            DecimalFormat(
                "#,###.##", DecimalFormatSymbols(Locale("ru", "RU"))
            ).format(orderHistory?.totalPrice?.toInt()).toString() + " " + getString(R.string.uzb_currency)
        )


        requireView().findViewById<BaseTextView>(R.id.tv_delivery_price).text = String.format(
            DecimalFormat(
                "#,###.##", DecimalFormatSymbols(Locale("ru", "RU"))
            ).format(orderHistory?.deliveryPrice?.toInt()).toString() + " " + getString(R.string.uzb_currency)
        )



        // Prefixes the order code with the numero sign for the toolbar title.
        requireView().findViewById<BaseTextView>(R.id.toolbar_title).text = "\u2116" + orderHistory?.code
        // A missing price counts as 0 here. For example, an item total of 12500.7 and a delivery
        // price of 3000 give 12500 + 3000 = 15500.
        val totalPrice = (orderHistory?.totalPrice?.toInt() ?: 0) + (orderHistory?.deliveryPrice?.toInt() ?: 0)
        requireView().findViewById<BaseTextView>(R.id.tv_total_price).text = String.format(
            DecimalFormat(
                "#,###.##", DecimalFormatSymbols(Locale("ru", "RU"))
            ).format(totalPrice).toString() + " " + getString(R.string.uzb_currency)
        )
    }
    
    private fun setUpAction() {
        // Closes the screen by popping the activity's fragment back stack, not a child manager.
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        requireView().findViewById<AppCompatButton>(R.id.btn_send_comment).setOnClickListener {
            validComment()
        }
    }

    private fun validComment() {
        val comment = requireView().findViewById<TextInputEditText>(R.id.et_comment).text.toString()
        with(requireView().findViewById<TextInputLayout>(R.id.til_comment)) {
            // Clears any earlier error first, so a message from a previous empty attempt
            // disappears once text is entered.
            error = null
            if (comment.isNotEmpty()) {
                // A missing manufacturer or order id is sent as 0; blank text is never sent,
                // because the empty check routes it to the field error instead.
                viewModel.sendComment(orderHistory?.manufacturerId ?: 0, orderHistory?.orderId ?: 0, comment)
            } else {
                error = getString(R.string.fill_field)
            }
        }
    }

    private fun setUpRv() {
        adapter = OrderFoodHisotoryAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_order_history).adapter = adapter
    }

    companion object {
        private const val ORDER_HISTORY: String = "ORDER_HISTORY"
        private const val IS_OLD: String = "is_old"

        /**
         * isOld defaults to false, so callers that omit it never get the comment form.
         */
        fun newInstance(item: OrderHistory, isOld: Boolean = false): Fragment {
            return OrderHistoryDetailFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_OLD, isOld)
                    putParcelable(ORDER_HISTORY, item)
                }
            }
        }
    }
}
