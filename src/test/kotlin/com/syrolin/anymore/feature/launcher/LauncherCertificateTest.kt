package com.syrolin.anymore.feature.launcher

import com.syrolin.anymore.feature.launcher.data.RepositoryImpl
import com.syrolin.anymore.feature.launcher.domain.BootstrapResult
import com.syrolin.anymore.feature.launcher.domain.UseCase
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.api.provider.CertificateApiProvider
import com.syrolin.anymore.testing.StubServers
import com.syrolin.lib.file.store.FileStore
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherCertificateTest {
    @Test
    fun downloadedLeafCertificateIsStoredAndCarriesTheMutualTlsCalls() = runBlocking {
        val server = StubServers.server
        val user = server.accounts.register("dora", "secret-1")!!
        CertificateApiProvider.register()
        val repository = RepositoryImpl(CertificateApiProvider.apiClient, FileStore)

        assertEquals(BootstrapResult.Ready(hasValidLogin = false), UseCase(repository)())

        val stored = (repository.loadLeafCertificate() as AppResult.Success).data!!
        assertTrue(repository.isValidLeafCertificate(stored))
        BusinessSession.sessionToken = server.accounts.login(user, "test").token
        val result = BusinessApiProvider.apiClient.get<BusinessSession.ResponseDto<JsonObject>, Unit>("/api/user/info")
        assertEquals(user.uid, (result as AppResult.Success).data!!.body!!.data!!["user_id"]!!.jsonPrimitive.int)
    }
}
