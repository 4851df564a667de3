/*
 * Wraps NetModule.provideClient as a Dagger Factory. get() fetches a BasicAuthInterceptor from its
 * provider and passes it, with the module, to the static provideClient. That method throws a
 * NullPointerException if the module returns null. The static create and provideClient let a
 * component build the factory or call the module directly.
 */
package uz.bringo.app.di.module.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uz.bringo.app.api.BasicAuthInterceptor;

/**
 * Supplies the OkHttpClient from NetModule.provideClient with the auth interceptor.
 */
public final class NetModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<BasicAuthInterceptor> interceptorProvider;

  public NetModule_ProvideClientFactory(NetModule module,
      Provider<BasicAuthInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is requested again on every get(), unless its provider caches one.
    return provideClient(module, interceptorProvider.get());
  }

  public static NetModule_ProvideClientFactory create(NetModule module,
      Provider<BasicAuthInterceptor> interceptorProvider) {
    return new NetModule_ProvideClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient provideClient(NetModule instance, BasicAuthInterceptor interceptor) {
    return Preconditions.checkNotNull(instance.provideClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
