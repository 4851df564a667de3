/*
 * Binds the factory of a CheckoutFragment subcomponent into the dagger.android injector map, so
 * injecting a CheckoutFragment finds it by class.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.make_order.check_out.CheckoutFragment;

@Module(subcomponents = {FragmentModule_ContributeCheckOutFragment.CheckoutFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeCheckOutFragment {

    private FragmentModule_ContributeCheckOutFragment() {}

    // @Binds adds no object of its own: the subcomponent's Factory itself becomes the map value,
    // typed AndroidInjector.Factory<?>.
    @Binds
    @IntoMap
    @ClassKey(CheckoutFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CheckoutFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CheckoutFragmentSubcomponent extends AndroidInjector<CheckoutFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CheckoutFragment> {}
    }
}
