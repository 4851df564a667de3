/*
 * Shared base for the app's fragments. It provides a lazily built loading dialog that can't be
 * cancelled, a CompositeDisposable tied to the view lifecycle, a styled snackbar helper, and three
 * abstract hooks for the body, error and loading states. The disposable is disposed in
 * onDestroyView and recreated in onStart, so a subscription added between those two calls is
 * disposed at once.
 */
package uz.bringo.app.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import uz.bringo.app.R
import uz.bringo.app.utils.colour

abstract class BaseFragment : Fragment() {

    /**
     * The dialog is built on first access and needs an attached context, because requireContext
     * throws without one.
     */
    val loading: AlertDialog by lazy {
        AlertDialog.Builder(context ?: requireContext(), R.style.CustomDialog)
            .setView(R.layout.loading_view)
            .setCancelable(false)
            .create()
    }

    /**
     * Replaced in onStart once onDestroyView has disposed it, because a disposed
     * CompositeDisposable disposes anything added to it at once.
     */
    var dispose = CompositeDisposable()

    fun getBottomSnackbar(text: String) {
        val snackbar = Snackbar.make(view ?: requireView(), text, Snackbar.LENGTH_LONG)
        val snackBarView = snackbar.view
        snackBarView.setBackgroundColor(Color.DKGRAY)
        val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
        textView.textSize = 16f
        snackbar.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable white root swallows touches and hides any fragment stacked beneath it.
        view.isClickable = true
        view.setBackgroundColor(colour(android.R.color.white))
    }

    override fun onStart() {
        if (dispose.isDisposed) dispose = CompositeDisposable()
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dispose.dispose()
        dispose.clear()
        // If nothing has used loading yet, this line creates the dialog; the context is still
        // attached at this point.
        loading.dismiss()
    }

    abstract fun showBody()
    abstract fun showError()
    abstract fun showLoading()
}
