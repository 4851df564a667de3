package uz.bringo.app.ui.cart.items

import androidx.fragment.app.Fragment
import uz.bringo.app.R

/** Express delivery page: nothing to choose, the order goes out as soon as possible. */
class ExpressFragment : Fragment(R.layout.fragment_express)
