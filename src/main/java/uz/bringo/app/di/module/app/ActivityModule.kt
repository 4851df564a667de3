/*
 * Has Dagger generate an activity-scoped subcomponent that injects MainActivity, and
 * FragmentModule's bindings are available inside it.
 */
package uz.bringo.app.di.module.app

import dagger.Module
import dagger.android.ContributesAndroidInjector
import uz.bringo.app.di.module.activity.FragmentModule
import uz.bringo.app.di.scope.ActivityScope
import uz.bringo.app.ui.MainActivity

@Module
interface ActivityModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = [FragmentModule::class])
    fun bindActivity(): MainActivity
}
