/*
 * Shows one product and adds it to a shared basket. The product id comes from the arguments and is
 * read in onAttach, before onCreate asks the view model to load it. The adapter is built in
 * onCreate, before onViewCreated attaches it to the list. When loading succeeds, setProduct fills
 * the screen and preselects the first option. The fields price, optionId and position are written
 * by setProduct and onItemClick, and read by totalSum and addOrder. Tapping the bottom bar runs
 * checkOrder, which adds the chosen option and count to LiveData and then navigates back.
 */
package uz.bringo.app.ui.food_detail

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_food_detail.*

import uz.bringo.app.R
import uz.bringo.app.base.BaseItemDivider
import uz.bringo.app.data.model.Options
import uz.bringo.app.data.model.OrderFood
import uz.bringo.app.data.model.Product
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.live.data.LiveData
import uz.bringo.app.presentation.food_detail.FoodDetailViewModel
import uz.bringo.app.ui.global.base_fragment.DaggerFragment
import uz.bringo.app.utils.colour
import uz.bringo.app.utils.drawable
import uz.bringo.app.utils.string

class FoodDetailFragment : DaggerFragment(R.layout.fragment_food_detail),
    FoodOptionsSelectedListener {

    @Inject
    lateinit var pref: IPreference

    companion object {
        /**
         * The id is stored under the "productId" key that onAttach reads back; if the argument is
         * absent, onAttach falls back to 0.
         */
        fun newInstance(productId: Long): FoodDetailFragment {
            val fragment = FoodDetailFragment()
            val bundle = Bundle()
            bundle.putLong("productId", productId)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: FoodDetailViewModel by viewModels { viewModelFactory }
    private var productId = 0L
    /**
     * Unit price of the selected option. It stays 0 when the product has no options, so the total
     * also stays 0.
     */
    private var price = 0f
    private var optionId = 0L
    private var product = Product()
    /**
     * Index of the selected row in adapter.data, kept so onItemClick can deselect it later.
     */
    private var position = 0
    private lateinit var adapter: OptionsAdapter
    override fun onAttach(context: Context) {
        super.onAttach(context)
        productId = arguments?.getLong("productId") ?: 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so the load is not repeated each time the view
        // is recreated.
        viewModel.getProduct(productId)
        adapter = OptionsAdapter(requireContext(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAction()
        setUpAction()
        setUpRv()
        vBottom.setOnClickListener {
            checkOrder()
        }
        ivPlus.setOnClickListener {
            // The quantity is kept only as the text of tvCounts, so every handler parses it from
            // there.
            tvCounts.text = (tvCounts.text.toString().toInt() + 1).toString()
            totalSum()
        }
        ivMinus.setOnClickListener {
            // The count never drops below 1: at 1, the minus button shows a message instead of
            // decreasing.
            if (tvCounts.text.toString().toInt() > 1) {
                tvCounts.text = (tvCounts.text.toString().toInt() - 1).toString()
                totalSum()
            } else {
                Snackbar.make(vBottom, "Минимальное количество еды - один", 1000).show()
            }

        }
    }

    private fun observeAction() {
        viewModel.liveProgress.observe(viewLifecycleOwner, {
            if (it) progress.visibility = View.VISIBLE
            else progress.visibility = View.GONE
        })
        viewModel.liveSuccess.observe(viewLifecycleOwner, {
            ll_counter.visibility = View.VISIBLE
            // The loaded product is kept so that addOrder can read its name.
            product = it
            setProduct(it)
            showBody()
        })

        viewModel.liveErrorMessage.observe(viewLifecycleOwner, {
            showSnackBar(root_layout, it)
            showError()
        })
        viewModel.liveError.observe(viewLifecycleOwner, {
            showSnackBar(root_layout, it)
            showError()
        })
    }

    private fun showBody() {
        body.visibility = View.VISIBLE
        vBottom.visibility = View.VISIBLE
        vError.visibility = View.GONE
    }

    private fun showError() {
        body.visibility = View.GONE
        vBottom.visibility = View.GONE
        vError.visibility = View.VISIBLE
    }

    private fun checkOrder() {
        // With a non-empty basket, food is added directly only if it comes from the same
        // manufacturer as the last order. Otherwise the user is asked whether to clear the basket
        // first.
        if (LiveData.order.size > 0) {
            if (checkManufacturerId()) addOrder()
            else {
                AlertDialog.Builder(requireContext()).setCancelable(false)
                    .setTitle(getString(R.string.app_name))
                    .setMessage("Хотите очистить текущий выбор блюд в корзине")
                    .setPositiveButton("Да") { dialog, i ->
                        clearAndAdd()
                        dialog.dismiss()
                    }
                    .setNegativeButton("Нет") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        } else addOrder()
    }

    private fun clearAndAdd() {
        LiveData.orderFoods.postValue(arrayListOf())
        // let the cleared basket be posted before the new food is added, unless the view is gone
        Handler()
            .postDelayed(
                {
                    if (view != null) addOrder()
                },
                200
            )
    }

    private fun addOrder() {
        // Copies the current pref values into the last* fields. A later checkManufacturerId then
        // compares against the manufacturer of this order.
        pref.lastName = pref.name
        pref.lastOrderManufacturerId = pref.manufacturerId
        pref.lastPrice = pref.price
        pref.lastDescription = pref.description
        pref.lastIsForcePriceEnabled = pref.isForcePriceEnabled
        pref.lastOriginalPrice = pref.originalPrice
        pref.lastDeliveryDiscount = pref.deliveryDiscount
        pref.lastLimitTotalPrice = pref.limitTotalPrice
        // The entry holds the selected option's productId, the name (empty if null), the current
        // count and the unit price, not the total.
        LiveData.addOrderFood(
            OrderFood(
                optionId,
                product.name ?: "",
                tvCounts.text.toString().toInt(),
                price
            )
        )
        // Leaves the screen once the food is added.
        requireActivity().onBackPressed()
    }

    private fun checkManufacturerId(): Boolean {
        // True when the current manufacturer equals the one saved by the previous addOrder.
        return pref.manufacturerId == pref.lastOrderManufacturerId
    }

    private fun setUpRv() {
        rvOptions.addItemDecoration(BaseItemDivider(rvOptions.context))
        rvOptions.layoutManager = LinearLayoutManager(rvOptions.context)
        rvOptions.adapter = adapter
    }

    private fun setUpAction() {
        toolbar.navigationIcon = drawable(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        toolbar.setSubtitleTextColor(colour(android.R.color.black))
        btRetry.setOnClickListener { viewModel.getProduct(productId) }
    }

    private fun totalSum() {
        val df = DecimalFormat("#,###.##")
        val dfs = DecimalFormatSymbols(Locale("ru", "RU"))
        df.decimalFormatSymbols = dfs
        // Total = count × unit price, formatted with Russian symbols: a space-like grouping
        // separator, a decimal comma, and at most two decimals. For example, 3 × 12500.5 gives "37
        // 501,5" followed by the currency string.
        val priceText = String.format(df.format((tvCounts.text.toString().toInt() * price)))+string(R.string.uzb_currency)
        tvPrice.text = priceText
    }

    private fun setProduct(data: Product) {
        toolbar.title = data.name
        val df = DecimalFormat("#,###.##")
        val dfs = DecimalFormatSymbols(Locale("ru", "RU"))
        df.decimalFormatSymbols = dfs
        // Shows a price of 0 until an option is selected below.
        val priceText = String.format(df.format(0))+string(R.string.uzb_currency)
        tvPrice.text = priceText
        // When there is no description, both the ingredient label and the text are hidden.
        if (!data.description.isNullOrEmpty()) {
            tvIngredient.visibility = View.VISIBLE
            tvDescription.text = data.description
        } else {
            tvDescription.visibility = View.GONE
            tvIngredient.visibility = View.GONE
        }
        Log.d("FoodDetailFragment", "setProduct: ${data.image}")
        // Falls back to a placeholder image if loading fails.
        Glide.with(ivFood).load(data.image).error(R.drawable.no_item_photo).into(ivFood)
        // The first option is preselected: position 0, with its price and productId stored (a null
        // price becomes 0 and a null id becomes 0). The total is then recomputed.
        if (data.options.isNotEmpty()) {
            data.options[0].selected = true
            position = 0
            price = data.options[0].price ?: 0f
            optionId = data.options[0].productId ?: 0L
            adapter.setData(data.options)
            totalSum()
        } else {
            // An empty list clears any rows from an earlier load, for example after a retry.
            adapter.setData(arrayListOf())
        }

    }

    override fun onItemClick(options: Options, position: Int) {
        // Deselects the previously stored row and selects the tapped one, refreshing both. This
        // relies on this.position still indexing the current adapter.data.
        adapter.data[this.position].selected = false
        adapter.notifyItemChanged(this.position)
        this.position = position
        adapter.data[position].selected = true
        adapter.notifyItemChanged(position)
        // Stores the new option's price and id so that the total and any later addOrder use them.
        price = options.price ?: 0F
        optionId = options.productId ?: 0L
        totalSum()
    }
}
