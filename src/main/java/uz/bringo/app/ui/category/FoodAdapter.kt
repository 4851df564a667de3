/*
 * Binds an array of products to list rows, each showing a name, a description, a formatted price
 * with a currency suffix and an image loaded by Glide. setData replaces the whole list and redraws
 * every row. Each holder remembers the product last bound to it, so tapping a row hands that
 * product to the FoodSelectedListener.
 */
package uz.bringo.app.ui.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_food.view.*
import uz.bringo.app.R
import uz.bringo.app.data.model.Product

class FoodAdapter(context: Context, private val callback: FoodSelectedListener) :
    RecyclerView.Adapter<FoodAdapter.FoodHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * The adapter owns this list: setData copies the given array into it and getData returns a new
     * array, so callers never share it.
     */
    private var data: MutableList<Product> = arrayListOf()

    fun setData(data: Array<Product>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun getData() = data.toTypedArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodHolder =
        FoodHolder(inflater.inflate(R.layout.item_food, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: FoodHolder, position: Int) {
        holder.onBind(data[position])
    }

    inner class FoodHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * This is updated on every bind, and the click listener set once in init reads it, so a
         * recycled holder reports the product it currently shows.
         */
        lateinit var lastProduct: Product

        init {
            containerView.setOnClickListener {
                callback.onItemClick(lastProduct)
            }
        }

        fun onBind(product: Product) {
            lastProduct = product
            containerView.tvName.text = product.name
            containerView.tvDescription.text = product.description
            // The price uses Russian symbols, grouping thousands and keeping up to two decimals;
            // for example, 12500.5 becomes 12 500,5. A space and the currency string are then
            // appended.
            containerView.tvPrice.text =
                "${DecimalFormat(
                    "#,###.##",
                    DecimalFormatSymbols(
                        Locale(
                            "ru",
                            "RU"
                        )
                    )
                ).format(
                    product.price
                )}".format() + " "+containerView.context.getString(R.string.uzb_currency)
            // Glide is tied to this image view, so when a row is recycled, its pending load is
            // replaced by the new one.
            Glide.with(containerView.iv)
                .load(product.image)
                .into(containerView.iv)
        }
    }
}
