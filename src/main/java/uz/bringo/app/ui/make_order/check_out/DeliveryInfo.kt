package uz.bringo.app.ui.make_order.check_out

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The cart's delivery choice: type 0 express, 1 schedule with its day and time. */
@Parcelize
data class DeliveryInfo(
    val type: Int,
    val day: String,
    val time: String
) : Parcelable
