/*
 * Registers a subcomponent for SplashFragment and binds its factory into the dagger.android
 * injector map under that class.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.splash.SplashFragment;

@Module(subcomponents = {FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeSplashFragment {

    private FragmentModule_ContributeSplashFragment() {}

    // The map entry's value is this Factory, looked up by SplashFragment.class when that fragment
    // is injected.
    @Binds
    @IntoMap
    @ClassKey(SplashFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SplashFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashFragment> {}
    }
}
