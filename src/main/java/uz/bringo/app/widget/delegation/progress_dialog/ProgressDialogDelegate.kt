/*
 * Serves as both the property delegate and the dialog, so each delegated property owns one dialog.
 * showDialog builds a padded row with a spinner and a text, and hides any earlier dialog first.
 * hideDialog dismisses the dialog and forgets it.
 */
package uz.bringo.app.widget.delegation.progress_dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives its owner one progress dialog: `val progressDialog: IProgressDialog by ProgressDialogDelegate()`.
 */
class ProgressDialogDelegate : ReadOnlyProperty<Any, IProgressDialog>, IProgressDialog {

    private var dialog: Dialog? = null

    /**
     * Returns itself, so every read of the property gets the same dialog holder.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): IProgressDialog = this

    override fun showDialog(context: Context, text: Int, cancelable: Boolean) {
        // Closing the earlier dialog first means a second show never leaves one open behind the
        // new one.
        hideDialog()
        // 24 dp in whole pixels; at density 2.0 this is 48 px.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                setText(text)
                setPadding(padding, 0, 0, 0)
            })
        }
        dialog = AlertDialog.Builder(context)
            .setView(content)
            .setCancelable(cancelable)
            .show()
    }

    override fun hideDialog() {
        dialog?.dismiss()
        // Forgetting the dialog makes further calls to hideDialog do nothing.
        dialog = null
    }
}
