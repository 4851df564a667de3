/*
 * Creates CheckOutViewModel objects from an ApiService and an IPreference supplied through
 * providers. get() queries both providers on each call and passes the results to newInstance,
 * which invokes the constructor. create mirrors the constructor for static wiring.
 */
package uz.bringo.app.presentation.check_out;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;
import uz.bringo.app.data.repo.ApiService;

public final class CheckOutViewModel_Factory implements Factory<CheckOutViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<IPreference> prefProvider;

  public CheckOutViewModel_Factory(
      Provider<ApiService> apiProvider, Provider<IPreference> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public CheckOutViewModel get() {
    // There is no caching, so every call constructs a new view model. Any sharing of api or pref
    // comes from the providers.
    return newInstance(apiProvider.get(), prefProvider.get());
  }

  public static CheckOutViewModel_Factory create(
      Provider<ApiService> apiProvider, Provider<IPreference> prefProvider) {
    return new CheckOutViewModel_Factory(apiProvider, prefProvider);
  }

  public static CheckOutViewModel newInstance(ApiService api, IPreference pref) {
    return new CheckOutViewModel(api, pref);
  }
}
