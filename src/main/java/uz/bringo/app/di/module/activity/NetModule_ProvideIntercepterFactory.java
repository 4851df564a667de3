/*
 * Wraps NetModule.provideIntercepter as a Dagger Factory. get() takes an IPreference from its
 * provider and passes it, with the module, to the static provideIntercepter. If the module returns
 * a null interceptor, the result is a NullPointerException rather than a null return.
 */
package uz.bringo.app.di.module.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.bringo.app.api.BasicAuthInterceptor;
import uz.bringo.app.data.pref.IPreference;

/**
 * Supplies the BasicAuthInterceptor from NetModule.provideIntercepter with the preferences.
 */
public final class NetModule_ProvideIntercepterFactory implements Factory<BasicAuthInterceptor> {
  private final NetModule module;

  private final Provider<IPreference> prefProvider;

  public NetModule_ProvideIntercepterFactory(NetModule module, Provider<IPreference> prefProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
  }

  @Override
  public BasicAuthInterceptor get() {
    // The preference object is fetched on each call and nothing is cached here, so every get()
    // goes through the module again.
    return provideIntercepter(module, prefProvider.get());
  }

  public static NetModule_ProvideIntercepterFactory create(NetModule module,
      Provider<IPreference> prefProvider) {
    return new NetModule_ProvideIntercepterFactory(module, prefProvider);
  }

  public static BasicAuthInterceptor provideIntercepter(NetModule instance, IPreference pref) {
    return Preconditions.checkNotNull(instance.provideIntercepter(pref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
