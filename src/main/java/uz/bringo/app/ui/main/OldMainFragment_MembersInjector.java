/*
 * Dagger members injector for OldMainFragment. Each injectMembers call gets an IPreference from
 * the provider and assigns it to the fragment's pref field via the static injectPref, with no null
 * check or caching.
 */
package uz.bringo.app.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;

public final class OldMainFragment_MembersInjector implements MembersInjector<OldMainFragment> {
  private final Provider<IPreference> prefProvider;

  public OldMainFragment_MembersInjector(Provider<IPreference> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<OldMainFragment> create(Provider<IPreference> prefProvider) {
    return new OldMainFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(OldMainFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(OldMainFragment instance, IPreference pref) {
    instance.pref = pref;
  }
}
