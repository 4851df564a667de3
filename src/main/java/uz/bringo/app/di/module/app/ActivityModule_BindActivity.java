/*
 * Registers how MainActivity gets injected under Dagger's Android injection. The subcomponent
 * factory is bound into a map keyed by the activity class, so injecting a MainActivity finds that
 * factory. The factory then builds a subcomponent scoped by ActivityScope that carries the
 * FragmentModule bindings.
 */
package uz.bringo.app.di.module.app;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.di.module.activity.FragmentModule;
import uz.bringo.app.di.scope.ActivityScope;
import uz.bringo.app.ui.MainActivity;

@Module(subcomponents = {ActivityModule_BindActivity.MainActivitySubcomponent.class})
public abstract class ActivityModule_BindActivity {

    // The private constructor keeps this abstract module from being instantiated, because Dagger
    // only reads its annotations.
    private ActivityModule_BindActivity() {}

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MainActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {FragmentModule.class})
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {}
    }
}
