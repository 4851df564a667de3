/*
 * Provides ConfirmCodeViewModel instances from an ApiService and an IPreference supplied through
 * providers. Both are resolved inside get() rather than at construction, so building the factory
 * does not create its dependencies. newInstance then calls the constructor with the resolved
 * values.
 */
package uz.bringo.app.presentation.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;
import uz.bringo.app.data.repo.ApiService;

public final class ConfirmCodeViewModel_Factory implements Factory<ConfirmCodeViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<IPreference> prefProvider;

  public ConfirmCodeViewModel_Factory(
      Provider<ApiService> apiProvider, Provider<IPreference> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public ConfirmCodeViewModel get() {
    // Each call builds a separate view model with freshly resolved arguments.
    return newInstance(apiProvider.get(), prefProvider.get());
  }

  public static ConfirmCodeViewModel_Factory create(
      Provider<ApiService> apiProvider, Provider<IPreference> prefProvider) {
    return new ConfirmCodeViewModel_Factory(apiProvider, prefProvider);
  }

  public static ConfirmCodeViewModel newInstance(ApiService api, IPreference pref) {
    return new ConfirmCodeViewModel(api, pref);
  }
}
