/*
 * Registers a subcomponent for MyOrderCurrentFragment and binds its factory into the
 * dagger.android injector map under that class.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.main.orders.current.MyOrderCurrentFragment;

@Module(subcomponents = {FragmentModule_ContributeCurrentOrderFragment.MyOrderCurrentFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeCurrentOrderFragment {

    private FragmentModule_ContributeCurrentOrderFragment() {}

    // The key is matched against the fragment's exact runtime class, so a subclass of
    // MyOrderCurrentFragment would find no factory under this key.
    @Binds
    @IntoMap
    @ClassKey(MyOrderCurrentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyOrderCurrentFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MyOrderCurrentFragmentSubcomponent extends AndroidInjector<MyOrderCurrentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyOrderCurrentFragment> {}
    }
}
