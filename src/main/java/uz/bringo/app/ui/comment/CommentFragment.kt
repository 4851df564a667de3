/*
 * Sends an order comment through OrderHistoryDetailViewModel. newInstance stores the order id in
 * the arguments, onCreate reads it back, and the send button posts the text. Progress disables the
 * button, success pops the fragment from the activity's back stack, and both error streams show a
 * snackbar on root_layout.
 */
package uz.bringo.app.ui.comment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_comment.*
import uz.bringo.app.R
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.presentation.order_history_detail.OrderHistoryDetailViewModel
import uz.bringo.app.ui.global.base_fragment.DaggerFragment

/** Writes a comment on the order with the given id; closes once the comment is sent. */
class CommentFragment : DaggerFragment(R.layout.fragment_comment) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OrderHistoryDetailViewModel by viewModels { viewModelFactory }
    private var orderId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or without the key, the id falls back to 0.
        orderId = arguments?.getLong(ORDER_ID) ?: 0L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disabling the button while a request runs stops a second tap from sending the comment
        // twice.
        viewModel.liveProgress.observe(viewLifecycleOwner) { btn_send.isEnabled = !it }
        viewModel.liveSuccessComment.observe(viewLifecycleOwner) {
            requireActivity().supportFragmentManager.popBackStack()
        }
        viewModel.liveError.observe(viewLifecycleOwner) { root_layout.showSnackBar(it) }
        viewModel.liveErrorMessage.observe(viewLifecycleOwner) { root_layout.showSnackBar(it) }
        iv_close.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        btn_send.setOnClickListener {
            val comment = et_text.text.toString()
            // The old error is cleared first so that a valid retry removes it. Only an empty text
            // is refused; whitespace alone passes.
            til_text.error = null
            if (comment.isNotEmpty()) viewModel.sendComment(0, orderId, comment)
            else til_text.error = getString(R.string.fill_field)
        }
    }

    companion object {
        private const val ORDER_ID = "order_id"

        fun newInstance(id: Long) = CommentFragment().apply {
            arguments = Bundle().apply { putLong(ORDER_ID, id) }
        }
    }
}
