/*
 * Dagger members injector for CartFragment. Each injectMembers call fetches an IPreference from
 * its provider and assigns it to the fragment's pref field via the static injectPref; nothing is
 * checked or cached here.
 */
package uz.bringo.app.ui.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<IPreference> prefProvider;

  public CartFragment_MembersInjector(Provider<IPreference> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<IPreference> prefProvider) {
    return new CartFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(CartFragment instance, IPreference pref) {
    instance.pref = pref;
  }
}
