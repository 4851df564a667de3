/*
 * Lists cart lines in a RecyclerView, each row showing a food's name, its count and the total for
 * that line. setData replaces the whole list and redraws it. Tapping a row hands that row's
 * OrderFood and adapter position to the changeCount callback given by the owner.
 */
package uz.bringo.app.ui.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_order_food.*

import uz.bringo.app.R
import uz.bringo.app.data.model.OrderFood
import uz.bringo.app.utils.string

class OrderFoodAdapter(
    context: Context,
    private val changeCount: (OrderFood, Int) -> Unit
) : RecyclerView.Adapter<OrderFoodAdapter.OrderFoodHolder>() {

    private var orderFoods = mutableListOf<OrderFood>()
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderFoodHolder {
        val view = inflater.inflate(R.layout.item_order_food, parent, false)
        return OrderFoodHolder(view, changeCount)
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen until setData is called again. notifyDataSetChanged then rebinds every row.
     */
    fun setData(data: ArrayList<OrderFood>) {
        orderFoods.clear()
        orderFoods.addAll(data)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = orderFoods.size

    override fun onBindViewHolder(holder: OrderFoodHolder, position: Int) =
        holder.onBind(orderFoods[position])

    class OrderFoodHolder(
        override val containerView: View,
        private val changeCount: (OrderFood, Int) -> Unit
    ) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        // Set on every bind, so the click listener created once in init always reports the item
        // the holder currently shows, even after the holder is recycled.
        private lateinit var lastOrderFood: OrderFood

        init {
            containerView.setOnClickListener {
                changeCount.invoke(lastOrderFood, adapterPosition)
            }
        }

        fun onBind(orderFood: OrderFood) {
            lastOrderFood = orderFood
            tvName.text = orderFood.name
            tvCount.text = "${orderFood.count}x"
            // The line total is price times count, with a missing value counting as 0, formatted
            // with Russian symbols. For example, price 1500.5 and count 3 give 4501.5, shown as "4
            // 501,5" followed by the currency string. At most two decimals appear, with no
            // trailing zeros.
            tvPrice.text = String.format(
                "${DecimalFormat(
                    "#,###.##",
                    DecimalFormatSymbols(Locale("ru", "RU"))
                ).format((orderFood.price ?: 0f) * (orderFood.count ?: 0))} " +
                        "${containerView.string(R.string.uzb_currency)}"
            )
        }
    }
}
