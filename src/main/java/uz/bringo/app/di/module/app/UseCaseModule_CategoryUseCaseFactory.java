/*
 * Produces ICategoryUseCase by passing an ApiService and an IPreference to
 * UseCaseModule.categoryUseCase, fetching each from its provider at call time. The constructor and
 * the static create do the same wiring. The static categoryUseCase runs the module call plus the
 * null check for callers that already hold both dependencies.
 */
package uz.bringo.app.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;
import uz.bringo.app.data.repo.ApiService;
import uz.bringo.app.use_case.category.ICategoryUseCase;

public final class UseCaseModule_CategoryUseCaseFactory implements Factory<ICategoryUseCase> {
  private final UseCaseModule module;

  private final Provider<ApiService> apiProvider;

  private final Provider<IPreference> prefProvider;

  public UseCaseModule_CategoryUseCaseFactory(
      UseCaseModule module,
      Provider<ApiService> apiProvider,
      Provider<IPreference> prefProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public ICategoryUseCase get() {
    // The providers are read in argument order, api then pref, on every get(). Nothing is cached
    // here, so whether instances are shared depends only on the providers passed in.
    return categoryUseCase(module, apiProvider.get(), prefProvider.get());
  }

  public static UseCaseModule_CategoryUseCaseFactory create(
      UseCaseModule module,
      Provider<ApiService> apiProvider,
      Provider<IPreference> prefProvider) {
    return new UseCaseModule_CategoryUseCaseFactory(module, apiProvider, prefProvider);
  }

  public static ICategoryUseCase categoryUseCase(
      UseCaseModule instance, ApiService api, IPreference pref) {
    // A null from the module method throws with this message rather than being handed on.
    return Preconditions.checkNotNull(instance.categoryUseCase(api, pref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
