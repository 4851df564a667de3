/*
 * Sets two fields on an existing FoodDetailFragment: its ViewModelProvider.Factory and its
 * IPreference. injectMembers asks each stored provider once per call and passes the values to two
 * static setters, each of which assigns one field directly. The setters can also be called on
 * their own when only one field needs to be set.
 */
package uz.bringo.app.ui.food_detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;

public final class FoodDetailFragment_MembersInjector implements MembersInjector<FoodDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IPreference> prefProvider;

  public FoodDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IPreference> prefProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<FoodDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IPreference> prefProvider) {
    return new FoodDetailFragment_MembersInjector(viewModelFactoryProvider, prefProvider);
  }

  @Override
  public void injectMembers(FoodDetailFragment instance) {
    // The factory field is set before pref, following the order of the constructor arguments. Each
    // setter touches only its own field, so neither value depends on the other.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectViewModelFactory(FoodDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * This replaces any earlier pref value. A null argument is stored as it is.
   */
  public static void injectPref(FoodDetailFragment instance, IPreference pref) {
    instance.pref = pref;
  }
}
