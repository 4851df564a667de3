/*
 * Lists the food lines of an order in a RecyclerView, with one item_order_history_food row per
 * Option. setData copies the given list into the adapter's own list and redraws all rows.
 * onBindViewHolder passes each position's Option to the holder, which fills in the name, the count
 * and the line total.
 */
package uz.bringo.app.ui.main.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import uz.bringo.app.R
import uz.bringo.app.base.BaseTextView
import uz.bringo.app.base.BaseTitleView
import uz.bringo.app.data.model.Option
import uz.bringo.app.utils.string

class OrderFoodHisotoryAdapter(context:Context): RecyclerView.Adapter<OrderFoodHisotoryAdapter.OrderFoodHolder>() {
    class OrderFoodHolder(override val containerView: View) :RecyclerView.ViewHolder(containerView), LayoutContainer{
        private var lastOrderFood: Option? = null
        fun onBind(orderFood: Option){
            lastOrderFood = orderFood

            containerView.findViewById<BaseTextView>(R.id.tvName)
                .setText(orderFood.name)

            // The quantity is shown with an x suffix, so 3 becomes "3x".
            containerView.findViewById<BaseTitleView>(R.id.tvCount).setText("${orderFood.quantity}x")

            // The line total is price times quantity, grouped by thousands with Russian symbols (a
            // space-like separator and a comma for decimals) and at most two fraction digits, then
            // followed by the currency string. For example, price 12500 with quantity 2 shows "25
            // 000" and the currency.
            containerView.findViewById<BaseTextView>(R.id.tvPrice).setText(
                String.format(DecimalFormat("#,###.##",
            DecimalFormatSymbols(Locale("ru", "RU"))).format(orderFood.price*orderFood.quantity)+" "+ containerView.string(
                R.string.uzb_currency))
            )

        }
    }

    private val orderFoods = mutableListOf<Option>()
    private val inflater=LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderFoodHolder {
        return OrderFoodHolder(inflater.inflate(R.layout.item_order_history_food,parent, false))
    }

    fun setData(data:List<Option>){
        // Clearing first means the new list replaces the old one instead of being appended to it.
        orderFoods.clear()
        orderFoods.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = orderFoods.size

    override fun onBindViewHolder(holder: OrderFoodHolder, position: Int) {
        holder.onBind(orderFoods[position])
    }
}
