/*
 * Lets Dagger fill MapFragment's two injectable fields: the map view model and the preference
 * store. create wraps both providers. injectMembers takes one value from each provider at
 * injection time and assigns them through the static inject methods, which can also be called
 * alone.
 */
package uz.bringo.app.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;
import uz.bringo.app.presentation.map.IMapViewModel;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<IMapViewModel> viewModelProvider;

  private final Provider<IPreference> prefProvider;

  public MapFragment_MembersInjector(Provider<IMapViewModel> viewModelProvider, Provider<IPreference> prefProvider) {
    this.viewModelProvider = viewModelProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<MapFragment> create(Provider<IMapViewModel> viewModelProvider, Provider<IPreference> prefProvider) {
    return new MapFragment_MembersInjector(viewModelProvider, prefProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // The view model is set before the preference store; each call is a plain assignment.
    injectViewModel(instance, viewModelProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectViewModel(MapFragment instance, IMapViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPref(MapFragment instance, IPreference pref) {
    instance.pref = pref;
  }
}
