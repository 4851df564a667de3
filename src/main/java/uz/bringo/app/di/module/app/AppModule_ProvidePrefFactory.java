/*
 * Supplies IPreference objects by calling AppModule.providePref with a Context taken from its
 * provider. get() resolves the Context on every call, so each call asks the module again. The
 * static providePref lets a caller that already holds the module and Context skip the factory
 * object and still get the null check.
 */
package uz.bringo.app.di.module.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.bringo.app.data.pref.IPreference;

public final class AppModule_ProvidePrefFactory implements Factory<IPreference> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePrefFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPreference get() {
    return providePref(module, contextProvider.get());
  }

  public static AppModule_ProvidePrefFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePrefFactory(module, contextProvider);
  }

  public static IPreference providePref(AppModule instance, Context context) {
    // A null result from the module method fails here with this message instead of reaching
    // anything that depends on it.
    return Preconditions.checkNotNull(instance.providePref(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
