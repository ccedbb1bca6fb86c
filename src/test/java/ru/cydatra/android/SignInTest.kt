/*
 * Signs in through both clients against GameServer, first with the test account and then with a
 * wrong password. The Retrofit repository reports the outcome as an error code, the legacy Auth as
 * an exception.
 */
package ru.cydatra.android

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cydatra.android.data.repository.AuthRepositoryImpl
import ru.cydatra.android.di.NetworkModule
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.auth.Auth
import ru.cydatra.android.model.auth.AuthenticationException
import ru.cydatra.stub.server.GameServer

/**
 * Sign-in over both clients, pointed at the stand-in by the setting: the Retrofit one
 * (AuthRepositoryImpl over the LegionApiService that NetworkModule builds) and the legacy one.
 */
class SignInTest : AppTest() {

    /**
     * Built by hand from NetworkModule's provider chain: cookie jar into HTTP client into API
     * service. JUnit makes a new instance per test method, so each test gets its own cookie jar.
     */
    private val repository = NetworkModule().let { module ->
        AuthRepositoryImpl(module.provideLegionApiService(module.provideOkHttpClient(module.provideCookieJar())))
    }

    @Test
    fun retrofitSignInAcceptsTheAccountAndRefusesAWrongPassword() = runBlocking {
        val result = repository.signIn(LOGIN, PASSWORD)
        assertEquals(0, result.error)
        // 42 is the user id the server answers with for this account.
        assertEquals(42, result.userId)
        assertNotEquals(0, repository.signIn(LOGIN, "wrong").error)
        // The server's request log shows the call reached the login endpoint over HTTP.
        assertTrue(GameServer.requests().any { it.contains("/api/login.php") })
    }

    @Test
    fun legacySignInAcceptsTheAccountAndRefusesAWrongPassword() {
        // This first call must return without throwing; a fresh SessionData per call keeps the two
        // sign-ins apart.
        Auth.signIn(SessionData(), LOGIN, PASSWORD)
        val refused = runCatching { Auth.signIn(SessionData(), LOGIN, "wrong") }.exceptionOrNull()
        assertTrue(refused is AuthenticationException)
    }
}
