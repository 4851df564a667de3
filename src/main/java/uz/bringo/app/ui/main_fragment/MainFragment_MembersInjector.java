/*
 * Sets two fields on an existing MainFragment: its IPreference and its ViewModelProvider.Factory.
 * The constructor takes the pref provider first, which is the reverse of the food detail injector.
 * injectMembers follows that order, asking each provider once per call and passing the values to
 * static setters that assign the fields directly.
 */
package uz.bringo.app.ui.main_fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<IPreference> prefProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainFragment_MembersInjector(Provider<IPreference> prefProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.prefProvider = prefProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<IPreference> prefProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainFragment_MembersInjector(prefProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Here pref is set before viewModelFactory. Each setter writes only its own field, so the
    // order matters only if a provider lookup has side effects.
    injectPref(instance, prefProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This replaces any earlier pref value. A null argument is stored unchanged.
   */
  public static void injectPref(MainFragment instance, IPreference pref) {
    instance.pref = pref;
  }

  /**
   * This assigns the factory field directly and can be used on its own when the factory is already
   * available.
   */
  public static void injectViewModelFactory(MainFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
