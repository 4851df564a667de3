/*
 * Registers a subcomponent for OrderHistoryDetailFragment and binds its factory into the
 * class-keyed injector map that dagger.android searches when that fragment is injected.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.main.orders.OrderHistoryDetailFragment;

@Module(subcomponents = {FragmentModule_ContributeOrderHistoryDetailFragment.OrderHistoryDetailFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeOrderHistoryDetailFragment {

    private FragmentModule_ContributeOrderHistoryDetailFragment() {}

    // Only one binding may use OrderHistoryDetailFragment.class as its key; a duplicate fails the
    // Dagger build.
    @Binds
    @IntoMap
    @ClassKey(OrderHistoryDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OrderHistoryDetailFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface OrderHistoryDetailFragmentSubcomponent extends AndroidInjector<OrderHistoryDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderHistoryDetailFragment> {}
    }
}
