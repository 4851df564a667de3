/*
 * Wraps NetModule.provideYandexService as a Dagger Factory, in parallel with the ApiService one.
 * get() takes a Gson and an OkHttpClient from the held providers and passes them, with the module,
 * to the static provideYandexService. That method throws a NullPointerException with the message
 * below when the module returns null, so no null service leaves this class.
 */
package uz.bringo.app.di.module.activity;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uz.bringo.app.data.repo.YandexService;

/**
 * Supplies YandexService from NetModule.provideYandexService with Gson and the client.
 */
public final class NetModule_ProvideYandexServiceFactory implements Factory<YandexService> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_ProvideYandexServiceFactory(NetModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public YandexService get() {
    // Both providers are queried on every call and nothing is stored, so each get() asks the
    // module for a service again.
    return provideYandexService(module, gsonProvider.get(), clientProvider.get());
  }

  public static NetModule_ProvideYandexServiceFactory create(NetModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new NetModule_ProvideYandexServiceFactory(module, gsonProvider, clientProvider);
  }

  public static YandexService provideYandexService(NetModule instance, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideYandexService(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
