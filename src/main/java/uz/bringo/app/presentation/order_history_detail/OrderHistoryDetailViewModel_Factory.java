/*
 * Builds OrderHistoryDetailViewModel from a single ApiService provider; unlike the other view
 * model factories here, it takes no IPreference. get() resolves the service and passes it to
 * newInstance, which calls the constructor.
 */
package uz.bringo.app.presentation.order_history_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.bringo.app.data.repo.ApiService;

public final class OrderHistoryDetailViewModel_Factory
    implements Factory<OrderHistoryDetailViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  public OrderHistoryDetailViewModel_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderHistoryDetailViewModel get() {
    // The service is fetched on each call, so each view model gets whatever the provider returns
    // at that moment.
    return newInstance(apiServiceProvider.get());
  }

  public static OrderHistoryDetailViewModel_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new OrderHistoryDetailViewModel_Factory(apiServiceProvider);
  }

  public static OrderHistoryDetailViewModel newInstance(ApiService api) {
    return new OrderHistoryDetailViewModel(api);
  }
}
