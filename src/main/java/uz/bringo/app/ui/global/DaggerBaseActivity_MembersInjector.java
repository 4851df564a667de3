/*
 * Dagger members injector for DaggerBaseActivity. injectMembers takes a DispatchingAndroidInjector
 * from its provider and assigns it through the static injectAndroidInjector. That fills the field
 * DaggerBaseActivity returns from androidInjector(), so fragment injection relies on this having
 * run first.
 */
package uz.bringo.app.ui.global;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerBaseActivity_MembersInjector implements MembersInjector<DaggerBaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerBaseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DaggerBaseActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerBaseActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerBaseActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DaggerBaseActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
