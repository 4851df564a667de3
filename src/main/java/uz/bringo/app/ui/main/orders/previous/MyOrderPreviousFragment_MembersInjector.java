/*
 * Gives an existing MyOrderPreviousFragment its ViewModelProvider.Factory. The provider is stored
 * at construction, and injectMembers asks it for a value each time it runs. The value is passed to
 * the static injectViewModelFactory, which writes the fragment's viewModelFactory field directly.
 */
package uz.bringo.app.ui.main.orders.previous;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderPreviousFragment_MembersInjector implements MembersInjector<MyOrderPreviousFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyOrderPreviousFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyOrderPreviousFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyOrderPreviousFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyOrderPreviousFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is a plain assignment, so calling it again replaces the earlier factory.
   */
  public static void injectViewModelFactory(MyOrderPreviousFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
