/*
 * Keeps its own copy of the option list: setData replaces it wholesale and redraws every row. Each
 * holder registers one click listener in init that reports the option and position at its current
 * adapterPosition. onBind mirrors the option's selected flag in the radio button, so a selection
 * change shows only after the listener's owner updates the flags and rebinds.
 */
package uz.bringo.app.ui.food_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_option.*
import uz.bringo.app.R
import uz.bringo.app.data.model.Options
import uz.bringo.app.extensions.toMoneyFormat
import uz.bringo.app.utils.string

/** Product options as radio rows; the listener keeps one selected at a time. */
class OptionsAdapter(context: Context, private val listener: FoodOptionsSelectedListener) :
    RecyclerView.Adapter<OptionsAdapter.OptionHolder>() {

    private val inflater = LayoutInflater.from(context)
    val data = mutableListOf<Options>()

    fun setData(data: List<Options>) {
        // Clearing and then adding copies the items, so later changes to the passed list are not
        // seen until setData is called again; the Options objects themselves are shared.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionHolder(inflater.inflate(R.layout.item_option, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) = holder.onBind(data[position])

    inner class OptionHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        init {
            containerView.setOnClickListener {
                listener.onItemClick(data[adapterPosition], adapterPosition)
            }
        }

        fun onBind(options: Options) {
            rbOption.isChecked = options.selected
            tvOptionName.text = options.name
            tvOptionPrice.text = "${(options.price ?: 0f).toMoneyFormat()} ${containerView.string(R.string.uzb_currency)}"
        }
    }
}
