/*
 * OkHttp interceptor that adds HTTP Basic credentials, built from the stored phone and password,
 * to every outgoing request. The preference is read on each call, and header() replaces any
 * Authorization header already set.
 */
package uz.bringo.app.api

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import uz.bringo.app.data.pref.IPreference

class BasicAuthInterceptor(private val pref: IPreference) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Use the helper method to generate the credentials
        val credentials = Credentials.basic(pref.phone, pref.password)

        // Set the Authorization header
        val authenticatedRequest = request.newBuilder()
            .header("Authorization", credentials)
            .build()

        return chain.proceed(authenticatedRequest)
    }
}
