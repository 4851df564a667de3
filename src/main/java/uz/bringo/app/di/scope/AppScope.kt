package uz.bringo.app.di.scope

import javax.inject.Scope

/**
 * One instance for the life of AppComponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
