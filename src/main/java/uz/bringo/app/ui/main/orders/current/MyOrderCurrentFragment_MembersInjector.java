/*
 * Gives an existing MyOrderCurrentFragment its ViewModelProvider.Factory. injectMembers asks the
 * stored provider for a value on each call and hands it to the static injectViewModelFactory,
 * which assigns the fragment's viewModelFactory field directly. The field must not be private for
 * this to work.
 */
package uz.bringo.app.ui.main.orders.current;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderCurrentFragment_MembersInjector implements MembersInjector<MyOrderCurrentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyOrderCurrentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyOrderCurrentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyOrderCurrentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyOrderCurrentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This replaces whatever the field held before, null included, with the given factory.
   */
  public static void injectViewModelFactory(MyOrderCurrentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
