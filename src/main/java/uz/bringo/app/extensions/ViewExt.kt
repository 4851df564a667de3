/*
 * Small View and Fragment helpers: long snackbars from text or from string resources, and hiding
 * the soft keyboard.
 */
package uz.bringo.app.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * A null text is shown as an empty snackbar rather than failing.
 */
fun View.showSnackBar(text: String?) = Snackbar.make(this, text ?: "", Snackbar.LENGTH_LONG).show()

/**
 * A null resource id becomes null text, which the String overload turns into an empty snackbar.
 */
fun View.showSnackBar(@StringRes res: Int?) = showSnackBar(res?.let { context.getString(it) })

fun Fragment.showSnackBar(view: View, text: String?) = view.showSnackBar(text)

fun Fragment.showSnackBar(view: View, @StringRes res: Int?) = view.showSnackBar(res)

/**
 * Hides the soft keyboard opened for view's window.
 */
fun Fragment.hideKeyboard(view: View) {
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
