package com.syrolin.anymore.feature.vip

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.membership_confirm_pay
import anymore.feature_vip.generated.resources.vip_pay_now
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppThemeMode
import com.syrolin.lib.pay.PaymentActivity
import com.syrolin.lib.pay.QrPaymentBridge
import com.syrolin.stubs.server.MembershipArea
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Paying by Alipay: the payment activity hands the order to the Alipay SDK, which finds no Alipay app here. */
@RunWith(RobolectricTestRunner::class)
class AlipayFallbackTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun withoutTheAlipayAppTheQrSheetShowsAndTheOrderStaysUnpaid() {
        val user = StubServers.loginAs("ali-buyer")
        compose.setContent {
            AppTheme(mode = AppThemeMode.Light) {
                MembershipNavigator(MembershipPresentationMode.Full, MembershipEntryTab.Membership, forceInitialTab = true, qrPaymentRequests = QrPaymentBridge.requests)
            }
        }
        compose.click(Res.string.vip_pay_now)
        compose.click("支付宝")
        compose.click(Res.string.membership_confirm_pay)

        val app = ApplicationProvider.getApplicationContext<Application>()
        awaitOnMainLooper { shadowOf(app).peekNextStartedActivity()?.component?.className == PaymentActivity::class.java.name }
        Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(app).nextStartedActivity).setup() // as the system would start it
        awaitOnMainLooper { compose.onAllNodes(hasText("支付宝 QR code payment")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("pending", StubServers.server.area<MembershipArea>().orders.values.single { it.uid == user.uid }.status)
    }

    /** The payment activity and the view model resume on the main looper, which [compose] alone doesn't run here. */
    private fun awaitOnMainLooper(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }
}
