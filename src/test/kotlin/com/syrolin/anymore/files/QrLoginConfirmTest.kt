package com.syrolin.anymore.files

import anymore.feature_qrscan.generated.resources.Res
import anymore.feature_qrscan.generated.resources.qr_device_label
import anymore.feature_qrscan.generated.resources.qr_login_confirm
import com.syrolin.anymore.feature.login.platform.loginQrDeviceType
import com.syrolin.anymore.feature.qrscan.QrLoginConfirmEntry
import com.syrolin.anymore.service.auth.AuthWiring
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.deeplink.DeepLinkRoute
import com.syrolin.lib.deeplink.QRScanContentParser
import com.syrolin.lib.deeplink.QRScanParseResult
import com.syrolin.lib.foundation.AppResult
import com.syrolin.stubs.server.SignInArea
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrLoginConfirmTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun confirmingAScannedLoginSignsTheOtherDeviceIn() {
        StubServers.loginAs("mei")
        // The other device's login, made as its QrLoginPanel makes it; the phone scans its qr_content.
        val created = (runBlocking { AuthWiring.createQrLoginUseCase("Office PC", loginQrDeviceType()) } as AppResult.Success).data!!
        val route = (QRScanContentParser.parse(created.qrContent) as? QRScanParseResult.DeepLink)?.route
        assertEquals(DeepLinkRoute.QrLogin(created.qrId), route)
        val qrId = (route as DeepLinkRoute.QrLogin).qrId
        var confirmed = false
        compose.setContent { AppTheme { QrLoginConfirmEntry(qrId = qrId, onConfirm = { confirmed = true }) } }
        compose.awaitText(text(Res.string.qr_device_label, "Office PC"))
        compose.clickLast(text(Res.string.qr_login_confirm))
        compose.awaitState { confirmed }
        assertEquals("confirmed", StubServers.server.area<SignInArea>().qrLogins.getValue(qrId).status)
    }
}
