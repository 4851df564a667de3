/*
 * Registers a Dagger subcomponent for CartFragment and puts its factory into the map that
 * dagger.android searches by class when a CartFragment is injected.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.cart.CartFragment;

@Module(subcomponents = {FragmentModule_ContributeCartFragmentFragment.CartFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeCartFragmentFragment {

    private FragmentModule_ContributeCartFragmentFragment() {}

    // Keyed by CartFragment.class; a second binding for that key anywhere in the graph is a
    // duplicate-key build error.
    @Binds
    @IntoMap
    @ClassKey(CartFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CartFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CartFragmentSubcomponent extends AndroidInjector<CartFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CartFragment> {}
    }
}
