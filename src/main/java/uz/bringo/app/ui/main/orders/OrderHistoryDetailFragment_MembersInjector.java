/*
 * Gives an existing OrderHistoryDetailFragment its ViewModelProvider.Factory. The provider is
 * stored when this object is built, and injectMembers asks it for a value on each call. The value
 * goes to the static injectViewModelFactory, which writes the fragment's viewModelFactory field
 * directly.
 */
package uz.bringo.app.ui.main.orders;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryDetailFragment_MembersInjector implements MembersInjector<OrderHistoryDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OrderHistoryDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrderHistoryDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OrderHistoryDetailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderHistoryDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is a direct field assignment that replaces any earlier value. It can be called without a
   * provider when the factory is already at hand.
   */
  public static void injectViewModelFactory(OrderHistoryDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
