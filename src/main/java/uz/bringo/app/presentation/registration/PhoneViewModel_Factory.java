/*
 * Makes PhoneViewModel instances from the same two dependencies that ConfirmCodeViewModel_Factory
 * uses. get() resolves the ApiService and IPreference providers, then newInstance runs the
 * constructor. create wraps the constructor for static use.
 */
package uz.bringo.app.presentation.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;
import uz.bringo.app.data.repo.ApiService;

public final class PhoneViewModel_Factory implements Factory<PhoneViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<IPreference> prefProvider;

  public PhoneViewModel_Factory(
      Provider<ApiService> apiProvider, Provider<IPreference> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public PhoneViewModel get() {
    // No instance is cached, so each call returns a new PhoneViewModel.
    return newInstance(apiProvider.get(), prefProvider.get());
  }

  public static PhoneViewModel_Factory create(
      Provider<ApiService> apiProvider, Provider<IPreference> prefProvider) {
    return new PhoneViewModel_Factory(apiProvider, prefProvider);
  }

  public static PhoneViewModel newInstance(ApiService api, IPreference pref) {
    return new PhoneViewModel(api, pref);
  }
}
