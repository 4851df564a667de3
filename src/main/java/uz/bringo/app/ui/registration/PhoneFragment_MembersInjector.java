package uz.bringo.app.ui.registration;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The target field is named viewModelProvider but holds a ViewModelProvider.Factory, not a
 * ViewModelProvider.
 */
public final class PhoneFragment_MembersInjector implements MembersInjector<PhoneFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  public PhoneFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PhoneFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new PhoneFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PhoneFragment instance) {
    // The provider is queried on each injection, and the result replaces any existing field value.
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(PhoneFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
