/*
 * Registers a subcomponent for MyOrderPreviousFragment and binds its factory into the
 * dagger.android injector map under that class.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.main.orders.previous.MyOrderPreviousFragment;

@Module(subcomponents = {FragmentModule_ContributePreviousOrderFragment.MyOrderPreviousFragmentSubcomponent.class})
public abstract class FragmentModule_ContributePreviousOrderFragment {

    private FragmentModule_ContributePreviousOrderFragment() {}

    // Lookup uses the fragment's exact runtime class, so only a MyOrderPreviousFragment instance
    // itself matches this key, not a subclass.
    @Binds
    @IntoMap
    @ClassKey(MyOrderPreviousFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyOrderPreviousFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MyOrderPreviousFragmentSubcomponent extends AndroidInjector<MyOrderPreviousFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyOrderPreviousFragment> {}
    }
}
