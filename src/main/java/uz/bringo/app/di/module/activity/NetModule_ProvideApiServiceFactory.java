/*
 * Wraps NetModule.provideApiService as a Dagger Factory. get() takes a Gson and an OkHttpClient
 * from the held providers and hands them, with the module, to the static provideApiService. That
 * static method throws a NullPointerException when the module returns null, so get() either
 * returns a non-null ApiService or throws.
 */
package uz.bringo.app.di.module.activity;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uz.bringo.app.data.repo.ApiService;

/**
 * Supplies ApiService from NetModule.provideApiService with Gson and the client.
 */
public final class NetModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_ProvideApiServiceFactory(NetModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiService get() {
    // Gson is requested before the client. Both providers are asked again on every call, so
    // whether those objects are shared depends on the providers' own scoping.
    return provideApiService(module, gsonProvider.get(), clientProvider.get());
  }

  public static NetModule_ProvideApiServiceFactory create(NetModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new NetModule_ProvideApiServiceFactory(module, gsonProvider, clientProvider);
  }

  public static ApiService provideApiService(NetModule instance, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideApiService(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
