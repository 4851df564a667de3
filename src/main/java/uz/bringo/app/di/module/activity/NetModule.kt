/*
 * Builds the app's network objects once per AppScope component: one Gson and one OkHttpClient
 * carrying BasicAuthInterceptor, shared by two Retrofit instances, one for ApiService and one for
 * YandexService. Both services send requests through the same client, so the interceptor also runs
 * on geocoder calls.
 */
package uz.bringo.app.di.module.activity

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import uz.bringo.app.API_ADDRESS
import uz.bringo.app.API_YANDEX
import uz.bringo.app.api.BasicAuthInterceptor
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService
import uz.bringo.app.data.repo.YandexService
import uz.bringo.app.di.scope.AppScope

/**
 * Network graph. The system properties bringo.api.address and bringo.yandex.address replace the
 * base addresses (e.g. to reach a local stand-in).
 */
@Module
class NetModule {

    @AppScope
    @Provides
    fun provideGson(): Gson = Gson()

    @AppScope
    @Provides
    fun provideIntercepter(pref: IPreference): BasicAuthInterceptor = BasicAuthInterceptor(pref)

    @AppScope
    @Provides
    fun provideClient(interceptor: BasicAuthInterceptor): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .build()

    /**
     * Falls back to API_ADDRESS when the property is unset.
     */
    @AppScope
    @Provides
    fun provideApiService(gson: Gson, client: OkHttpClient): ApiService =
        retrofit(System.getProperty("bringo.api.address", API_ADDRESS), gson, client).create(ApiService::class.java)

    @AppScope
    @Provides
    fun provideYandexService(gson: Gson, client: OkHttpClient): YandexService =
        retrofit(System.getProperty("bringo.yandex.address", API_YANDEX), gson, client).create(YandexService::class.java)

    /**
     * RxJava2CallAdapterFactory.create() runs each call on the subscribing thread, so subscribing
     * on the main thread would run the request there; Retrofit also rejects a base address whose
     * path does not end in '/'.
     */
    private fun retrofit(baseUrl: String, gson: Gson, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
