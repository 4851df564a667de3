package uz.bringo.app.widget.delegation.progress_dialog

import android.content.Context
import androidx.annotation.StringRes
import uz.bringo.app.R

/**
 * A modal progress dialog with a text; hideDialog does nothing when none is shown.
 */
interface IProgressDialog {
    fun showDialog(context: Context, @StringRes text: Int = R.string.loading, cancelable: Boolean = false)
    fun hideDialog()
}
