/*
 * Creates OrderViewModel objects from an ApiService and an IPreference, each obtained from a
 * provider when get() runs. Both values are handed to newInstance, which calls the constructor.
 * create offers the same setup as the constructor through a static method.
 */
package uz.bringo.app.presentation.order_history;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;
import uz.bringo.app.data.repo.ApiService;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<IPreference> prefProvider;

  public OrderViewModel_Factory(
      Provider<ApiService> apiProvider, Provider<IPreference> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public OrderViewModel get() {
    // Nothing is kept between calls, so two get() calls return two distinct view models.
    return newInstance(apiProvider.get(), prefProvider.get());
  }

  public static OrderViewModel_Factory create(
      Provider<ApiService> apiProvider, Provider<IPreference> prefProvider) {
    return new OrderViewModel_Factory(apiProvider, prefProvider);
  }

  public static OrderViewModel newInstance(ApiService api, IPreference pref) {
    return new OrderViewModel(api, pref);
  }
}
