/*
 * Drives the screen where the user confirms a phone number with a 4-digit SMS code. The code
 * reaches the view model in one of three ways: typed into etCode, confirmed with the button, or
 * filled in from an SMS the user agrees to share through the SMS User Consent flow. View-model
 * LiveData then drives the progress dialog, errors, navigation and the restart of the 60-second
 * resend countdown. The broadcast receiver is registered when the view is created, unregistered in
 * onStop and registered again in onStart, and the timer lives in cd until the view is destroyed.
 */
package uz.bringo.app.ui.registration

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_confirm_code.*
import timber.log.Timber
import uz.bringo.app.FragmentController
import uz.bringo.app.R
import uz.bringo.app.extensions.hideKeyboard
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.presentation.registration.ConfirmCodeViewModel
import uz.bringo.app.ui.global.base_fragment.DaggerFragment
import uz.bringo.app.utils.string
import uz.bringo.app.widget.delegation.progress_dialog.IProgressDialog
import uz.bringo.app.widget.delegation.progress_dialog.ProgressDialogDelegate

/**
 * Request code that links the consent activity launched by the receiver to the branch in
 * onActivityResult.
 */
private const val SMS_RETRIEVE_CODE = 1001

/**
 * Number of seconds counted by Observable.interval before resending is allowed again.
 */
private const val ONE_MINUTE = 60L

class ConfirmCodeFragment : DaggerFragment(R.layout.fragment_confirm_code) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<ConfirmCodeViewModel> { viewModelFactory }

    /**
     * Kept apart from cd so that onHideTimer can stop just the running countdown.
     */
    private var timerDispose: Disposable? = null

    var smsCode = ""

    private var phone: String = ""

    private var receiver: SmsCodeBroadCastReceiver? = null

    private val progressDialog: IProgressDialog by ProgressDialogDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Spaces and dashes are stripped, so "12 34-56" becomes "123456"; this digit-only form is
        // shown with a "+" and sent to every view-model call.
        phone = arguments?.getString("phone") ?: ""
        phone = phone.replace(" ","").replace("-","")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpInfo()
        observeAction()
        setUpValidation()
        setUpAction()
        // Starts the countdown at once, so resending stays disabled during the first minute.
        sendAgain()
        setUpSmsRetriever()
    }

    private fun setUpInfo() {
        tvPhone.text = String.format(string(R.string.confirmEnterSmsCode), "+$phone")
    }

    private fun sendAgain() {
        pb_timer.visibility = View.VISIBLE
        tvResendCode.isEnabled = false
        // interval emits 0, 1, 2… on a background scheduler; each tick moves pb_timer, and tick 60
        // ends the countdown.
        timerDispose = Observable.interval(1, TimeUnit.SECONDS)
            .doOnNext { pb_timer.progress = it.toInt() }
            .doOnNext { onHideTimer(it) }
            .subscribe()
            .also {
                cd.add(it)
            }
    }

    private fun onHideTimer(time: Long) {
        Timber.d("onHideTimer $time")
        if (time == ONE_MINUTE) {
            timerDispose?.dispose()
            // The tick arrives off the main thread, so the view changes are posted to the UI
            // thread.
            activity?.runOnUiThread {
                pb_timer.visibility = View.GONE
                tvResendCode.isEnabled =true
            }
        }
    }

    private fun setUpValidation() {
        etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                smsCode = s.toString()
                // Reaching exactly 4 characters submits the code automatically; shorter input
                // waits for the button, which rejects anything else with a snackbar.
                if (smsCode.length == 4) {
                    hideKeyboard(btConfirm)
                    viewModel.checkSmsCode(smsCode, phone)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun setUpAction() {
        tvResendCode.setOnClickListener {
            smsCode = ""
            // Clearing the field also fires the TextWatcher, which keeps smsCode empty.
            etCode?.setText("", TextView.BufferType.EDITABLE)
            viewModel.resendSms(phone)
        }

        btConfirm.setOnClickListener {
            if (smsCode.length != 4) {
                showSnackBar(it, R.string.error_sms_code)
            } else {
                viewModel.checkSmsCode(smsCode, phone)
            }
        }
    }

    private fun observeAction() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // though the fragment may live on.
        viewLifecycleOwner.also { owner ->
            viewModel.apply {
                liveProgress.observe(owner, Observer { progress ->
                    if (progress) progressDialog.showDialog(requireContext(), R.string.loading, false)
                    else progressDialog.hideDialog()
                })
                liveErrorMessage.observe(owner, Observer { message ->
                    showSnackBar(root_layout, message)
                })
                liveError.observe(owner, Observer { resInt ->
                    showSnackBar(root_layout, resInt)
                })
                liveKeyboard.observe(owner, Observer {
                    hideKeyboard(root_layout)
                })
                liveCodeConfirmSuccess.observe(owner, Observer {
                    (activity as FragmentController).navigateMap(false)
                })
                // A successful resend restarts the countdown and disables the resend link again.
                liveResendSuccess.observe(owner, Observer {
                    sendAgain()
                })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The receiver that onStop unregistered is registered again when the screen returns.
        if (receiver == null) setUpSmsRetriever()
    }

    override fun onStop() {
        super.onStop()
        // Hides any dialog left open by liveProgress before the screen goes to the background.
        progressDialog.hideDialog()
        receiver?.also {
            requireActivity().unregisterReceiver(it)
            receiver = null
        }
    }

    /**
     * The receiver is held in a field so that onStop can unregister the same instance. The
     * SEND_PERMISSION argument means only broadcasts from a sender holding that permission are
     * delivered.
     */
    private fun setUpSmsRetriever() {
        //initialize SMS Broadcast receiver
        receiver = SmsCodeBroadCastReceiver()
        //Register receiver
        requireActivity().registerReceiver(
            receiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null
        )

        // Starts a User Consent listen for the next matching SMS; the result arrives as an
        // SMS_RETRIEVED_ACTION broadcast to the receiver above.
        SmsRetriever.getClient(requireContext()).startSmsUserConsent("shop.example")
            .addOnSuccessListener {
            }
            .addOnFailureListener {
            }
    }

    private inner class SmsCodeBroadCastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            //check if the intent has the action
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras ?: return
                // The status decides the branch; only SUCCESS carries a consent intent, and any
                // other code is ignored.
                val smsRetrieverStatus = extras.get(SmsRetriever.EXTRA_STATUS) as Status
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Retrieve the consent intent
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Launch activity to get the user's consent to read the sms
                            startActivityForResult(consentIntent, SMS_RETRIEVE_CODE)
                        } catch (e: ActivityNotFoundException) {
                        }

                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when the user allowed the consent activity to share the message; a refusal or
        // a missing intent does nothing.
        if (requestCode == SMS_RETRIEVE_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
            //Extract the pin code
            val code = "\\d{4}".toRegex().find(message)?.value
            code?.also {
                etCode.setText(it)
            }
        }
    }

    companion object {

        fun newInstance(phone: String) = ConfirmCodeFragment().apply {
            arguments = Bundle().apply {
                putString("phone", phone)
            }
        }
    }

    /**
     * Holds the countdown subscriptions added in sendAgain.
     */
    private val cd = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the running timers but keeps the container usable, so a recreated view
        // can add new ones.
        cd.clear()
    }
}
