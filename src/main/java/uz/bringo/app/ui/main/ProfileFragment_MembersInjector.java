/*
 * Dagger members injector for ProfileFragment. injectMembers fetches an IPreference and sets the
 * fragment's pref through injectPref. ProfileFragment reads pref in onViewCreated and
 * onHiddenChanged, so this must run first, as DaggerFragment does in onAttach.
 */
package uz.bringo.app.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<IPreference> prefProvider;

  public ProfileFragment_MembersInjector(Provider<IPreference> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<IPreference> prefProvider) {
    return new ProfileFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(ProfileFragment instance, IPreference pref) {
    instance.pref = pref;
  }
}
