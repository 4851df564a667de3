/*
 * The root Dagger component at app scope. It merges Android injection support with the
 * application, activity and network modules and injects the BringoApplication instance.
 */
package uz.bringo.app.di.component

import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import uz.bringo.app.BringoApplication
import uz.bringo.app.di.module.activity.NetModule
import uz.bringo.app.di.module.app.ActivityModule
import uz.bringo.app.di.module.app.AppModule
import uz.bringo.app.di.scope.AppScope

@AppScope
@Component(
    modules = [
        AndroidInjectionModule::class,
        AppModule::class,
        ActivityModule::class, NetModule::class
    ]
)
interface AppComponent : AndroidInjector<BringoApplication> {

    /**
     * The factory binds the BringoApplication passed to create into the graph, which is how
     * AppModule can take it as a parameter to provide Context.
     */
    @Component.Factory
    interface Factory : AndroidInjector.Factory<BringoApplication>

}
