/*
 * Registers a subcomponent for RestaurantFragment and binds its factory into the dagger.android
 * injector map under RestaurantFragment.class.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.restaurants.RestaurantFragment;

@Module(subcomponents = {FragmentModule_ContributeRestaurantFragment.RestaurantFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeRestaurantFragment {

    private FragmentModule_ContributeRestaurantFragment() {}

    @Binds
    @IntoMap
    @ClassKey(RestaurantFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RestaurantFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface RestaurantFragmentSubcomponent extends AndroidInjector<RestaurantFragment> {
        /**
         * create(instance) from AndroidInjector.Factory builds a fresh subcomponent each time a
         * RestaurantFragment is injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RestaurantFragment> {}
    }
}
