/*
 * Shows the pickup page, putting the restaurant name stored in preferences as lastName into its
 * label when the view is created.
 */
package uz.bringo.app.ui.make_order

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_pick_up.*
import uz.bringo.app.R
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.ui.global.base_fragment.DaggerFragment

/** Pickup page: the order is collected at the restaurant of the cart. */
class PickUpFragment : DaggerFragment(R.layout.fragment_pick_up) {

    @Inject
    lateinit var pref: IPreference

    /**
     * Starts at 0; nothing in this class changes it.
     */
    var paymentId = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tv_pick_up_restaurant.text = pref.lastName
    }
}
