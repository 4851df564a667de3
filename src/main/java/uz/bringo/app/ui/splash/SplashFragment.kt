/*
 * Picks the first screen after launch from stored preferences and a manufacturer request, holding
 * the splash for about two seconds. navigate() sends users with no phone to phone entry and users
 * without a location to the map; otherwise it asks SplashViewModel for restaurants.
 * observeAction() reacts to the view model's LiveData: success picks main or groups, forbidden
 * clears stored data and sends the user to phone entry, and errors show a snackbar. One Handler
 * carries every delayed navigation so onDestroyView can cancel them together.
 */
package uz.bringo.app.ui.splash

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import uz.bringo.app.FragmentController
import uz.bringo.app.R
import uz.bringo.app.base.BaseTextView
import uz.bringo.app.data.model.ManufacturerItem
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.presentation.splash.SplashViewModel
import uz.bringo.app.ui.MainActivity
import uz.bringo.app.ui.global.base_fragment.DaggerFragment

class SplashFragment : DaggerFragment(R.layout.fragment_splash) {

    @Inject
    lateinit var pref: IPreference

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily, so the injected factory is only read on first access in onViewCreated.
     */
    private val viewModel: SplashViewModel by viewModels { viewModelFactory }

    /**
     * Stays 0 until navigate() starts the request; retries do not reset it.
     */
    private var startTime: Long = 0

    private val handler = Handler()

    companion object {
        fun newInstance() = SplashFragment().apply { arguments = Bundle().apply {} }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a default; handlerSuccess overwrites it from the result count.
        pref.isGroup = resources.getBoolean(R.bool.is_group)
        observeAction()
        setUpAction()
        navigate()
    }

    private fun observeAction() {
        viewModel.liveSuccess.observe(viewLifecycleOwner, object : Observer<List<ManufacturerItem>> {
            override fun onChanged(t: List<ManufacturerItem>?) {
                handlerSuccess(t)
            }
        })

        viewModel.liveForbidden.observe(viewLifecycleOwner, object : Observer<Unit> {
            override fun onChanged(t: Unit) {
                onResultError(requireContext().getString(R.string.password_change))
            }
        })

        viewModel.liveError.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(t: Int) {
                // The int is passed to showSnackBar, and vError reveals the retry button wired in
                // setUpAction.
                requireView().findViewById<View>(R.id.vError).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.root_layout).showSnackBar(t)
            }
        })

        viewModel.liveErrorMessage.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String) {
                requireView().findViewById<FrameLayout>(R.id.root_layout).showSnackBar(t)
            }
        })
    }

    private fun handlerSuccess(list: List<ManufacturerItem>?) {
        // A null result is ignored, leaving the splash in place.
        list ?: return
        // The splash stays on screen for at least 2 seconds since the request started
        val timePassed = System.currentTimeMillis() - startTime
        // Exactly one manufacturer opens the main screen; zero or several open the groups screen.
        // With timePassed 500 the navigation is posted 1500 ms later; at 2000 or more it runs at
        // once.
        if (list.size == 1) {
            // A missing id is stored as 0.
            pref.manufacturerId = list[0].manufacturerId ?: 0
            pref.isGroup = false
            Log.d("SplashFragment", "handlerSuccess: ${list[0].closed}")
            if (timePassed < 2000) {
                handler.postDelayed({
                    (activity as MainActivity).navigateMain(list[0].closed ?: 0)
                }, 2000 - timePassed)
            } else {
                (activity as MainActivity).navigateMain(list[0].closed ?: 0)

            }
        } else {
            pref.isGroup = true
            if (timePassed < 2000) {
                handler.postDelayed({
                    (activity as MainActivity).navigateGroups()
                }, 2000 - timePassed)
            } else {
                (activity as MainActivity).navigateGroups()
            }
        }
    }

    private fun setUpAction() {
        requireView().findViewById<BaseTextView>(R.id.btRetry).setOnClickListener {
            requireView().findViewById<View>(R.id.vError).visibility = View.GONE
            // Because startTime is not reset, a retry that succeeds long after the first request
            // navigates immediately.
            getRestaurants()
        }
    }

    private fun navigate() {

        // An empty phone means no login, so the phone screen opens after a fixed 2 seconds.
        if (pref.phone == "") {
            handler.postDelayed({
                (activity as FragmentController).navigatePhone()
            }, 2000)
        } else {
            when {
                // -1 in either coordinate counts as no saved location.
                pref.lat == -1f || pref.lon == -1f -> {
                    handler.postDelayed({
                        (activity as FragmentController).navigateMap(false)
                    }, 2000)
                }
                else -> {
                    getRestaurants()
                    // handlerSuccess measures the minimum splash time from this timestamp.
                    startTime = System.currentTimeMillis()
                }
            }
        }
    }

    private fun getRestaurants() {
        viewModel.getRestaurants()
    }

    private fun onResultError(message: String) {
        // Stored data is cleared before the dialog appears, so it is gone even before the user
        // taps ok.
        pref.clearData()
        AlertDialog.Builder(requireContext())
            .setTitle("Ошибка")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("ok") { d, _ ->
                (activity as FragmentController).navigatePhone()
                d.dismiss()
            }
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The null token removes every pending callback, so no delayed navigation runs after the
        // view is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
