/*
 * Turns AppModule.provideContext into a Dagger Factory. get() reads the BringoApplication from its
 * provider and hands it, with the module, to the static provideContext, which throws a
 * NullPointerException when the module returns null.
 */
package uz.bringo.app.di.module.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.bringo.app.BringoApplication;

/**
 * Supplies the application Context by delegating to AppModule.provideContext.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<BringoApplication> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module,
      Provider<BringoApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The application is fetched on every call and nothing is cached here, so the Context returned
    // is whatever the module makes of that application each time.
    return provideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<BringoApplication> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule instance, BringoApplication application) {
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
