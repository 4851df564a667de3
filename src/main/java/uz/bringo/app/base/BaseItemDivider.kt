package uz.bringo.app.base

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * A thin line between the rows of a vertical list.
 */
class BaseItemDivider(context: Context) : DividerItemDecoration(context, VERTICAL)
