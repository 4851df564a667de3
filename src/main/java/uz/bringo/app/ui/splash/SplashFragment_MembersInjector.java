/*
 * Assigns a SplashFragment its preference store and view-model factory from two providers, in the
 * reverse order of the restaurant injector: preference first, then factory. Each static setter
 * writes one package-visible field directly.
 */
package uz.bringo.app.ui.splash;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<IPreference> prefProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Argument order is preference then factory, the opposite of the restaurant injector, so callers
   * must not swap them.
   */
  public SplashFragment_MembersInjector(Provider<IPreference> prefProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.prefProvider = prefProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<IPreference> prefProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SplashFragment_MembersInjector(prefProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Each call draws fresh values from the providers, and a second call on the same fragment
    // overwrites both fields.
    injectPref(instance, prefProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPref(SplashFragment instance, IPreference pref) {
    instance.pref = pref;
  }

  public static void injectViewModelFactory(SplashFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
