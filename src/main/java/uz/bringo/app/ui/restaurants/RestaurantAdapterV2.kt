/*
 * Shows restaurants as rows with logo, name, delivery time, price and, for closed ones, a closed
 * note. setData replaces the adapter's own list and redraws every row. Each bind sets all the
 * row's views and its click handler from that item, so nothing carries over when a row is
 * recycled. Logos load asynchronously through Glide.
 */
package uz.bringo.app.ui.restaurants

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_restaurant.view.*
import uz.bringo.app.R
import uz.bringo.app.data.model.ManufacturerItem
import uz.bringo.app.extensions.toMoneyFormat

/**
 * Restaurant rows: logo, name, delivery time and price; a closed one shows its closed text.
 */
class RestaurantAdapterV2(context: Context, private val onClick: (ManufacturerItem) -> Unit) :
    RecyclerView.Adapter<RestaurantAdapterV2.Holder>() {

    private val inflater = LayoutInflater.from(context)
    private val data = arrayListOf<ManufacturerItem>()

    fun setData(list: List<ManufacturerItem>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflater.inflate(R.layout.item_restaurant, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.onBind(data[position])

    inner class Holder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun onBind(item: ManufacturerItem) {
            // Set on every bind, so a recycled row's click reports the item bound to it most
            // recently.
            containerView.setOnClickListener { onClick(item) }
            val context = containerView.context
            containerView.tvName.text = item.name
            // A null delivery time is shown as an empty value inside the formatted string.
            containerView.tvTime.text = context.getString(R.string.restaurant_time, item.timeDelivery ?: "")
            // A null price counts as 0 before formatting.
            containerView.tvPrice.text = context.getString(R.string.restaurant_price, (item.price ?: 0).toMoneyFormat())
            // Only closed == 1 shows the note; null or any other value hides it.
            containerView.tvClosed.isVisible = item.closed == 1
            containerView.tvClosed.text = item.closedVal
            // Glide is tied to the image view, and loading into a recycled view replaces the
            // request made for its earlier item.
            Glide.with(containerView.ivLogo)
                .load(item.mainImage)
                .into(containerView.ivLogo)
        }
    }
}
