/*
 * Parcelable via @Parcelize, so it can travel in a Bundle or Intent.
 */
package uz.bringo.app.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Category(
    val id: Long,
    val name: String?
) : Parcelable
