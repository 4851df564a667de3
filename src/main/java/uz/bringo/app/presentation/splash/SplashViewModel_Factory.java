/*
 * Builds SplashViewModel objects from an ApiService provider and an IPreference provider that are
 * stored once at construction. Each get() call asks both providers for a value and then calls
 * newInstance, so every call returns a new view model. Whether its dependencies are shared depends
 * on how the providers are scoped.
 */
package uz.bringo.app.presentation.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;
import uz.bringo.app.data.repo.ApiService;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<IPreference> prefProvider;

  public SplashViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<IPreference> prefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public SplashViewModel get() {
    // The ApiService provider is asked before the IPreference provider.
    return newInstance(apiServiceProvider.get(), prefProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<IPreference> prefProvider) {
    return new SplashViewModel_Factory(apiServiceProvider, prefProvider);
  }

  /**
   * This builds the view model straight from values the caller already holds, without using any
   * provider.
   */
  public static SplashViewModel newInstance(ApiService apiService, IPreference pref) {
    return new SplashViewModel(apiService, pref);
  }
}
