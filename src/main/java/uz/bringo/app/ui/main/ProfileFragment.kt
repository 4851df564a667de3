package uz.bringo.app.ui.main

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_profile.*
import uz.bringo.app.R
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.ui.global.base_fragment.DaggerFragment

/**
 * Profile tab: the signed-in phone and the saved delivery address.
 */
class ProfileFragment : DaggerFragment(R.layout.fragment_profile) {
    @Inject
    lateinit var pref: IPreference

    companion object {
        fun newInstance() = ProfileFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showInfo()
    }

    // The tab is only hidden while others show, so the address is read again when it comes back.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) showInfo()
    }

    private fun showInfo() {
        tvPhone.text = "+${pref.phone}"
        tvAddress.text = pref.adress
    }
}
