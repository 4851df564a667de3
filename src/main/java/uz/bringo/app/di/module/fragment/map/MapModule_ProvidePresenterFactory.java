/*
 * Adapts MapModule.providePresenter to a Dagger Factory. get() pulls an ApiService, a
 * YandexService and an IPreference from the three held providers, in that order, and passes them
 * with the module to the static providePresenter. That method throws a NullPointerException with
 * the message below if the module returns null. MapModule constructs a new MapViewModel each time,
 * so each get() yields a fresh view model.
 */
package uz.bringo.app.di.module.fragment.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;
import uz.bringo.app.data.repo.ApiService;
import uz.bringo.app.data.repo.YandexService;
import uz.bringo.app.presentation.map.IMapViewModel;

/**
 * Supplies IMapViewModel built by MapModule from the two services and preferences.
 */
public final class MapModule_ProvidePresenterFactory implements Factory<IMapViewModel> {
  private final MapModule module;

  private final Provider<ApiService> apiProvider;

  private final Provider<YandexService> yandexProvider;

  private final Provider<IPreference> prefProvider;

  public MapModule_ProvidePresenterFactory(MapModule module, Provider<ApiService> apiProvider,
      Provider<YandexService> yandexProvider, Provider<IPreference> prefProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.yandexProvider = yandexProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public IMapViewModel get() {
    // Nothing is cached here, so the lifetime of the view model depends on whoever calls get().
    return providePresenter(module, apiProvider.get(), yandexProvider.get(), prefProvider.get());
  }

  public static MapModule_ProvidePresenterFactory create(MapModule module,
      Provider<ApiService> apiProvider, Provider<YandexService> yandexProvider,
      Provider<IPreference> prefProvider) {
    return new MapModule_ProvidePresenterFactory(module, apiProvider, yandexProvider, prefProvider);
  }

  public static IMapViewModel providePresenter(MapModule instance, ApiService api,
      YandexService yandex, IPreference pref) {
    return Preconditions.checkNotNull(instance.providePresenter(api, yandex, pref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
