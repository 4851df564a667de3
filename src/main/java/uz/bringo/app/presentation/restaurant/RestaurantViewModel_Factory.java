/*
 * Builds RestaurantViewModel objects for the injection graph. The constructor keeps two providers,
 * and each get() call asks both of them for a value and passes the results to newInstance. Whether
 * the ApiService and IPreference are shared or new on each call depends on the providers supplied,
 * not on this class.
 */
package uz.bringo.app.presentation.restaurant;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;
import uz.bringo.app.data.repo.ApiService;

public final class RestaurantViewModel_Factory implements Factory<RestaurantViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<IPreference> prefProvider;

  public RestaurantViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<IPreference> prefProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public RestaurantViewModel get() {
    // The providers are asked in argument order, ApiService first and then IPreference, so any
    // side effects of the provider lookups happen in that order.
    return newInstance(apiServiceProvider.get(), prefProvider.get());
  }

  public static RestaurantViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<IPreference> prefProvider) {
    return new RestaurantViewModel_Factory(apiServiceProvider, prefProvider);
  }

  /**
   * Callers that already hold the two dependencies can construct the view model here without going
   * through any provider.
   */
  public static RestaurantViewModel newInstance(ApiService apiService, IPreference pref) {
    return new RestaurantViewModel(apiService, pref);
  }
}
