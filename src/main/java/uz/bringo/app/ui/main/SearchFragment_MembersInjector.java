/*
 * Copies two values from Dagger providers into a SearchFragment's injectable fields: the
 * preference store and the view-model factory. create wraps the providers. injectMembers asks each
 * provider for a value at the moment of injection and writes it straight into the fragment, the
 * preference first and then the factory. The static inject methods each do one assignment, so they
 * can also be called on their own.
 */
package uz.bringo.app.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<IPreference> prefProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchFragment_MembersInjector(Provider<IPreference> prefProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.prefProvider = prefProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<IPreference> prefProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchFragment_MembersInjector(prefProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The field assignments are package-level, which is why this injector lives in the fragment's
    // package.
    injectPref(instance, prefProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPref(SearchFragment instance, IPreference pref) {
    instance.pref = pref;
  }

  public static void injectViewModelFactory(SearchFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
