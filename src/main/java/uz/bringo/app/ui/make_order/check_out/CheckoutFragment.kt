/*
 * Runs the checkout screen. It requests payment methods on creation and shows them in a one-page
 * pager that holds a DeliveryFragment. It also shows a running total with the delivery price in
 * the toolbar. On confirm, it builds a MakeOrder from the delivery form, preferences and the
 * shared LiveData order, then hands it to CheckOutViewModel. The view model's LiveData streams
 * drive everything after that: payments reveal the form, failures show the error view or a
 * snackbar, progress toggles a dialog, and success posts an empty orderFoods list, pops the back
 * stack and reports SUCCESS to the activity-scoped PerfomClickVM.
 */
package uz.bringo.app.ui.make_order.check_out

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_checkout.*
import uz.bringo.app.R
import uz.bringo.app.data.model.MakeOrder
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.extensions.hideKeyboard
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.extensions.toMoneyFormat
import uz.bringo.app.live.data.LiveData
import uz.bringo.app.presentation.check_out.CheckOutViewModel
import uz.bringo.app.presentation.global.State
import uz.bringo.app.ui.global.base_fragment.DaggerFragment
import uz.bringo.app.ui.main.PerfomClickVM
import uz.bringo.app.ui.make_order.DeliveryFragment
import uz.bringo.app.ui.make_order.PickUpFragment
import uz.bringo.app.utils.string
import uz.bringo.app.widget.delegation.progress_dialog.IProgressDialog
import uz.bringo.app.widget.delegation.progress_dialog.ProgressDialogDelegate

class CheckoutFragment : DaggerFragment(R.layout.fragment_checkout) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var pref: IPreference

    /**
     * Created on first access, which is getPayments in onCreate, so viewModelFactory has to be
     * injected by then.
     */
    private val viewModel by viewModels<CheckOutViewModel> { viewModelFactory }
    /**
     * Scoped to the activity rather than this fragment, so the SUCCESS state set after an order
     * outlives this fragment being popped.
     */
    private val perfomClickVM by lazy {
        ViewModelProviders.of(requireActivity()).get(
            PerfomClickVM::class.java
        )
    }
    /**
     * Index of the pager page last selected; makeOrder submits only while it is 0, and with a
     * single page it stays 0.
     */
    private var pickUp = 0
    /**
     * Assigned in setUpVp; the payments observer casts index 0 to DeliveryFragment, so setUpVp
     * must run before a payments value is delivered.
     */
    private lateinit var fragments: Array<Fragment>
    private val progressDialog: IProgressDialog by ProgressDialogDelegate()

    /**
     * Read from arguments in onCreate; when absent, every order gets delivery type 0 and its
     * day/time text is built from nulls.
     */
    private var deliveryInfo: DeliveryInfo? = null

    companion object {
        /**
         * The key must match the one read back in onCreate.
         */
        fun newInstance(deliveryInfo: DeliveryInfo) = CheckoutFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable("DEILVERY_INFO", deliveryInfo)
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deliveryInfo = arguments?.getParcelable("DEILVERY_INFO")
        // Requested in onCreate rather than onViewCreated, so recreating the view alone does not
        // reload payments; the result is delivered once observers are registered.
        getPayments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAction()
        setUpVp()
        setUpToolbar()
        setUpAction()
    }

    private fun observeAction() {
        // showBody runs first so even an empty payment list reveals the form; the first payment is
        // preselected before the list reaches DeliveryFragment.
        viewModel.livePaymentsSuccess.observe(viewLifecycleOwner) {
            showBody()
            if (it.isNullOrEmpty()) {
                return@observe
            }
            it[0].isSelected = true
            (fragments[0] as DeliveryFragment).setData(it)
        }

        // Unlike liveError below, this stream also switches to the error view with its retry
        // button.
        viewModel.liveErrorMessage.observe(viewLifecycleOwner) {
            showError()
            root_layout.showSnackBar(it)
        }

        viewModel.liveProgress.observe(viewLifecycleOwner) {
            if (it) {
                progressDialog.showDialog(requireContext())
            } else
                progressDialog.hideDialog()
        }

        viewModel.liveError.observe(viewLifecycleOwner) {
            root_layout.showSnackBar(it)
        }

        viewModel.liveKeyboard.observe(viewLifecycleOwner) {
            hideKeyboard(root_layout)
        }

        // Posts an empty list to orderFoods, then pops this fragment off the activity's back stack
        // before notifying PerfomClickVM.
        viewModel.liveMakeOrderSuccess.observe(viewLifecycleOwner) {
            LiveData.orderFoods.postValue(arrayListOf())
            requireActivity().supportFragmentManager.popBackStack()
            perfomClickVM.setState(State.SUCCESS)
        }
    }

    private fun setUpVp() {
        tab.setupWithViewPager(vp)
        // Only one page, so onPageSelected never moves pickUp away from 0.
        fragments = arrayOf(DeliveryFragment())

        vp.adapter = CheckoutPagerAdapter(requireContext(), childFragmentManager, fragments)
    }

    private fun getPayments() {
        viewModel.getPayments()
    }

    private fun setUpAction() {
        bt_confirm.setOnClickListener {
            makeOrder()
        }

        // Hides the body while reloading; v_error stays visible until a payments result calls
        // showBody.
        btRetry.setOnClickListener {
            showLoading()
            getPayments()
        }


        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Example: with forced price enabled, limit 100000 and totalSum 120000, lastPrice is
            // added to the total; below the limit or when disabled, lastOriginalPrice is added
            // instead.
            override fun onPageSelected(position: Int) {
                pickUp = position
                val totalPrice = LiveData.totalSum
                var deliverPrice = 0
                if (pref.lastIsForcePriceEnabled && pref.lastLimitTotalPrice <= totalPrice)
                    deliverPrice = pref.lastPrice
                else deliverPrice = pref.lastOriginalPrice
                // Only the first (delivery) page adds the delivery price to the total
                toolbar_title.text = if (position == 0) {
                    getString(R.string.price_total) + " " + (deliverPrice + totalPrice).toMoneyFormat() + " " + string(
                        R.string.uzb_currency
                    )
                } else {
                    getString(R.string.price_total) + " " + (totalPrice).toMoneyFormat() + " " + string(
                        R.string.uzb_currency
                    )
                }
            }
        })
    }


    /**
     * Pages other than 0 send nothing.
     */
    private fun makeOrder() {
        if (pickUp == 0) {
            makeOrderDelivery(fragments[0] as DeliveryFragment)
        }
    }

    private fun makeOrderDelivery(deliveryFragment: DeliveryFragment) {
        // Returns without a request when the form for the chosen type fails validation.
        if (!deliveryFragment.validation(deliveryFragment.type)) return

        var option: MakeOrder? = null
        // Day and time joined by a space.
        val daytime = "${deliveryInfo?.day} ${deliveryInfo?.time}"
        // Types 0, 1 and 2 each map the form fields differently; any other value leaves option
        // null and nothing is sent.
        when (deliveryFragment.type) {
            0 -> {
                // Type 0 sends the typed address with flat, floor, unit and home fields from the
                // form.
                option = MakeOrder(
                    deliveryFragment.address,
                    pref.lat,
                    pref.lon,
                    LiveData.order,
                    deliveryFragment.paymentId,
                    0,
                    deliveryFragment.flat,
                    deliveryFragment.floor,
                    deliveryFragment.unit,
                    deliveryFragment.home,
                    deliveryFragment.unit,
                    deliveryFragment.comment,
                    pref.lastOrderManufacturerId,
                    deliveryInfo?.type ?: 0,
                    daytime

                )
            }
            1 -> {
                // Type 1 sends hAdress with only a labelled landmark in the unit slot; flat, floor
                // and home are null.
                option = MakeOrder(
                    deliveryFragment.hAdress,
                    pref.lat,
                    pref.lon,
                    LiveData.order,
                    deliveryFragment.paymentId,
                    0,
                    null,
                    null,
                    "Ориентир : ${deliveryFragment.hUnit}",
                    null,
                    null,
                    deliveryFragment.comment,
                    pref.lastOrderManufacturerId,
                    deliveryInfo?.type ?: 0,
                    daytime

                )
            }
            2 -> {
                // Type 2 merges office and landmark into one labelled string and takes the
                // apartment from preferences.
                option = MakeOrder(
                    deliveryFragment.oAddress,
                    pref.lat,
                    pref.lon,
                    LiveData.order,
                    deliveryFragment.paymentId,
                    0,
                    pref.apartment,
                    null,
                    "Офис: ${deliveryFragment.oOFice}, Ориентир: ${deliveryFragment.oUnit}",
                    null,
                    null,
                    deliveryFragment.comment,
                    pref.lastOrderManufacturerId,
                    deliveryInfo?.type ?: 0,
                    daytime
                )
                // Saves the address as soon as the order is built, before the request result is
                // known.
                deliveryFragment.saveAddress()
            }
        }
        option?.let {
            viewModel.makeOrder(it)
        }
    }

    private fun makeOrderPickUp(pickupFragment: PickUpFragment) {
        val daytime = "${deliveryInfo?.day} ${deliveryInfo?.time}"
        // Fills the address fields from stored preferences instead of a form and passes pickUp as
        // the order's sixth argument.
        val order = MakeOrder(
            pref.adress, pref.lat, pref.lon, LiveData.order,
            pickupFragment.paymentId, pickUp, pref.apartment, pref.floar, pref.house, null, null,
            null, pref.lastOrderManufacturerId, deliveryInfo?.type ?: 0, daytime
        )
        viewModel.makeOrder(order)
    }

    /**
     * v_error is left as is; showBody hides it.
     */
    private fun showLoading() {
        tab.visibility = View.INVISIBLE
        vp.visibility = View.INVISIBLE
        bt_confirm.visibility = View.INVISIBLE
    }

    private fun showError() {
        v_error.visibility = View.VISIBLE
    }

    private fun showBody() {
        v_error.visibility = View.GONE
        tab.visibility = View.VISIBLE
        vp.visibility = View.VISIBLE
        bt_confirm.visibility = View.VISIBLE
    }

    /**
     * onPageSelected does not fire for the initially shown page 0, so this sets the first title,
     * which includes the delivery price.
     */
    private fun setUpToolbar() {
        val totalPrice = LiveData.totalSum
        var deliverPrice = 0
        if (pref.lastIsForcePriceEnabled && pref.lastLimitTotalPrice <= totalPrice)
            deliverPrice = pref.lastPrice
        else deliverPrice = pref.lastOriginalPrice
        toolbar_title.text =
            getString(R.string.price_total) + " " + (deliverPrice + totalPrice).toMoneyFormat() + " " + string(
                R.string.uzb_currency
            )

        iv_back.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun onStop() {
        // Hides the dialog before stopping so it does not stay shown while the fragment is
        // stopped.
        progressDialog.hideDialog()
        super.onStop()
    }
}
