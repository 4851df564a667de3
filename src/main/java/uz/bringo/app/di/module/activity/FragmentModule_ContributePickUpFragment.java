/*
 * Registers a subcomponent for PickUpFragment and binds its factory into the class-keyed injector
 * map used at injection.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.make_order.PickUpFragment;

@Module(subcomponents = {FragmentModule_ContributePickUpFragment.PickUpFragmentSubcomponent.class})
public abstract class FragmentModule_ContributePickUpFragment {

    private FragmentModule_ContributePickUpFragment() {}

    // @Binds exposes the subcomponent's Factory as the map value without constructing anything
    // new.
    @Binds
    @IntoMap
    @ClassKey(PickUpFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PickUpFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PickUpFragmentSubcomponent extends AndroidInjector<PickUpFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PickUpFragment> {}
    }
}
