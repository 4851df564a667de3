package uz.bringo.app.base

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

open class BaseViewModel : ViewModel() {
    companion object {
        /**
         * One client shared by all view models, reusing connections; the logger masks the "key"
         * header despite logging bodies.
         */
        private val okHttpClient by lazy {
            OkHttpClient.Builder()
                .addInterceptor(
                    HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                        .apply { redactHeader("key") }
                )
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cache(null)
                .build()
        }

        /**
         * api must be an absolute http or https URL, or Request.Builder.url throws
         * IllegalArgumentException.
         */
        fun <T> getRXRequest(api: String, clazz: Class<T>): Single<T> {
            val request = Request.Builder()
                .url(api)
                .addHeader("key", "YOUR_API_KEY")
                .addHeader("version", "1")
                .get()
                .build()

            // Nothing is sent until subscription, each subscription sends a new request, and
            // disposing cancels it.
            return Single.create { emitter ->
                val call = okHttpClient.newCall(request)
                emitter.setCancellable { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        emitter.tryOnError(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Every HTTP status arrives here, error bodies included. A body that can't
                        // be read or parsed, or an empty one, ends the Single with an error.
                        try {
                            emitter.onSuccess(Gson().fromJson(response.body?.string(), clazz))
                        } catch (e: Exception) {
                            emitter.tryOnError(e)
                        }
                    }
                })
            }
        }
    }
}
