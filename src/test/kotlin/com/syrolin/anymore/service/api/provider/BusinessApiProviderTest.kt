package com.syrolin.anymore.service.api.provider

import com.syrolin.anymore.testing.StubServers
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.HttpClientOptions
import com.syrolin.lib.api.core.LeafIdentityPolicy
import com.syrolin.lib.api.core.RootTrustPolicy
import com.syrolin.lib.api.core.TLSAuthentication
import com.syrolin.lib.api.core.isValid
import com.syrolin.lib.foundation.AppResult
import java.io.File
import java.security.KeyStore
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BusinessApiProviderTest {
    private val server = StubServers.server

    @Test
    fun requestGetsParsedResponse() = runBlocking {
        val user = StubServers.loginAs("alice")
        val result = BusinessApiProvider.apiClient.get<BusinessSession.ResponseDto<JsonObject>, Unit>("/api/user/info")
        val response = (result as AppResult.Success).data!!
        assertEquals(200, response.status)
        assertEquals(1, response.body!!.status)
        assertEquals(user.uid, response.body!!.data!!["user_id"]!!.jsonPrimitive.int)
    }

    @Test
    fun non2xxAnswerIsFailureWithItsStatus() = runBlocking {
        StubServers.businessApi()
        val result = BusinessApiProvider.apiClient.get<ByteArray, Unit>("/captcha/getImage", params = mapOf("id" to "no-such-captcha"))
        assertEquals(404, (result as AppResult.Failure).error!!.status)
    }

    @Test
    fun expiredTokenRaisesTokenExpiredEvent() = runBlocking {
        StubServers.businessApi()
        val user = server.accounts.register("bob", "secret-1")!!
        BusinessSession.sessionToken = server.accounts.login(user, ttlMillis = -1).token
        val expired = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { BusinessSession.tokenExpiredEvent.first() } }

        val result = BusinessSession.toStandardUnwrapResult(
            BusinessApiProvider.apiClient.get<BusinessSession.ResponseDto<JsonObject>, Unit>("/api/user/info")
        )

        expired.await()
        assertTrue(result is AppResult.Failure)
        assertNull(BusinessSession.sessionToken)
    }

    @Test
    fun emptyDataArrayIsReadAsNull() = runBlocking {
        StubServers.loginAs("carol").phone = "13800000001"
        val result = BusinessApiProvider.apiClient.post<BusinessSession.ResponseDto<JsonObject>, Unit>(
            "/api/auth/sendVerifyCode",
            body = mapOf("username" to "carol", "mobile" to "13800000001", "device_id" to "test"),
        )
        val body = (result as AppResult.Success).data!!.body!!
        assertEquals(1, body.status)
        assertNull(body.data)
        assertNotNull(server.accounts.lastCode("13800000001"))
    }

    @Test
    fun serverNotLeadingToTheRootIsRefused() = runBlocking {
        val cacerts = KeyStore.getInstance(File(System.getProperty("java.home"), "lib/security/cacerts"), null as CharArray?)
        val otherRoot = cacerts.getCertificate(cacerts.aliases().nextElement()).encoded
        val client = ApiClient.create(
            HttpClientOptions(baseUrl = server.baseUrl, tlsAuthentication = TLSAuthentication(RootTrustPolicy.Custom(otherRoot), null))
        )
        assertTrue(client.get<Unit, Unit>("/captcha/generate") is AppResult.Exception)
    }

    @Test
    fun leafCertificateNearItsEndIsNotValid() {
        val leaf = server.ca.issueClientPkcs12("device", "", days = 3)
        assertFalse(LeafIdentityPolicy(leaf, "").isValid())
    }
}
