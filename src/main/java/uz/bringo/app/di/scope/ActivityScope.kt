package uz.bringo.app.di.scope

import javax.inject.Scope

/**
 * One instance for the life of an activity subcomponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
