/*
 * Builds CategoryViewModelV2 from three providers: ApiService, IPreference and ICategoryUseCase.
 * get() pulls one value from each and hands all three to newInstance, which calls the constructor
 * directly. create is the static equivalent of the constructor.
 */
package uz.bringo.app.presentation.category.vv2;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;
import uz.bringo.app.data.repo.ApiService;
import uz.bringo.app.use_case.category.ICategoryUseCase;

public final class CategoryViewModelV2_Factory implements Factory<CategoryViewModelV2> {
  private final Provider<ApiService> apiProvider;

  private final Provider<IPreference> prefProvider;

  private final Provider<ICategoryUseCase> useCaseProvider;

  public CategoryViewModelV2_Factory(
      Provider<ApiService> apiProvider,
      Provider<IPreference> prefProvider,
      Provider<ICategoryUseCase> useCaseProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CategoryViewModelV2 get() {
    // Each call yields a fresh view model, and the three providers are queried in constructor
    // parameter order.
    return newInstance(apiProvider.get(), prefProvider.get(), useCaseProvider.get());
  }

  public static CategoryViewModelV2_Factory create(
      Provider<ApiService> apiProvider,
      Provider<IPreference> prefProvider,
      Provider<ICategoryUseCase> useCaseProvider) {
    return new CategoryViewModelV2_Factory(apiProvider, prefProvider, useCaseProvider);
  }

  public static CategoryViewModelV2 newInstance(
      ApiService api, IPreference pref, ICategoryUseCase useCase) {
    // There is no null check here, unlike the module factories, because a constructor cannot
    // return null.
    return new CategoryViewModelV2(api, pref, useCase);
  }
}
