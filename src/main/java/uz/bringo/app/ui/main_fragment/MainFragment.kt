/*
 * Shows one restaurant's menu screen: a header with restaurant details, category tabs tied to a
 * product list, a cart bar with item count and total, and a tooltip when the device is far from
 * the saved address. onCreate builds the adapter and asks MainViewModel for the restaurant and its
 * categories, and onViewCreated registers observers that fill the views when those results arrive.
 * The closed argument decides whether product taps open details or only show a snackbar. The app
 * bar offset listener writes appBarIsExpanded, which the tab listener reads to collapse the header
 * when the user jumps to a later category.
 */
package uz.bringo.app.ui.main_fragment

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationServices
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import uz.bringo.app.FragmentController
import uz.bringo.app.R
import uz.bringo.app.base.BaseTextView
import uz.bringo.app.base.BaseTitleView
import uz.bringo.app.data.model.CategoryProductIndex
import uz.bringo.app.data.model.ManufacturerItem
import uz.bringo.app.data.model.OrderFood
import uz.bringo.app.data.model.ProductV2
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.extensions.toMoneyFormat
import uz.bringo.app.live.data.LiveData
import uz.bringo.app.presentation.main.MainViewModel
import uz.bringo.app.ui.global.base_fragment.DaggerFragment
import uz.bringo.app.ui.make_order.AddressViewModel
import uz.bringo.app.utils.dp
import uz.bringo.app.utils.string
import uz.bringo.app.widget.ToolTipWindow
import uz.bringo.app.widget.tab_attacher.LinearLayoutManagerWithSmoothScroller
import uz.bringo.app.widget.tab_attacher.SimpleTabSelectedListener
import uz.bringo.app.widget.tab_attacher.TabScrollAttacher

class MainFragment : DaggerFragment(R.layout.fragment_main) {

    companion object {
        /**
         * Stores closed in the arguments so it survives fragment recreation; onCreate reads it
         * back and uses 0 when it is absent.
         */
        fun newInstance(
            closed: Int = 0,
        ): MainFragment = MainFragment().apply {
            arguments = Bundle().apply {
                putInt("closed", closed)
            }
        }
    }

    /**
     * A value of 1 makes productClickListener refuse navigation; it is also handed to the adapter.
     */
    private var closed = 0

    @Inject
    lateinit var pref: IPreference
    /**
     * Scoped to the activity, so newAddress changes made by other screens in the same activity
     * reach this fragment.
     */
    private val model by activityViewModels<AddressViewModel>()
    private lateinit var adapter: CategoryProductAdapter

    private val viewModel by viewModels<MainViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Written only by the app bar offset listener and read by the tab listener; it is false while
     * the bar is within 72 px of fully collapsed.
     */
    private var appBarIsExpanded = true

    /**
     * Created on first use through requireContext, so it must first be touched while the fragment
     * is attached.
     */
    private val locationClient by lazy(LazyThreadSafetyMode.NONE) {
        LocationServices.getFusedLocationProviderClient(requireContext())
    }

    private var fragmentController: FragmentController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentController) fragmentController = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            closed = it.getInt("closed", 0)
        }
        // The adapter is created once per fragment instance, before any view exists, and setupRv
        // attaches this same instance to each new RecyclerView.
        adapter = CategoryProductAdapter(requireContext(), closed, this::productClickListener)

        // The loads start in onCreate, so they run once per fragment instance rather than again
        // each time the view is rebuilt; results come back through the observers in observeAction.
        viewModel.getRestaurant()
        viewModel.categories()
    }

    private fun productClickListener(item: ProductV2) {
        Log.d("MainFragment", "productClickListener: $closed   ${item.active}")
        // Either the whole restaurant being marked closed or this product being inactive blocks
        // navigation.
        if (closed == 1 || item.active == 0) {
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout)
                .showSnackBar(R.string.closed_meal)
            return
        }
        fragmentController?.run {
            navigateFoodDetail(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collapsing layout's own title is turned off; the address is written into
        // toolbar_title and toolbar_main_title instead.
        requireView().findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).isTitleEnabled =
            false
        requireView().findViewById<FrameLayout>(R.id.vBody).isVisible = true


        // A new address re-runs the distance check, refreshes both titles and reloads the
        // restaurant.
        model.newAddress.observe(viewLifecycleOwner) {
           setInfoAddress()
        }

        // An empty cart hides the bar and keeps only an 8 dp top margin; a non-empty cart also
        // reserves a 56 dp bottom margin so the bar does not cover the list. Example: entries of 2
        // × 15000 and 1 × 3500.5 give a total of 33500.5, which is printed as "33 500,5" with
        // Russian grouping, followed by the currency string.
        LiveData.orderFoods.observe(viewLifecycleOwner) { list ->
            if (list != null && list.isEmpty()) {
                requireView().findViewById<LinearLayoutCompat>(R.id.vCart)?.isVisible = false
                requireView().findViewById<FrameLayout>(R.id.vBody).layoutParams =
                    LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    ).apply {
                        setMargins(dp(0), dp(8), dp(0), dp(0))
                    }
            } else {
                // tvCount shows how many entries the list has, not the sum of their counts.
                requireView().findViewById<LinearLayoutCompat>(R.id.vCart).isVisible = true
                requireView().findViewById<BaseTextView>(R.id.tvCount).text =
                    (list.size).toString()
                requireView().findViewById<BaseTextView>(R.id.tv_price).text =
                    "${
                        String.format(
                            DecimalFormat(
                                "#,###.##",
                                DecimalFormatSymbols(Locale("ru", "RU"))
                            ).format(totalSum(list))
                        )
                    }${string(R.string.uzb_currency)}"
                requireView().findViewById<FrameLayout>(R.id.vBody).layoutParams =
                    LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    ).apply {
                        setMargins(dp(0), dp(8), dp(0), dp(56))
                    }
            }
        }

        observeAction()
        setViewPager()
        setupRv()
        setUpAction()
        setupCurrentLocation()
    }

    private fun setupRv() {
        requireView().findViewById<RecyclerView>(R.id.rv_category_products).layoutManager =
            LinearLayoutManagerWithSmoothScroller(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_category_products).adapter = adapter
    }

    private fun observeAction() {
        // Both error streams show the error view and a snackbar; the retry button hides the view
        // again and reloads the categories.
        this.viewModel.liveError.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.view_error).isVisible = true
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout).showSnackBar(it)
        }

        this.viewModel.liveErrorMessage.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.view_error).isVisible = true
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout).showSnackBar(it)
        }

        viewModel.liveForbidden.observe(viewLifecycleOwner) {
            // Handled by clearing stored preferences and sending the user to the splash screen
            // through a dialog that cannot be cancelled.
            onResultError(requireContext().getString(R.string.password_change))
        }

        viewModel.liveProgressShimmer.observe(viewLifecycleOwner) {
        }

        this.viewModel.liveCategorySuccess.observe(viewLifecycleOwner) {
            // With no products, the body is hidden and the empty text is shown; otherwise the tabs
            // are rebuilt.
            if (it.products.isEmpty()) {
                requireView().findViewById<BaseTextView>(R.id.tv_empty).isVisible = true
                requireView().findViewById<FrameLayout>(R.id.vBody).isVisible = false
            } else {
                setTabAttacher(it)
            }
        }

        viewModel.liveRestaurantSuccess.observe(viewLifecycleOwner){
            setInfo(it)
        }
    }

    private fun setTabAttacher(items: CategoryProductIndex?) {
        // A null result leaves the list and the tabs unchanged.
        items ?: return
        adapter.setItems(items.products)
        // The tabs are removed first so repeated emissions do not add duplicates. The new tabs
        // follow the order of categoryTitles, which is the order the attacher receives together
        // with indexOffsets.
        requireView().findViewById<TabLayout>(R.id.tab).removeAllTabs()
        for (item in items.categoryTitles) {
            val tab = requireView().findViewById<TabLayout>(R.id.tab).newTab()
            tab.text = item.name
            requireView().findViewById<TabLayout>(R.id.tab).addTab(tab)
        }
        TabScrollAttacher(requireView().findViewById<TabLayout>(R.id.tab),
            requireView().findViewById<RecyclerView>(R.id.rv_category_products),
            items.indexOffsets
        ).attach()
    }

    /**
     * Returns early when there is no last known location or the view is already gone.
     */
    private fun calculateDistance(loc: Location?) {
        // The location may arrive after the view is gone.
        if (loc == null || view == null) return
        val addLocation = Location("")
        addLocation.latitude = pref.lat.toDouble()
        addLocation.longitude = pref.lon.toDouble()
        // distanceTo returns metres. For example, 350 m shows the tooltip, while 150 m or exactly
        // 200 m does not.
        val distance = loc.distanceTo(addLocation)
        if (distance > 200) showDistanceMessage()
    }

    private fun showDistanceMessage() {
        ToolTipWindow(requireContext())
            .showToolTip(requireView().findViewById<Toolbar>(R.id.toolbar_main))
    }

    private fun setInfoAddress() {
        // The location lookup is asynchronous, so any tooltip can appear after the titles below
        // have been set.
        setupCurrentLocation()
        val addressTitle = getAddressTitle()
        requireView().findViewById<BaseTextView>(R.id.toolbar_title).text =
            addressTitle
        requireView().findViewById<BaseTextView>(R.id.toolbar_main_title).text =
            addressTitle
        viewModel.getRestaurant()
    }

    private fun setupCurrentLocation() {
        // Below Android M, permissions are granted at install, so no runtime check is needed. On
        // newer versions, if the permission is missing, nothing happens and no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationClient.lastLocation.addOnSuccessListener {
                    calculateDistance(it)
                }
            }
        }
        else {
            locationClient.lastLocation.addOnSuccessListener {
                calculateDistance(it)
            }
        }
    }

    private fun onResultError(message: String) {
        // Stored data is cleared as soon as the dialog is built, before the user presses ok.
        pref.clearData()
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("ok") { dialog, i ->
                (activity as FragmentController).navigateSplash()
                dialog.dismiss()
            }
            .show()
    }

    private fun setUpAction() {
        requireView().findViewById<BaseTextView>(R.id.btRetry).setOnClickListener {
            viewModel.categories()
            requireView().findViewById<View>(R.id.view_error).isVisible = false
        }

        requireView().findViewById<Toolbar>(R.id.toolbar_main).setOnClickListener {
            (activity as FragmentController).navigateMap(true)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.vCart)?.setOnClickListener {
            (activity as FragmentController).navigateCart()
        }
        // The sum of totalScrollRange and verticalOffset is the number of pixels left before the
        // bar is fully collapsed, because verticalOffset runs from 0 down to -totalScrollRange.
        // With a range of 400, an offset of -350 leaves 50, which falls in the 0..72 band: the
        // compact toolbar is shown with the address and the flag becomes false. An offset of -100
        // leaves 300, so the title is cleared and the toolbar is made INVISIBLE, which keeps its
        // layout space.
        requireView().findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener { _, verticalOffset ->
            appBarIsExpanded = !(requireView().findViewById<AppBarLayout>(R.id.app_bar).totalScrollRange + verticalOffset >= 0 && requireView().findViewById<AppBarLayout>(
                R.id.app_bar
            ).totalScrollRange + verticalOffset <= 72)

            if (requireView().findViewById<AppBarLayout>(R.id.app_bar).totalScrollRange + verticalOffset >= 0 && requireView().findViewById<AppBarLayout>(
                    R.id.app_bar
                ).totalScrollRange + verticalOffset <= 72) {
                requireView().findViewById<BaseTextView>(R.id.toolbar_main_title).text = getAddressTitle()
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_toolbar_main).visibility = View.VISIBLE
            } else {
                requireView().findViewById<BaseTextView>(R.id.toolbar_main_title).text = ""
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_toolbar_main).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Splits the saved address on commas, skips the first two parts, appends each remaining part
     * followed by a comma, then drops the last character. For example, "Uzbekistan, Tashkent,
     * Chilonzor 5, 12" becomes "Адрес:  Chilonzor 5, 12", keeping the leading spaces of each part.
     * With fewer than three parts, only the trailing space of the prefix is removed, giving
     * "Адрес:".
     */
    private fun getAddressTitle(): String {
        val splitAddress = pref.adress.split(",")
        var adress = "Адрес: "
        kotlin.run loop@{
            for (i in 0..splitAddress.lastIndex) {
                if (i >= 2) {
                    adress += splitAddress[i] + ","
                }
            }
        }
        return adress.substring(0, adress.length - 1)
    }

    private fun setViewPager() {
        requireView().findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(object :
            SimpleTabSelectedListener() {
            override fun onTabSelected(selectedTab: TabLayout.Tab) {
                super.onTabSelected(selectedTab)
                // Choosing any tab after the first collapses a still-expanded header without
                // animation; selecting the first tab leaves it as it is.
                if (requireView().findViewById<TabLayout>(R.id.tab).selectedTabPosition != 0) {
                    if (appBarIsExpanded) requireView().findViewById<AppBarLayout>(R.id.app_bar)
                        .setExpanded(false, false)
                }

            }
        })

    }


    /**
     * Also hides the error view, since a restaurant result means the load succeeded.
     */
    private fun setInfo(item : ManufacturerItem){
        requireView().findViewById<View>(R.id.view_error).isVisible = false
        requireView().findViewById<BaseTextView>(R.id.toolbar_title).text =
            getAddressTitle()
        requireView().findViewById<BaseTitleView>(R.id.tvName).text = item.name
        requireView().findViewById<BaseTextView>(R.id.tvDescription).text = item.fullDescription
        requireView().findViewById<BaseTextView>(R.id.tvTime).text =
            "${item.timeDelivery} ${getString(R.string.min)}"
        requireView().findViewById<BaseTextView>(R.id.tvMark).text =
            "${item.rating} (${item.votes})"
        Glide.with(requireView().findViewById<AppCompatImageView>(R.id.ivLogo))
            .load(item.mainImage)
            .into(requireView().findViewById<AppCompatImageView>(R.id.ivLogo))
        Glide.with(requireView().findViewById<AppCompatImageView>(R.id.ivBackground))
            .load(item.bgMainImage)
            .into(requireView().findViewById<AppCompatImageView>(R.id.ivBackground))
        // The banner follows the restaurant's own closed value, where 0 hides it and any other
        // value shows it, while product taps follow the fragment's closed argument.
        if (item.closed == 0) {
            requireView().findViewById<FrameLayout>(R.id.tv_closed).isVisible = false
        }
        else{
            requireView().findViewById<FrameLayout>(R.id.tv_closed).isVisible = true
        }
        // When forced pricing is on, the truck icon and the delivery price turn red, a price of 0
        // is shown as the free-delivery text, and the stock note shows limitTotalPrice. This
        // branch uses R.string.currency, while the other branch uses uzb_currency.
        if (item.forcePriceEnabled == true){
            requireView().findViewById<AppCompatImageView>(R.id.iv_truck).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorRed),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
            requireView().findViewById<BaseTextView>(R.id.tvDeliverPrice).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
            requireView().findViewById<BaseTextView>(R.id.tvDeliverPrice).text = if (item.price == 0) getString(
                R.string.del_price_free) else "${item.price?.toMoneyFormat()} ${
                getString(
                    R.string.currency)}"
            requireView().findViewById<TextView>(R.id.tv_description_stock).isVisible = true
            requireView().findViewById<TextView>(R.id.tv_description_stock)
                .text =
                String.format(getString(R.string.description_for_stock, item.limitTotalPrice?.toMoneyFormat()))

        }
        else {
            requireView().findViewById<TextView>(R.id.tv_description_stock).isVisible = false
            requireView().findViewById<BaseTextView>(R.id.tvDeliverPrice).text =
                "${item.price?.toMoneyFormat()} ${getString(R.string.uzb_currency)}"
        }

    }

    /**
     * A missing count or price counts as 0, and a null list gives 0. For example, 2 × 15000 + 1 ×
     * 3500.5 = 33500.5.
     */
    private fun totalSum(orders: ArrayList<OrderFood>?): Float {
        var sum = 0f
        orders?.forEach { sum += (it.count ?: 0) * (it.price ?: 0f) }
        return sum
    }


}
