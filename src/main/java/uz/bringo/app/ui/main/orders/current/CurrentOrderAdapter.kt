/*
 * Lists orders as rows showing the number, restaurant, status and total price, with a help button.
 * The adapter keeps its own list, which setData refills. Each holder wires its click handlers once
 * when it is created and reads the order for the row when clicked. The row click hands that order
 * to the caller, and the help button calls back with no argument.
 */
package uz.bringo.app.ui.main.orders.current

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_order_history.*
import uz.bringo.app.R
import uz.bringo.app.data.model.OrderHistory
import uz.bringo.app.extensions.toMoneyFormat
import uz.bringo.app.utils.string

/** Order rows (number, restaurant, status, total) with a help button. */
open class CurrentOrderAdapter(
    context: Context,
    private val itemClick: (OrderHistory) -> Unit,
    private val helpClick: () -> Unit
) : RecyclerView.Adapter<CurrentOrderAdapter.OrderHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Holds its own copy of the rows, so changes the caller later makes to the list it passed in
     * do not reach the adapter until setData is called again.
     */
    private val orders = mutableListOf<OrderHistory>()

    /**
     * Replaces every row and redraws the whole list. An empty list clears the screen.
     */
    fun setData(data: List<OrderHistory>) {
        orders.clear()
        orders.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderHolder(inflater.inflate(R.layout.item_order_history, parent, false))

    override fun getItemCount() = orders.size

    override fun onBindViewHolder(holder: OrderHolder, position: Int) = holder.onBind(orders[position])

    inner class OrderHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        init {
            // The order is looked up by adapterPosition when the row is clicked, not captured at
            // bind time, so a recycled holder reports the row it currently shows.
            containerView.setOnClickListener { itemClick(orders[adapterPosition]) }
            btn_help.setOnClickListener { helpClick() }
        }

        fun onBind(order: OrderHistory) {
            // The numero sign followed by the order code, so code 1042 shows as №1042.
            tv_order_number.text = "\u2116${order.code}"
            tv_order_restaurant.text = order.manufacturerName
            tv_order_status.text = order.status
            // The total includes delivery: totalPrice 50000 plus deliveryPrice 10000 gives 60000,
            // which is formatted and followed by the currency word.
            tv_order_total.text =
                "${(order.totalPrice + order.deliveryPrice).toMoneyFormat()} ${containerView.string(R.string.uzb_currency)}"
        }
    }
}
