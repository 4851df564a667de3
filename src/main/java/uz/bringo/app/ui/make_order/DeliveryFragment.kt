/*
 * Collects the delivery half of checkout: the payment method and an address form of type 0, 1 or
 * 2. When the view is created, the fields are prefilled from the preference store and the payment
 * radio buttons are built. The owner reads the chosen type, paymentId and the text getters, calls
 * validation for the current type, and then calls saveAddress. Payments may arrive through setData
 * before or after the view exists.
 */
package uz.bringo.app.ui.make_order

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_delivery.*
import uz.bringo.app.R
import uz.bringo.app.data.model.Payment
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.ui.global.base_fragment.DaggerFragment

/**
 * Delivery page of checkout: the payment method and the address form of type 0 (flat),
 * 1 (house) or 2 (office), prefilled from the saved address.
 */
class DeliveryFragment : DaggerFragment(R.layout.fragment_delivery) {

    @Inject
    lateinit var pref: IPreference

    /**
     * Holds the last list from setData, so onViewCreated can draw payments that arrived before the
     * view did.
     */
    private var payments: List<Payment> = emptyList()
    /**
     * 0 until a payment is chosen or marked selected in the data.
     */
    var paymentId = 0L
    /**
     * Stays 0 (flat) until the radio group reports a change.
     */
    var type = 0

    /**
     * These getters read the live views, so they work only while the view exists.
     */
    val address get() = et_address.text.toString()
    val home get() = et_home.text.toString()
    val flat get() = et_flat.text.toString()
    val floor get() = et_floor.text.toString()
    val unit get() = et_unit.text.toString()
    val hAdress get() = et_h_address.text.toString()
    val hUnit get() = et_h_unit.text.toString()
    val oAddress get() = et_o_address.text.toString()
    val oOFice get() = et_o_office.text.toString()
    val oUnit get() = et_o_unit.text.toString()
    val comment get() = et_delivery_comment.text.toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        et_address.setText(pref.adress)
        et_h_address.setText(pref.adress)
        et_o_address.setText(pref.adress)
        et_home.setText(pref.house)
        et_flat.setText(pref.apartment)
        et_floor.setText(pref.floar)
        et_unit.setText(pref.landMark)
        et_h_unit.setText(pref.landMark)
        et_o_unit.setText(pref.landMark)
        et_o_office.setText(pref.office)
        // Any checked id other than house or office counts as type 0.
        rg_address_type.setOnCheckedChangeListener { _, checkedId ->
            type = when (checkedId) {
                R.id.rb_house -> 1
                R.id.rb_office -> 2
                else -> 0
            }
            // Only the layout of the chosen type stays visible. For example, type 1 shows ll_house
            // and hides the other two.
            ll_flat.visibility = if (type == 0) View.VISIBLE else View.GONE
            ll_house.visibility = if (type == 1) View.VISIBLE else View.GONE
            ll_office.visibility = if (type == 2) View.VISIBLE else View.GONE
        }
        showPayments()
    }

    fun setData(data: List<Payment>) {
        payments = data
        // Takes the first payment marked selected; if none is marked, paymentId falls back to 0.
        paymentId = data.find { it.isSelected }?.id ?: 0L
        // Without a view there is nothing to draw; onViewCreated calls showPayments later.
        if (view != null) showPayments()
    }

    private fun showPayments() {
        // Clears the old buttons first, so a second setData does not add duplicates.
        rg_payments.removeAllViews()
        payments.forEach { payment ->
            rg_payments.addView(RadioButton(requireContext()).apply {
                text = payment.name
                isChecked = payment.isSelected
                // A click records that payment's id, overriding the one taken from the data.
                setOnClickListener { paymentId = payment.id }
            })
        }
    }

    /** Marks the first empty required field of the form [type] and returns false, or true. */
    fun validation(type: Int): Boolean {
        // Any type other than 0 or 1 is checked as the office form.
        val fields = when (type) {
            0 -> arrayOf(til_address, til_home, til_flat, til_floor)
            1 -> arrayOf(til_h_address)
            else -> arrayOf(til_o_address, til_o_office)
        }
        // Clears earlier errors, so a field that has since been filled loses its mark.
        fields.forEach { it.error = null }
        // Only the first blank field is marked. For example, with type 0, the address filled and
        // the house blank, til_home gets the error and false is returned.
        val empty = fields.firstOrNull { it.editText?.text.isNullOrBlank() }
        empty?.error = getString(R.string.fill_field)
        return empty == null
    }

    /** Keeps the form's details so the next order starts with them. */
    fun saveAddress() {
        // Type 0 stores house, apartment, floor and landmark; type 1 stores only the landmark;
        // type 2 stores office and landmark. Other types store nothing.
        when (type) {
            0 -> {
                pref.house = home
                pref.apartment = flat
                pref.floar = floor
                pref.landMark = unit
            }
            1 -> pref.landMark = hUnit
            2 -> {
                pref.office = oOFice
                pref.landMark = oUnit
            }
        }
    }
}
