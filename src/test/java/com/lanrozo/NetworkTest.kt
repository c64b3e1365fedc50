/*
 * Calls ApiRepository directly against the test backend, with no screen: once signed in normally
 * and once with a token the backend refuses.
 */
package com.lanrozo

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import unnamed.ApiRepository
import unnamed.UserPrefs

/** The network layer every screen uses: ApiRepository over the client that AppModule builds. */
class NetworkTest : AppUnderTest() {

    /**
     * A getter, so each use looks the repository up in the current Koin context.
     */
    private val repository get() = get<ApiRepository>(ApiRepository::class.java)

    @Test
    fun aSignedInRequestCarriesTheTokenAndComesBackParsed() {
        signIn("10001")
        val user = runBlocking { repository.getUserData() }
        assertTrue(user.isSuccess)
        assertEquals("10001", user.result!!.userId)
        assertEquals("学员一", user.result!!.userNickname)
    }

    @Test
    fun aRefusedTokenComesBackAsAFailureAndEndsTheSession() {
        signIn("10001")
        // Replaced after signIn, so the stored user remains but the token no longer matches the
        // backend's.
        UserPrefs.userToken = "stale"
        val user = runBlocking { repository.getUserData() }
        assertFalse(user.isSuccess)
        var failure: Int? = null
        user.onFailure { code, _ -> failure = code }
        assertEquals(1100, failure)
        assertEquals("", UserPrefs.userToken)
    }
}
