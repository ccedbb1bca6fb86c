/*
 * Prepares every outgoing OkHttp request by first settling the User-Agent header and then
 * appending a client query parameter before passing it down the chain. For requests built by
 * Retrofit, the interceptor reads the @Headers annotation of the invoked API method through the
 * Invocation tag. If that annotation already declares a User-Agent, the request keeps it;
 * otherwise the fixed userAgent value is set.
 */
package ru.cydatra.android.data.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import retrofit2.Invocation
import retrofit2.http.Headers

class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = addQueryParams(addHeaders(chain.request()))
        return chain.proceed(request)
    }

    private fun addHeaders(request: Request): Request {
        // Requests not created by Retrofit carry no Invocation tag, so this is null and the
        // default header is applied.
        val annotation = request.tag(Invocation::class.java)?.method()?.getAnnotation(Headers::class.java)

        val headersValue = annotation?.value ?: emptyArray()

        // A User-Agent declared via @Headers on the API method takes precedence
        for (i in headersValue.indices.reversed()) {
            val it = headersValue[i]
            // The match is case-sensitive and needs the colon right after the name, so a
            // declaration such as "user-agent:" is not recognised here.
            if (it.startsWith("$USER_AGENT_HEADER:")) {
                return request
            }
        }

        // header() replaces any User-Agent value already on the request rather than adding a
        // second one.
        return request.newBuilder().header(USER_AGENT_HEADER, userAgent).build()
    }

    private fun addQueryParams(request: Request): Request {
        // addQueryParameter appends, so a URL that already has a client parameter ends up carrying
        // it twice.
        val url = request.url.newBuilder().addQueryParameter("client", "android-1.6.5").build()
        return request.newBuilder().url(url).build()
    }

    companion object {

        const val USER_AGENT_HEADER = "User-Agent"

        val userAgent: String
            get() = "CydaTra/1.6.5"
    }
}
