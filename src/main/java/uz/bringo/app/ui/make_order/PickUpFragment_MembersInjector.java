/*
 * Lets Dagger fill PickUpFragment's preference field. injectMembers takes one value from the
 * provider each time it runs and assigns it through injectPref.
 */
package uz.bringo.app.ui.make_order;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;

public final class PickUpFragment_MembersInjector implements MembersInjector<PickUpFragment> {
  private final Provider<IPreference> prefProvider;

  public PickUpFragment_MembersInjector(Provider<IPreference> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<PickUpFragment> create(Provider<IPreference> prefProvider) {
    return new PickUpFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(PickUpFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(PickUpFragment instance, IPreference pref) {
    instance.pref = pref;
  }
}
