/*
 * Creates ViewModels from an injected map from class to provider, and the factory is scoped with
 * AppScope. create looks for the exact requested class first. If it is not found, it takes the
 * first entry whose key is a subclass of the requested type, and it throws
 * IllegalArgumentException when nothing matches.
 */
package uz.bringo.app.presentation.global

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import uz.bringo.app.di.scope.AppScope

@AppScope
class GithubViewModelFactory @Inject constructor(
        private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel>? = creators[modelClass]
        if (creator == null) {
            // When several keys are subclasses of the requested type, the map's iteration order
            // decides which one is used.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) throw IllegalArgumentException("unknown model class $modelClass")
        return creator.get() as T
    }
}
