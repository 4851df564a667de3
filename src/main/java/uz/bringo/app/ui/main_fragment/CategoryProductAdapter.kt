/*
 * Renders one flat list that mixes category headings and products in a RecyclerView, and picks the
 * row kind from each element's runtime type. setItems replaces the whole list and refreshes every
 * row. The view type chooses the layout and holder, and binding casts the element to the matching
 * model.
 */
package uz.bringo.app.ui.main_fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_category_title.view.*
import kotlinx.android.synthetic.main.item_category_product.view.*
import uz.bringo.app.R
import uz.bringo.app.data.model.BaseCategoryProduct
import uz.bringo.app.data.model.CategoryTitle
import uz.bringo.app.data.model.ProductV2
import uz.bringo.app.extensions.toMoneyFormat

/**
 * View type codes returned by getItemViewType and checked in onCreateViewHolder.
 */
const val CATEGORY = 1
const val PRODUCT = 2

/**
 * Category title rows and product rows of one flat list; products of a closed restaurant or
 * inactive ones are dimmed.
 */
class CategoryProductAdapter(
    context: Context,
    private val closed: Int,
    private val onClick: (ProductV2) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val items = mutableListOf<BaseCategoryProduct>()

    fun setItems(list: List<BaseCategoryProduct>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = if (items[position] is CategoryTitle) CATEGORY else PRODUCT

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == CATEGORY) TitleHolder(inflater.inflate(R.layout.item_category_title, parent, false))
        else ProductHolder(inflater.inflate(R.layout.item_category_product, parent, false))

    /**
     * The holder class and the element type match because both come from the same position's view
     * type, so a CategoryTitle always gets a TitleHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is TitleHolder) holder.itemView.tvTitle.text = (item as CategoryTitle).name
        else (holder as ProductHolder).onBind(item as ProductV2)
    }

    class TitleHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ProductHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(product: ProductV2) {
            // The listener is set again on each bind, so a recycled row reports the product it now
            // shows.
            itemView.setOnClickListener { onClick(product) }
            // For example, closed = 0 and active = 1 give full opacity, while closed = 1 dims
            // every product; dimmed rows still take clicks.
            itemView.alpha = if (closed == 1 || product.active == 0) 0.5f else 1f
            itemView.tvProductName.text = product.name
            itemView.tvProductPrice.text =
                "${product.price?.toMoneyFormat()} ${itemView.context.getString(R.string.uzb_currency)}"
            // A failed load shows the no-photo drawable in place of the product image.
            Glide.with(itemView.ivProduct)
                .load(product.image)
                .error(R.drawable.no_item_photo)
                .into(itemView.ivProduct)
        }
    }
}
