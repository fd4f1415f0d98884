package com.syrolin.anymore.files

import anymore.feature_qrscan.generated.resources.Res
import anymore.feature_qrscan.generated.resources.qr_device_label
import anymore.feature_qrscan.generated.resources.qr_login_confirm
import com.syrolin.anymore.feature.qrscan.QrLoginConfirmEntry
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.stubs.server.SignInArea
import java.util.UUID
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
        // The web page's login waiting for the phone, as /api/qr_login/create leaves it.
        val qr = SignInArea.QrLogin(UUID.randomUUID().toString(), "ticket", "Office PC", System.currentTimeMillis() + 60_000)
        StubServers.server.area<SignInArea>().qrLogins[qr.id] = qr
        var confirmed = false
        compose.setContent { AppTheme { QrLoginConfirmEntry(qrId = qr.id, onConfirm = { confirmed = true }) } }
        compose.awaitText(text(Res.string.qr_device_label, "Office PC"))
        compose.clickLast(text(Res.string.qr_login_confirm))
        compose.awaitState { confirmed }
        assertEquals("confirmed", qr.status)
    }
}
