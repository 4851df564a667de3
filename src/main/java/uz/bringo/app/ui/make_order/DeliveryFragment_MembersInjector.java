/*
 * Lets Dagger fill DeliveryFragment's preference field. create wraps the provider, and
 * injectMembers takes one value from it at injection time and assigns it through the static
 * injectPref, which can also be called directly.
 */
package uz.bringo.app.ui.make_order;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;

public final class DeliveryFragment_MembersInjector implements MembersInjector<DeliveryFragment> {
  private final Provider<IPreference> prefProvider;

  public DeliveryFragment_MembersInjector(Provider<IPreference> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<DeliveryFragment> create(Provider<IPreference> prefProvider) {
    return new DeliveryFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(DeliveryFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(DeliveryFragment instance, IPreference pref) {
    instance.pref = pref;
  }
}
