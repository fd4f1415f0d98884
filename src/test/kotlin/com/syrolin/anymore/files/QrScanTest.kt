package com.syrolin.anymore.files

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.zxing.client.android.Intents
import com.google.zxing.client.android.R as ZxingR
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.syrolin.anymore.feature.main.MainNavigator
import com.syrolin.anymore.feature.qrscan.AnymoreQrCaptureActivity
import com.syrolin.anymore.feature.qrscan.QrScanActivityBinding
import com.syrolin.anymore.feature.qrscan.QrScanNavigator
import com.syrolin.anymore.navigation.main.DesktopMainTab
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.navigation.main.MobileSubDestination
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QrScanTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aScannedCodeReachesTheScanFlowsHandler() {
        var scanned: String? = null
        compose.setContent { AppTheme { QrScanActivityBinding(); QrScanNavigator(onQrContent = { scanned = it }) } }
        // The scanner opens the capture activity (the camera's); its result is what a scan returns.
        compose.waitUntil(20_000) { shadowOf(compose.activity).peekNextStartedActivityForResult() != null }
        val capture = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(AnymoreQrCaptureActivity::class.java.name, capture.intent.component?.className)
        val link = "https://127.0.0.1/s/abc123"
        shadowOf(compose.activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, link))
        compose.awaitState { scanned != null }
        assertEquals(link, scanned)
    }

    @Test
    fun aScannedTextShowsOnItsResultPageAsScanned() {
        StubServers.loginAs("qr-text-user")
        val state = MainNavigationState(MobileMainTab.Home, DesktopMainTab.Home)
        compose.setContent { AppTheme { MainNavigator(state) } }
        compose.runOnIdle { state.requestMobileSubDestination(MobileSubDestination.QrScan) }
        compose.waitUntil(20_000) { shadowOf(compose.activity).peekNextStartedActivityForResult() != null }
        val capture = shadowOf(compose.activity).nextStartedActivityForResult
        val text = "Save 50% today"
        shadowOf(compose.activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, text))
        compose.awaitText(text)
    }

    @Test
    fun theScannersTorchButtonSwitchesTheTorchOnAndOff() {
        val capture = Robolectric.buildActivity(AnymoreQrCaptureActivity::class.java).create().get()
        val torch = mutableListOf<Boolean>()
        capture.requireViewById<DecoratedBarcodeView>(ZxingR.id.zxing_barcode_scanner).setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() { torch += true }
            override fun onTorchOff() { torch += false }
        })
        val decor = capture.window.decorView as ViewGroup
        val torchButton = (decor.getChildAt(decor.childCount - 1) as ViewGroup).getChildAt(0)
        torchButton.performClick()
        torchButton.performClick()
        assertEquals(listOf(true, false), torch)
    }

    @Test
    fun theScannersBackIconKeepsItsSizeBelowTheStatusBar() {
        val capture = Robolectric.buildActivity(AnymoreQrCaptureActivity::class.java).setup().get()
        val decor = capture.window.decorView as ViewGroup
        val back = decor.getChildAt(decor.childCount - 2)
        val dp24 = (24 * capture.resources.displayMetrics.density).toInt()
        val statusBar = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, dp24, 0, 0)).build()
        ViewCompat.dispatchApplyWindowInsets(back, statusBar)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(dp24, back.height - back.paddingTop - back.paddingBottom)
        assertEquals(dp24, back.top)
    }
}
