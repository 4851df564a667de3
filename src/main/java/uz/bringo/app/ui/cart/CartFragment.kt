/*
 * Presents the shared order list as a cart, with an item list, a subtotal, a delivery fee taken
 * from stored preferences, and a two-page pager that picks express or scheduled delivery. The
 * fragment observes the global LiveData.orderFoods. Every edit (clear, plus, minus) posts a list
 * back to it, so the observer redraws the items and totals, and an empty list pops the fragment.
 * The selected pager page is kept in deliveryType and sent to checkout. Item counts are edited in
 * one bottom-sheet dialog that is reused for every item.
 */
package uz.bringo.app.ui.cart

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cart.*
import kotlinx.android.synthetic.main.view_bottom_sheet.*
import uz.bringo.app.FragmentController
import uz.bringo.app.R
import uz.bringo.app.base.BaseItemDivider
import uz.bringo.app.data.model.OrderFood
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.extensions.toMoneyFormat
import uz.bringo.app.live.data.LiveData
import uz.bringo.app.ui.cart.items.ExpressFragment
import uz.bringo.app.ui.cart.items.ScheduleFragment
import uz.bringo.app.ui.global.base_fragment.DaggerFragment
import uz.bringo.app.ui.make_order.check_out.DeliveryInfo
import uz.bringo.app.utils.string

class CartFragment : DaggerFragment(R.layout.fragment_cart) {

    private lateinit var adapter: OrderFoodAdapter
    private lateinit var adapterDeliveryType: DeliveryTypeAdapter
    /**
     * Index of the selected pager page, where 0 is the first (express) page and 1 is the schedule
     * page. It starts at 0, the page the pager shows first.
     */
    private var deliveryType = 0
    /**
     * Order matters here, because the address click handler casts index 1 to ScheduleFragment.
     */
    private lateinit var fragments: Array<Fragment>
    /**
     * Created once per view and reused for every item. changeCount replaces its button listeners
     * on each call.
     */
    private var dialog: BottomSheetDialog? = null

    @Inject
    lateinit var pref: IPreference

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tv_restaurant_name.text = pref.lastName

        // Adapters and the dialog must exist before setUpViewPager and setUpRv attach them.
        fragments = arrayOf(ExpressFragment(), ScheduleFragment())
        adapterDeliveryType = DeliveryTypeAdapter(requireContext(), childFragmentManager, fragments)
        adapter = OrderFoodAdapter(requireContext(), ::changeCount)
        dialog = BottomSheetDialog(requireContext())
        dialog?.setContentView(R.layout.view_bottom_sheet)
        setUpViewPager()
        setUpRv()

        // An empty list pops the fragment, but the adapter and totals below are still updated for
        // that same value.
        LiveData.orderFoods.observe(viewLifecycleOwner, Observer {
            if (it.isEmpty()) {
                requireActivity().supportFragmentManager.popBackStack()
            }
            adapter.setData(it)
            totalSum(it, pref.lastPrice)
        })

        ivBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        tvClear.setOnClickListener {
            // Posting an empty list makes the observer above pop the fragment.
            LiveData.orderFoods.postValue(ArrayList())
        }

        tvAddress.setOnClickListener {
            // Both schedule fields are read for every delivery type but are only checked when
            // deliveryType is 1. The day is tested first, so if both are empty only the day
            // message is shown.
            val day = (fragments[1] as ScheduleFragment).deliverDay
            val time = (fragments[1] as ScheduleFragment).deliverTime
            if (deliveryType == 1) {
                if (day.isNotEmpty() && time.isNotEmpty()) {
                    Log.d("CartFragment", "$day -- $time")
                    (activity as FragmentController).navigateCheckout(
                        DeliveryInfo(
                            deliveryType,
                            day,
                            time
                        )
                    )
                } else if (day.isEmpty()) {
                    showSnackBar(root_layout, "Выберите день")
                } else if (time.isEmpty()) {
                    showSnackBar(root_layout, "Выберите время")
                }
            } else {
                (activity as FragmentController).navigateCheckout(
                    DeliveryInfo(
                        deliveryType,
                        "",
                        ""
                    )
                )
            }

        }
    }

    private fun setUpViewPager() {
        view_pager_delivery_type.adapter = adapterDeliveryType
        tab_delivery_type.setupWithViewPager(view_pager_delivery_type)

        // Only page selection is used. The selected index becomes deliveryType.
        view_pager_delivery_type.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                deliveryType = position
            }
        })
    }

    private fun setUpRv() {
        rv.addItemDecoration(BaseItemDivider(requireContext()))
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(requireContext())
    }

    @SuppressLint("SetTextI18n")
    private fun totalSum(data: ArrayList<OrderFood>, deliverPrice: Int) {
        var totalPrice = 0.0
        for (i in data.indices) {
            totalPrice += (data[i].count?.times(data[i].price ?: 0f) ?: 0f).toDouble()
        }

        if (pref.lastIsForcePriceEnabled) {
            tv_delivery_stock.visibility = View.VISIBLE
            // Below the limit the "delivery_stock" message asks for more; a subtotal at the
            // limit already gets the discounted fee, as below.
            if (totalPrice < pref.lastLimitTotalPrice) {
                tv_delivery_stock.text =
                    String.format(getString(R.string.delivery_stock), pref.lastLimitTotalPrice.toMoneyFormat())
                tv_delivery_stock.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
            } else {
                tv_delivery_stock.text = String.format(getString(R.string.take_delivery_stock), pref.lastDeliveryDiscount.toMoneyFormat())
                tv_delivery_stock.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            }
        } else {
            tv_delivery_stock.visibility = View.GONE
        }

        tvOrderPrice.text = "${totalPrice.toMoneyFormat()} ${string(R.string.uzb_currency)}"

        val refreshDeliver = if (pref.lastIsForcePriceEnabled && pref.lastLimitTotalPrice <= totalPrice) {
            tvDeliverPrice.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
            deliverPrice
        } else {
            // Resets the color to the order price's colors, since an earlier call may have turned
            // it red.
            tvDeliverPrice.setTextColor(tvOrderPrice.textColors)
            pref.lastOriginalPrice
        }
        tvDeliverPrice.text =
            "${refreshDeliver.toMoneyFormat()} ${string(R.string.uzb_currency)}"

        // The grand total is the subtotal plus whichever fee was chosen above.
        tvSumPrice.text =
            "${(totalPrice + refreshDeliver).toMoneyFormat()} ${string(R.string.uzb_currency)}"
    }

    @SuppressLint("SetTextI18n")
    private fun changeCount(orderFoodElem: OrderFood, position: Int) {
        dialog?.tvCount?.text = "${orderFoodElem.count}x"
        dialog?.tvName?.text = orderFoodElem.name
        dialog?.tvCounts?.text = orderFoodElem.count.toString()
        dialog?.tvPrice?.text =
            String.format("${DecimalFormat(
                "#,###.##",
                DecimalFormatSymbols(Locale("ru", "RU"))
            ).format((orderFoodElem.price ?: 0f) * (orderFoodElem.count ?: 0))} ${string(R.string.uzb_currency)}")
        dialog?.show()
        // Plus takes the current count from the tvCounts text, not from the item, and adds one. It
        // then writes that count into the same OrderFood object, stores it at position in the
        // current list and posts that same list back, so the observer recomputes the totals.
        dialog?.ivPlus?.setOnClickListener {
            dialog?.tvCounts?.text = (dialog?.tvCounts?.text.toString().toInt() + 1).toString()
            dialog?.tvCount?.text = "${dialog?.tvCounts?.text}x"
            orderFoodElem.count =
                dialog?.tvCounts?.text.toString().toInt()
            dialog?.tvPrice?.text =
                String.format("${DecimalFormat(
                    "#,###.##",
                    DecimalFormatSymbols(Locale("ru", "RU"))
                ).format((orderFoodElem.price ?: 0f) * (orderFoodElem.count ?: 0))} ${string(R.string.uzb_currency)}")
            val tempList = LiveData.orderFoods.value
            tempList?.set(position, orderFoodElem)
            LiveData.orderFoods.postValue(tempList)
        }
        // Minus reads and decrements the counter the same way as plus.
        dialog?.ivMinus?.setOnClickListener {
            dialog?.tvCounts?.text = (dialog?.tvCounts?.text.toString().toInt() - 1).toString()
            // When the count reaches 0, the item at position is dropped and the dialog closes
            // instead of showing a zero count.
            if (dialog?.tvCounts?.text.toString().toInt() == 0) {
                // filterIndexed builds a new list without the element at position. If this leaves
                // the list empty, the observer pops the cart.
                val tempList = ArrayList((LiveData.orderFoods.value!!)
                    .filterIndexed { index, _ -> index != position })
                Log.i("TempList", Gson().toJson(tempList))
                LiveData.orderFoods.postValue(tempList)
                dialog?.dismiss()
            } else {
                dialog?.tvCount?.text = "${dialog?.tvCounts?.text}x"
                // For any count above zero, minus mirrors plus: the item object is updated in
                // place and the same list is posted back.
                orderFoodElem.count =
                    dialog?.tvCounts?.text.toString().toInt()
                dialog?.tvPrice?.text =
                    String.format("${DecimalFormat(
                        "#,###.##",
                        DecimalFormatSymbols(Locale("ru", "RU"))
                    ).format((orderFoodElem.price ?: 0f) * (orderFoodElem.count ?: 0))} ${string(R.string.uzb_currency)}")
                val tempList = LiveData.orderFoods.value
                tempList?.set(position, orderFoodElem)
                LiveData.orderFoods.postValue(tempList)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments. The fragment reads everything it needs from pref and LiveData.
         */
        fun newInstance() = CartFragment()
    }
}
