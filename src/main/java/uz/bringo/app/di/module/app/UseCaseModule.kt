/*
 * Binds ICategoryUseCase to a CategoryUseCase built from the API service and preferences.
 * @AppScope keeps one instance for the whole app component.
 */
package uz.bringo.app.di.module.app

import dagger.Module
import dagger.Provides
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.di.scope.AppScope
import uz.bringo.app.use_case.category.CategoryUseCase
import uz.bringo.app.use_case.category.ICategoryUseCase

@Module
class UseCaseModule {
    @AppScope
    @Provides
    fun categoryUseCase(api: ApiService, pref: IPreference): ICategoryUseCase = CategoryUseCase(api, pref)

}
