/*
 * Shows the restaurants for the stored delivery address and opens the chosen one. Each fetch goes
 * through getRestaurants, which shows the shimmer and asks RestaurantViewModel for data. The
 * LiveData observers then switch the screen to the list, error or loading state. A single result
 * skips the list and navigates straight on. The shared AddressViewModel triggers a refetch and a
 * title refresh whenever a new address arrives.
 */
package uz.bringo.app.ui.restaurants

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_restaurants.view.*
import uz.bringo.app.FragmentController
import uz.bringo.app.R
import uz.bringo.app.data.model.ManufacturerItem
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.presentation.restaurant.RestaurantViewModel
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.global.base_fragment.DaggerFragment
import uz.bringo.app.ui.make_order.AddressViewModel

class RestaurantFragment : DaggerFragment(R.layout.fragment_restaurants) {
    private lateinit var adapter: RestaurantAdapterV2

    @Inject
    lateinit var pref: IPreference

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val model: AddressViewModel by activityViewModels()

    private val viewModel: RestaurantViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the adapter exists, which works because LiveData
        // delivers only once the view lifecycle is started, after this method returns.
        observeAction()
        setUpRv()
        setInfo()
        setUpAction()
        setUpAddressVm()
    }

    private fun observeAction() {
        viewModel.run {
            liveProgress.observe(viewLifecycleOwner) {
                if (it) showLoading() else showBody()
            }
            // The emitted value is ignored: any forbidden signal wipes stored data and forces the
            // user back to the splash screen.
            liveForbidden.observe(viewLifecycleOwner) {
                onResultError(requireContext().getString(R.string.password_change))
            }
            liveError.observe(viewLifecycleOwner) {
                showError()
                showSnackBar(requireView().root_layout, it)
            }
            liveErrorMessage.observe(viewLifecycleOwner) {
                showError()
                showSnackBar(requireView().root_layout, it)
            }
            liveSuccess.observe(viewLifecycleOwner) {
                successHandler(it)
            }
        }
    }

    /**
     * An empty list takes the else branch and shows an empty body rather than the error state.
     */
    private fun successHandler(list: List<ManufacturerItem>) {
        requireView().shimmer_view.isVisible = false
        // A single restaurant is opened directly instead of showing the list
        if (list.size == 1) {
            // A missing id is stored as 0L, and closed defaults to 0 when passed to navigateMain.
            pref.manufacturerId = list[0].manufacturerId ?: 0L
            (activity as MainActivity).navigateMain(list[0].closed ?: 0)
            pref.isGroup = false
        } else {
            showBody()
            // Sorted ascending by price, so for prices 30, 10 and 20 the adapter receives the
            // items in the order 10, 20, 30.
            adapter.setData(
                list.sortedWith(
                    compareBy(
                        { it.price },
                    )
                )
            )
        }
    }

    private fun setUpAddressVm() {
        // Fires on every new address, and also on first observation if a value is already held, so
        // the list is refetched for that address.
        model.newAddress.observe(viewLifecycleOwner) {
            getRestaurants()
            requireView().toolbar_restaurant_title.text = addressTitle
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen always reloads the list.
        getRestaurants()
    }

    private fun getRestaurants() {
        showLoading()
        viewModel.getRestaurants()
    }

    private fun setUpAction() {
        requireView().tv_retry.setOnClickListener {
            getRestaurants()
        }

        requireView().toolbar.setOnClickListener {
            (activity as FragmentController).navigateMap(true)
        }
    }

    private fun setInfo() {
        requireView().toolbar_restaurant_title.text = addressTitle
    }

    private fun onResultError(msg: String) {
        // Stored preferences are cleared before the dialog appears, so they are gone even if the
        // dialog is never confirmed.
        pref.clearData()
        AlertDialog.Builder(requireContext())
            .setTitle("Ошибка")
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("ok") { dialog, _ ->
                (activity as FragmentController).navigateSplash()
                dialog.dismiss()
            }
            .show()
    }


    private fun setUpRv() {
        adapter = RestaurantAdapterV2(requireContext(), ::restaurantSelected)
        requireView().rv_restaurant.adapter = adapter
    }

    private fun restaurantSelected(manufacturerItem: ManufacturerItem) {
        // Only closed == 1 blocks selection; null or any other value opens the restaurant.
        if (manufacturerItem.closed != null && manufacturerItem.closed == 1) {
            showSnackBar(requireView().root_layout, manufacturerItem.closedVal ?: "")
        } else {
            pref.manufacturerId = manufacturerItem.manufacturerId ?: 0L
            (activity as MainActivity).navigateMain(manufacturerItem.closed ?: 0)
        }
    }

    private fun showError() {
        requireView().shimmer_view.stopShimmerAnimation()
        requireView().tv_label_error.isVisible = true
        requireView().tv_retry.isVisible = true
        requireView().rv_restaurant.isVisible = false
        requireView().shimmer_view.isVisible = false
    }

    private fun showLoading() {
        requireView().shimmer_view.isVisible = true
        requireView().shimmer_view.startShimmerAnimation()
        // isInvisible keeps the list's layout space while loading, whereas the other states use
        // isVisible.
        requireView().rv_restaurant.isInvisible = true
        requireView().tv_label_error.isVisible = false
        requireView().tv_retry.isVisible = false
    }

    private fun showBody() {
        requireView().rv_restaurant.isVisible = true
        requireView().tv_label_error.isVisible = false
        requireView().tv_retry.isVisible = false
        requireView().shimmer_view.isVisible = false
        requireView().shimmer_view.stopShimmerAnimation()
    }

    // Stored address without its first two comma-separated parts, prefixed with a label
    private val addressTitle: String
        get() {
            // For "A, B, C, D" the split gives four parts and the loop appends " C," and " D,".
            // Trimming the last character then yields "Адрес:  C, D".
            val list = pref.adress.split(",")
            val stringBuilder = StringBuilder()
            stringBuilder.append("Адрес: ")
            for (i in 2 until list.size) {
                stringBuilder.append(list[i]).append(",")
            }
            // The last character is always removed. With fewer than three parts the loop adds
            // nothing, so this cuts the trailing space and yields "Адрес:".
            return stringBuilder.toString().substring(0, stringBuilder.length - 1)
        }
}
