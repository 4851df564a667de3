/*
 * Registers a subcomponent for ProfileFragment and binds its factory into the class-keyed injector
 * map that dagger.android consults.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.main.ProfileFragment;

@Module(subcomponents = {FragmentModule_ContributeProfileFragment.ProfileFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeProfileFragment {

    private FragmentModule_ContributeProfileFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ProfileFragmentSubcomponent.Factory builder);

    // Without modules, this subcomponent relies entirely on the enclosing component's bindings.
    @Subcomponent
    public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
    }
}
