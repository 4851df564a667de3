/*
 * Exposes GithubViewModelFactory construction to Dagger. get() reads the map from each ViewModel
 * class to its provider and passes it to newInstance, which calls the constructor directly. Unlike
 * the module factories, there is no null check here, since a constructor cannot return null.
 */
package uz.bringo.app.presentation.global;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Every get() builds a new GithubViewModelFactory over the current provider map.
 */
public final class GithubViewModelFactory_Factory implements Factory<GithubViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public GithubViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public GithubViewModelFactory get() {
    // The map provider is asked on every call, so each new factory sees the map exactly as that
    // provider supplies it at that moment.
    return newInstance(creatorsProvider.get());
  }

  public static GithubViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new GithubViewModelFactory_Factory(creatorsProvider);
  }

  public static GithubViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new GithubViewModelFactory(creators);
  }
}
