package com.syrolin.anymore.feature.vip

import android.app.Application
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import anymore.feature_account.generated.resources.my_fish_snacks
import anymore.feature_account.generated.resources.Res as AccountRes
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.membership_confirm_pay
import anymore.feature_vip.generated.resources.membership_tab_membership
import anymore.feature_vip.generated.resources.vip_pay_now
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.syrolin.anymore.feature.account.AccountNavigator
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppThemeMode
import com.syrolin.stubs.server.MembershipArea
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Payments started from the Me tab's membership entries end in the QR sheet when no payment app is installed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // the QR sheet whole, unscrolled
class MeEntryPaymentTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private val area get() = StubServers.server.area<MembershipArea>()

    @Test
    fun vipBoughtWithWechatFromMeShowsTheServersQrCode() {
        val user = StubServers.loginAs("me-buyer")
        compose.setContent { AppTheme(mode = AppThemeMode.Light) { AccountNavigator() } }
        compose.click(AccountRes.string.my_fish_snacks)
        compose.click(Res.string.membership_tab_membership)
        compose.click(Res.string.vip_pay_now)
        compose.click("微信支付")
        compose.click(Res.string.membership_confirm_pay)
        compose.await("微信支付 QR code payment")

        val order = area.orders.values.single { it.uid == user.uid }
        assertEquals("weixin://wxpay/bizpayurl?pr=${order.orderNo}", shownQrCode())
        assertEquals("pending", order.status)
    }

    /** The text of the QR code drawn in the dialog window on top. */
    private fun shownQrCode(): String {
        val window = ShadowDialog.getLatestDialog().window!!.decorView
        val image = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        compose.runOnIdle { window.draw(Canvas(image)) }
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))).text
    }
}
