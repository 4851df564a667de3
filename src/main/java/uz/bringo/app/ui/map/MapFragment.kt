/*
 * Lets the user look up a typed address, then confirm it. Searches and results go through the
 * injected map view model, whose live data drives the address text, keyboard, progress dialog and
 * errors. On confirm, a fragment opened from the cart posts the stored address to the
 * activity-wide AddressViewModel and goes back. Otherwise it loads restaurants, and liveSuccess
 * opens one restaurant directly or the list of groups. newInstance has to be used so the fromCart
 * flag is in the arguments.
 */
package uz.bringo.app.ui.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_map.*
import uz.bringo.app.R
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.extensions.hideKeyboard
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.presentation.map.IMapViewModel
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.global.base_fragment.DaggerFragment
import uz.bringo.app.ui.make_order.AddressViewModel
import uz.bringo.app.widget.delegation.progress_dialog.IProgressDialog
import uz.bringo.app.widget.delegation.progress_dialog.ProgressDialogDelegate

/**
 * Delivery address: the typed address is looked up by the geocoder and confirmed. From the start
 * flow it then opens the restaurants as the splash does; from a screen it goes back there.
 */
class MapFragment : DaggerFragment(R.layout.fragment_map) {

    @Inject
    lateinit var viewModel: IMapViewModel

    @Inject
    lateinit var pref: IPreference

    /**
     * Scoped to the activity, so screens below this one on the back stack receive the posted
     * address.
     */
    private val model: AddressViewModel by activityViewModels()

    private val progressDialog: IProgressDialog by ProgressDialogDelegate()

    /**
     * A missing argument counts as false, which means the start flow.
     */
    private val fromCart get() = arguments?.getBoolean("fromCart") ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAction()
        btSearch.setOnClickListener {
            viewModel.searchAddress(etAddress.text.toString())
        }
        btConfirm.setOnClickListener {
            // When saveAddress returns false, nothing else happens and the screen stays.
            if (!viewModel.saveAddress()) return@setOnClickListener
            if (fromCart) {
                // Posts the address as stored in preferences and then returns to the screen that
                // opened this one.
                model.newAddress.value = pref.adress
                parentFragmentManager.popBackStack()
            } else {
                // The dialog stays up until liveSuccess or one of the error observers hides it.
                progressDialog.showDialog(requireContext())
                viewModel.getRestaurants()
            }
        }
    }

    private fun observeAction() {
        // Observers are bound to the view's lifecycle, so they are removed with the view and are
        // not added twice when it is recreated.
        viewModel.liveAddress.observe(viewLifecycleOwner) { tvAddress.text = it }
        viewModel.liveKeyboard.observe(viewLifecycleOwner) { hideKeyboard(root_layout) }
        viewModel.liveProgress.observe(viewLifecycleOwner) {
            if (it) progressDialog.showDialog(requireContext()) else progressDialog.hideDialog()
        }
        viewModel.liveError.observe(viewLifecycleOwner) {
            progressDialog.hideDialog()
            root_layout.showSnackBar(it)
        }
        viewModel.liveErrorMessage.observe(viewLifecycleOwner) {
            progressDialog.hideDialog()
            root_layout.showSnackBar(it)
        }
        viewModel.liveForbidden.observe(viewLifecycleOwner) {
            progressDialog.hideDialog()
            root_layout.showSnackBar(R.string.password_change)
        }
        viewModel.liveSuccess.observe(viewLifecycleOwner) { list ->
            progressDialog.hideDialog()
            // As the splash: one restaurant opens directly with group mode off, several open the list.
            if (list.size == 1) {
                // A null manufacturer id is stored as 0, and a null closed flag is passed on as 0.
                pref.manufacturerId = list[0].manufacturerId ?: 0
                pref.isGroup = false
                (activity as MainActivity).navigateMain(list[0].closed ?: 0)
            } else {
                pref.isGroup = true
                (activity as MainActivity).navigateGroups()
            }
        }
    }

    /**
     * Hides any dialog when the screen stops, so it does not stay over the next screen.
     */
    override fun onStop() {
        super.onStop()
        progressDialog.hideDialog()
    }

    companion object {
        /**
         * The flag goes into the arguments, so the fragment keeps it when it is recreated.
         */
        fun newInstance(fromCart: Boolean) = MapFragment().apply {
            arguments = Bundle().apply { putBoolean("fromCart", fromCart) }
        }
    }
}
