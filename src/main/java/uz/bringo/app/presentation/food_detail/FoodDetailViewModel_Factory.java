/*
 * Turns an ApiService provider and an IPreference provider into FoodDetailViewModel instances. The
 * provider fields are fixed at construction, and get() resolves them and forwards the results to
 * newInstance. newInstance can also be called directly when both dependencies are already in hand.
 */
package uz.bringo.app.presentation.food_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;
import uz.bringo.app.data.repo.ApiService;

public final class FoodDetailViewModel_Factory implements Factory<FoodDetailViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<IPreference> prefProvider;

  public FoodDetailViewModel_Factory(
      Provider<ApiService> apiProvider, Provider<IPreference> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public FoodDetailViewModel get() {
    // api is resolved before pref. If either provider throws, the exception leaves get() and no
    // view model is built.
    return newInstance(apiProvider.get(), prefProvider.get());
  }

  public static FoodDetailViewModel_Factory create(
      Provider<ApiService> apiProvider, Provider<IPreference> prefProvider) {
    return new FoodDetailViewModel_Factory(apiProvider, prefProvider);
  }

  public static FoodDetailViewModel newInstance(ApiService api, IPreference pref) {
    return new FoodDetailViewModel(api, pref);
  }
}
