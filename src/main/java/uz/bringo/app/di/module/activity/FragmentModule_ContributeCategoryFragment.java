/*
 * Lets Dagger inject CategoryFragment: the subcomponent below serves one fragment instance, and
 * its factory is bound into the class-keyed injector map.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.category.CategoryFragment;

@Module(subcomponents = {FragmentModule_ContributeCategoryFragment.CategoryFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeCategoryFragment {

    private FragmentModule_ContributeCategoryFragment() {}

    @Binds
    @IntoMap
    @ClassKey(CategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CategoryFragmentSubcomponent.Factory builder);

    // The subcomponent sees the enclosing component's bindings and adds no module of its own, so
    // CategoryFragment receives only those.
    @Subcomponent
    public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryFragment> {}
    }
}
