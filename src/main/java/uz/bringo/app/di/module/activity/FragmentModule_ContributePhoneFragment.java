/*
 * Registers a subcomponent for PhoneFragment and binds its factory into the dagger.android
 * injector map under that class.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.registration.PhoneFragment;

@Module(subcomponents = {FragmentModule_ContributePhoneFragment.PhoneFragmentSubcomponent.class})
public abstract class FragmentModule_ContributePhoneFragment {

    private FragmentModule_ContributePhoneFragment() {}

    @Binds
    @IntoMap
    @ClassKey(PhoneFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PhoneFragmentSubcomponent.Factory builder);

    // inject(instance) from AndroidInjector fills PhoneFragment's @Inject members from the
    // enclosing component's bindings.
    @Subcomponent
    public interface PhoneFragmentSubcomponent extends AndroidInjector<PhoneFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhoneFragment> {}
    }
}
