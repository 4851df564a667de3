/*
 * Registers a subcomponent for FoodDetailFragment and binds its factory into the dagger.android
 * injector map under that class.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.food_detail.FoodDetailFragment;

@Module(subcomponents = {FragmentModule_ContributeFoodDetailFragment.FoodDetailFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeFoodDetailFragment {

    private FragmentModule_ContributeFoodDetailFragment() {}

    @Binds
    @IntoMap
    @ClassKey(FoodDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FoodDetailFragmentSubcomponent.Factory builder);

    // Having no modules, this subcomponent adds no bindings; FoodDetailFragment gets only what the
    // enclosing component provides.
    @Subcomponent
    public interface FoodDetailFragmentSubcomponent extends AndroidInjector<FoodDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FoodDetailFragment> {}
    }
}
