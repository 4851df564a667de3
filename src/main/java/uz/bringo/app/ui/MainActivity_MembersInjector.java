/*
 * Dagger members injector for MainActivity. injectMembers takes an IPreference from the provider
 * and writes it into the activity's pref field through the static injectPref, which callers can
 * also use directly on any instance.
 */
package uz.bringo.app.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IPreference> prefProvider;

  public MainActivity_MembersInjector(Provider<IPreference> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<IPreference> prefProvider) {
    return new MainActivity_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(MainActivity instance, IPreference pref) {
    instance.pref = pref;
  }
}
