/*
 * Dagger module that binds IMapViewModel to a MapViewModel built from ApiService, YandexService
 * and IPreference. The method carries no scope, so each request builds a new one.
 */
package uz.bringo.app.di.module.fragment.map

import dagger.Module
import dagger.Provides
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.data.repo.YandexService
import uz.bringo.app.presentation.map.IMapViewModel
import uz.bringo.app.presentation.map.MapViewModel

@Module
class MapModule {

    @Provides
    fun providePresenter(api: ApiService, yandex: YandexService, pref: IPreference): IMapViewModel =
        MapViewModel(api, yandex, pref)
}
