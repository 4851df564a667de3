package uz.bringo.app.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uz.bringo.app.presentation.global.State

/**
 * Activity-scoped signal between screens: a state set here (e.g. after an order) switches the
 * main screen to Orders and reloads them.
 */
class PerfomClickVM : ViewModel() {
    private val liveState = MutableLiveData<State>()
    val state: LiveData<State> = liveState

    fun setState(state: State) {
        liveState.value = state
    }
}
