/*
 * Collects a phone number through a masked input field, checks that it is complete, and sends it
 * with the 998 prefix to PhoneViewModel. onViewCreated subscribes to the view model's LiveData,
 * installs the input mask, then attaches the button listener. The view model answers through
 * LiveData: progress toggles a dialog, both error streams show a snackbar on the root layout, a
 * keyboard event hides the keyboard, and success moves to code confirmation through the hosting
 * activity.
 */
package uz.bringo.app.ui.registration

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import javax.inject.Inject
import uz.bringo.app.FragmentController
import uz.bringo.app.R
import uz.bringo.app.base.BaseFrameLayout
import uz.bringo.app.extensions.hideKeyboard
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.presentation.registration.PhoneViewModel
import uz.bringo.app.ui.global.base_fragment.DaggerFragment
import uz.bringo.app.widget.delegation.progress_dialog.IProgressDialog
import uz.bringo.app.widget.delegation.progress_dialog.ProgressDialogDelegate

class PhoneFragment : DaggerFragment(R.layout.fragment_phone) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<PhoneViewModel> { viewModelFactory }
    private val progressDialog: IProgressDialog by ProgressDialogDelegate()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAction()
        setupPrefixSample()
        setUpAction()
    }

    private fun observeAction() {
        // The confirmation screen gets "998 " plus the still-masked field text, e.g. "998 90
        // 123-45-67", not the digits-only form sent to the view model; the cast fails if the host
        // activity is not a FragmentController.
        viewModel.liveSuccess.observe(viewLifecycleOwner, Observer {
            (activity as FragmentController).navigateConfirmCode("998 " + requireView().findViewById<AppCompatEditText>(R.id.etPhone).text)
        })
        viewModel.liveProgress.observe(viewLifecycleOwner, Observer {
            if (it) {
                progressDialog.showDialog(requireContext())
            } else {
                progressDialog.hideDialog()
            }
        })
        viewModel.liveErrorMessage.observe(viewLifecycleOwner, Observer { message ->
            showSnackBar(requireView().findViewById<BaseFrameLayout>(R.id.root_layout), message)
        })
        viewModel.liveError.observe(viewLifecycleOwner, Observer {
            showSnackBar(requireView().findViewById<BaseFrameLayout>(R.id.root_layout), it)
        })
        viewModel.liveKeyboard.observe(viewLifecycleOwner, Observer {
            hideKeyboard(requireView().findViewById<BaseFrameLayout>(R.id.root_layout))
        })
    }


    private fun setUpAction() {
        requireView().findViewById<AppCompatButton>(R.id.btContinue).setOnClickListener {
            requireView().findViewById<AppCompatEditText>(R.id.etPhone).error = null
            // A complete entry for the mask "[00] [000]-[00]-[00]" is 12 characters, e.g. "90
            // 123-45-67", so anything shorter is missing digits and nothing is sent.
            if (requireView().findViewById<AppCompatEditText>(R.id.etPhone).text.toString().length < 12) {
                requireView().findViewById<AppCompatEditText>(R.id.etPhone).error = "Введите действующий номер телефона"
                return@setOnClickListener
            }
            hideKeyboard(it)
            // Spaces and dashes are stripped after prefixing, so "90 123-45-67" becomes
            // "998901234567".
            val phoneNumber = ("998" + requireView().findViewById<AppCompatEditText>(R.id.etPhone).text)
                .replace(" ", "").replace("-", "")
            viewModel.sendPhoneNumber(
                phoneNumber
            )
        }
    }

    private fun setupPrefixSample() {
        val affineFormats = ArrayList<String>()
        affineFormats.add("8 ([000]) [000]-[00]-[00]")
        // With PREFIX affinity the listener matches typed text against the primary mask and the "8
        // (...)" alternative and formats with the better fit.
        val listener: MaskedTextChangedListener =
            MaskedTextChangedListener.installOn(
                requireView().findViewById<AppCompatEditText>(R.id.etPhone),
                "[00] [000]-[00]-[00]",
                affineFormats,
                AffinityCalculationStrategy.PREFIX
            )

        // The hint shows the primary mask's placeholder.
        requireView().findViewById<AppCompatEditText>(R.id.etPhone).hint = listener.placeholder()
    }



    override fun onStop() {
        super.onStop()
        // The dialog is closed whenever the fragment stops, even if the progress stream has not
        // yet reported false.
        progressDialog.hideDialog()
    }

    companion object {
        fun newInstance(): PhoneFragment = PhoneFragment()
    }
}
