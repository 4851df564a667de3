/*
 * Registers a subcomponent for MapFragment, with MapModule installed, and binds its factory into
 * the class-keyed injector map.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.di.module.fragment.map.MapModule;
import uz.bringo.app.ui.map.MapFragment;

@Module(subcomponents = {FragmentModule_ContributeMapFragment.MapFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeMapFragment {

    private FragmentModule_ContributeMapFragment() {}

    @Binds
    @IntoMap
    @ClassKey(MapFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MapFragmentSubcomponent.Factory builder);

    // MapModule's bindings live only in this subcomponent, so only MapFragment can receive them,
    // while the parent's bindings stay visible as well.
    @Subcomponent(modules = MapModule.class)
    public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MapFragment> {}
    }
}
