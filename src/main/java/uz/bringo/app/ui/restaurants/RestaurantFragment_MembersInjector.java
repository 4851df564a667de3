/*
 * Assigns a RestaurantFragment its view-model factory and preference store from two providers.
 * injectMembers draws one value from each provider per call, factory first and preference second.
 * It hands each value to a static setter that writes the field directly, so those setters can also
 * be used on their own.
 */
package uz.bringo.app.ui.restaurants;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;

public final class RestaurantFragment_MembersInjector implements MembersInjector<RestaurantFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IPreference> prefProvider;

  public RestaurantFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IPreference> prefProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<RestaurantFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IPreference> prefProvider) {
    return new RestaurantFragment_MembersInjector(viewModelFactoryProvider, prefProvider);
  }

  @Override
  public void injectMembers(RestaurantFragment instance) {
    // Each injection calls get() again, so whether fragments share one instance depends on how the
    // providers were bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectViewModelFactory(RestaurantFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPref(RestaurantFragment instance, IPreference pref) {
    instance.pref = pref;
  }
}
