/*
 * Registers a subcomponent for DeliveryFragment and binds its factory into the class-keyed map
 * used when injecting fragments.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.make_order.DeliveryFragment;

@Module(subcomponents = {FragmentModule_ContributeDeliveryFragmentFragment.DeliveryFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeDeliveryFragmentFragment {

    private FragmentModule_ContributeDeliveryFragmentFragment() {}

    @Binds
    @IntoMap
    @ClassKey(DeliveryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeliveryFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface DeliveryFragmentSubcomponent extends AndroidInjector<DeliveryFragment> {
        /**
         * AndroidInjector.Factory gives create(instance), which builds a new subcomponent for each
         * DeliveryFragment instance being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeliveryFragment> {}
    }
}
