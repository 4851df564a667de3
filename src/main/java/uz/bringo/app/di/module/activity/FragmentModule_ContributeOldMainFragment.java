/*
 * Registers a subcomponent for OldMainFragment and binds its factory into the dagger.android
 * injector map under that class.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.main.OldMainFragment;

@Module(subcomponents = {FragmentModule_ContributeOldMainFragment.OldMainFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeOldMainFragment {

    private FragmentModule_ContributeOldMainFragment() {}

    @Binds
    @IntoMap
    @ClassKey(OldMainFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OldMainFragmentSubcomponent.Factory builder);

    // No modules are listed, so OldMainFragment receives only bindings from the enclosing
    // component.
    @Subcomponent
    public interface OldMainFragmentSubcomponent extends AndroidInjector<OldMainFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OldMainFragment> {}
    }
}
