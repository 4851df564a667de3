package uz.bringo.app.ui.main.orders.previous

import android.content.Context
import uz.bringo.app.data.model.OrderHistory
import uz.bringo.app.ui.main.orders.current.CurrentOrderAdapter

/** Previous orders use the same rows as current ones. */
class PreviousOrderAdapter(
    context: Context,
    itemClick: (OrderHistory) -> Unit,
    helpClick: () -> Unit
) : CurrentOrderAdapter(context, itemClick, helpClick)
