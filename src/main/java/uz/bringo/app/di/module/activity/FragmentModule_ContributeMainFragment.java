/*
 * Registers a subcomponent for MainFragment and binds its factory into the class-keyed injector
 * map that dagger.android looks up.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.main_fragment.MainFragment;

@Module(subcomponents = {FragmentModule_ContributeMainFragment.MainFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeMainFragment {

    private FragmentModule_ContributeMainFragment() {}

    // The map value is the Factory itself; create(fragment) then yields the injector that fills
    // MainFragment's fields.
    @Binds
    @IntoMap
    @ClassKey(MainFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MainFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainFragment> {}
    }
}
