/*
 * Supplies application-wide singletons, namely the application Context and a preference store over
 * the default SharedPreferences. It also pulls in the use-case and view-model bindings.
 */
package uz.bringo.app.di.module.app

import android.content.Context
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import uz.bringo.app.BringoApplication
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.pref.Prefrence
import uz.bringo.app.di.scope.AppScope

@Module(includes = [UseCaseModule::class, ViewModelModule::class])
class AppModule {

    @AppScope
    @Provides
    fun provideContext(application: BringoApplication): Context = application.applicationContext

    /**
     * Because this binding is app-scoped, every injection point shares one Prefrence, which wraps
     * the default SharedPreferences of the application Context.
     */
    @AppScope
    @Provides
    fun providePref(context: Context): IPreference = Prefrence(PreferenceManager.getDefaultSharedPreferences(context))
}
