/*
 * Supplies MainViewModel instances built from an ApiService and an IPreference, each taken from a
 * provider held in a final field. create and the constructor are equivalent ways to obtain the
 * factory. get() and newInstance differ only in whether the dependencies are resolved here or
 * passed in.
 */
package uz.bringo.app.presentation.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;
import uz.bringo.app.data.repo.ApiService;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<IPreference> prefProvider;

  public MainViewModel_Factory(
      Provider<ApiService> apiServiceProvider, Provider<IPreference> prefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public MainViewModel get() {
    // A new MainViewModel is built on each call, and both provider lookups run again each time.
    return newInstance(apiServiceProvider.get(), prefProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<IPreference> prefProvider) {
    return new MainViewModel_Factory(apiServiceProvider, prefProvider);
  }

  public static MainViewModel newInstance(ApiService apiService, IPreference pref) {
    return new MainViewModel(apiService, pref);
  }
}
