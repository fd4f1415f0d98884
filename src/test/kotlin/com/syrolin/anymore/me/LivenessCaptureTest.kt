package com.syrolin.anymore.me

import android.app.Application
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.identity_liveness_start
import androidx.test.core.app.ApplicationProvider
import com.syrolin.anymore.feature.account.IdentityVerificationNavigator
import com.syrolin.anymore.feature.account.ui.identity.LivenessCaptureActivity
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.stubs.server.MeArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LivenessCaptureTest {
    private val compose = meComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun theLivenessStepStartsADeclaredCaptureActivity() {
        val user = StubServers.loginAs("lena")
        user.phone = "13800138001"
        StubServers.server.area<MeArea>().extra(user.uid).identityStatus = "need_video"
        compose.setContent { AppTheme { IdentityVerificationNavigator() } }
        compose.click(Res.string.identity_liveness_start)
        val app = ApplicationProvider.getApplicationContext<Application>()
        compose.awaitServer { shadowOf(app).peekNextStartedActivity() != null }
        val capture = shadowOf(app).nextStartedActivity
        assertEquals(LivenessCaptureActivity::class.java.name, capture.component?.className)
        // On a device an undeclared activity fails the start with ActivityNotFoundException.
        assertNotNull(app.packageManager.resolveActivity(capture, 0))
    }
}
