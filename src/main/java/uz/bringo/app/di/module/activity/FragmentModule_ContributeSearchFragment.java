/*
 * Registers a subcomponent for SearchFragment and binds its factory into the class-keyed injector
 * map used during injection.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.main.SearchFragment;

@Module(subcomponents = {FragmentModule_ContributeSearchFragment.SearchFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeSearchFragment {

    // The private constructor keeps the class from being instantiated; Dagger only reads its
    // annotations.
    private FragmentModule_ContributeSearchFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SearchFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchFragment> {}
    }
}
