/*
 * A base for ViewModels that turn request outcomes into State values and pass them to
 * observeStates.
 */
package uz.bringo.app.presentation.global

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    abstract fun observeStates(state: State?)
}
