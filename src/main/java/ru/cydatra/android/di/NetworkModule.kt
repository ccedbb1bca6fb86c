package ru.cydatra.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ru.cydatra.android.BuildConfig
import ru.cydatra.android.config.AppConfig
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.data.network.interceptors.UserAgentInterceptor

/**
 * NetworkModule - Hilt модуль для сетевого слоя
 *
 * Предоставляет:
 * - OkHttpClient с таймаутами, interceptor, cookie jar (singleton)
 * - LegionApiService для работы с REST API (singleton)
 * - AppDispatchers для корутин (singleton)
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * One value is used for the connect, write and read timeouts, so changing it changes all
     * three.
     */
    companion object {
        // Таймаут соединения в миллисекундах
        private const val CONNECT_TIMEOUT_MS = 60_000L  // 60 секунд
    }

    /**
     * Cookie Jar для управления сессионными cookies
     */
    @Singleton
    @Provides
    fun provideCookieJar(): CookieJar {
        // Cookies are kept in memory only, keyed by host name. Nothing survives a process restart,
        // and subdomains get separate buckets.
        return object : CookieJar {
            private val cookieStore = HashMap<String, ArrayList<Cookie>>()

            /**
             * Cookies from a response are added to the host's list. A cookie with the same name,
             * domain and path replaces the stored one, and expired cookies are dropped.
             */
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                synchronized(cookieStore) {
                    if (cookieStore.containsKey(url.host)) {
                        cookieStore[url.host]?.run {
                            removeAll { old ->
                                cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
                            }
                            addAll(cookies)
                        }
                    } else {
                        cookieStore[url.host] = ArrayList<Cookie>().apply {
                            addAll(cookies)
                        }
                    }
                    cookieStore[url.host]?.removeAll { it.expiresAt < System.currentTimeMillis() }
                }
            }

            /**
             * A host with no stored cookies gets an empty list rather than null, as the CookieJar
             * contract expects.
             */
            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                synchronized(cookieStore) {
                    val stored = cookieStore[url.host] ?: return ArrayList()
                    stored.removeAll { it.expiresAt < System.currentTimeMillis() }
                    return ArrayList(stored)
                }
            }
        }
    }

    /**
     * OkHttpClient - singleton HTTP клиент
     *
     * Конфигурация:
     * - Timeout: 60 секунд (connect, write, read)
     * - UserAgentInterceptor: добавляет User-Agent
     * - HttpLoggingInterceptor: логирование запросов (BODY level, только в debug-сборке)
     * - Cookie Jar: управление сессионными cookies
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(
        cookieJar: CookieJar
    ): OkHttpClient {
        // Interceptors run in the order they are added. User-Agent is added before logging, so the
        // logged request already carries that header. A release build logs nothing.
        return OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(
                HttpLoggingInterceptor().setLevel(
                    if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                )
            )
            .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * LegionApiService - REST API клиент
     */
    @Singleton
    @Provides
    fun provideLegionApiService(
        okHttpClient: OkHttpClient
    ): LegionApiService {
        // The scalars converter is registered first so that String bodies are read raw. Retrofit
        // picks the first factory that accepts a type, and Gson accepts every type.
        return Retrofit.Builder()
            .baseUrl(AppConfig.serverUrl("https://www.sample-game.example"))
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LegionApiService::class.java)
    }

    /**
     * AppDispatchers - конфигурация диспетчеров корутин
     */
    @Singleton
    @Provides
    fun provideAppDispatchers(): AppDispatchers = AppDispatchers
}
