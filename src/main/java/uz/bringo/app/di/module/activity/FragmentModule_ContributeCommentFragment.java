/*
 * Binds a CommentFragment subcomponent's factory into the class-keyed injector map that
 * dagger.android consults during injection.
 */
package uz.bringo.app.di.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uz.bringo.app.ui.comment.CommentFragment;

@Module(subcomponents = {FragmentModule_ContributeCommentFragment.CommentFragmentSubcomponent.class})
public abstract class FragmentModule_ContributeCommentFragment {

    private FragmentModule_ContributeCommentFragment() {}

    @Binds
    @IntoMap
    @ClassKey(CommentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CommentFragmentSubcomponent.Factory builder);

    // AndroidInjector<CommentFragment> supplies inject(instance), which fills the fragment's
    // @Inject members from this subcomponent's bindings.
    @Subcomponent
    public interface CommentFragmentSubcomponent extends AndroidInjector<CommentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CommentFragment> {}
    }
}
