/*
 * Sets two fields on an existing CheckoutFragment: its IPreference and its
 * ViewModelProvider.Factory. Both providers are stored at construction, pref first. Each
 * injectMembers call asks the two providers in that order and hands the results to static setters,
 * each of which assigns one field directly.
 */
package uz.bringo.app.ui.make_order.check_out;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;

public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  private final Provider<IPreference> prefProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CheckoutFragment_MembersInjector(Provider<IPreference> prefProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.prefProvider = prefProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CheckoutFragment> create(Provider<IPreference> prefProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CheckoutFragment_MembersInjector(prefProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CheckoutFragment instance) {
    // Because pref is set first and the factory second, pref is already filled in by the time the
    // factory setter runs.
    injectPref(instance, prefProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is a plain assignment that replaces any earlier value, including with null.
   */
  public static void injectPref(CheckoutFragment instance, IPreference pref) {
    instance.pref = pref;
  }

  /**
   * This can be called on its own to replace only the factory field and leave pref untouched.
   */
  public static void injectViewModelFactory(CheckoutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
