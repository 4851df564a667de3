/*
 * Provides shortcuts for colors, strings, drawables and dp sizes in fragments and views. The
 * Fragment versions go through requireContext or getResources, so they throw when the fragment is
 * not attached. View.string uses the view's own context.
 */
package uz.bringo.app.utils

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.colour(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)

fun Fragment.string(@StringRes id: Int): String = getString(id)

fun Fragment.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(requireContext(), id)

/**
 * Converts dp to whole pixels for this screen's density.
 */
fun Fragment.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.string(@StringRes id: Int): String = context.getString(id)
