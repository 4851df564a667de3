/*
 * Registers a subcomponent for ConfirmCodeFragment and binds its factory into the injector map
 * under ConfirmCodeFragment.class.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.registration.ConfirmCodeFragment;

@Module(subcomponents = {FragmentModule_ContributeConfirmCodeFragment.ConfirmCodeFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeConfirmCodeFragment {

    // The private constructor keeps the class from being instantiated; Dagger reads only its
    // annotations and abstract binding method.
    private FragmentModule_ContributeConfirmCodeFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ConfirmCodeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ConfirmCodeFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ConfirmCodeFragmentSubcomponent extends AndroidInjector<ConfirmCodeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConfirmCodeFragment> {}
    }
}
