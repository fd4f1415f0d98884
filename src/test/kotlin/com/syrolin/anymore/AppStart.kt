package com.syrolin.anymore

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import anymore.composeapp.generated.resources.Res as ComposeAppRes
import anymore.composeapp.generated.resources.privacy_consent_agree_continue
import anymore.composeapp.generated.resources.privacy_consent_title
import anymore.feature_login.generated.resources.Res as LoginRes
import anymore.feature_login.generated.resources.btn_login
import anymore.feature_main.generated.resources.Res as MainRes
import anymore.feature_main.generated.resources.tab_home
import com.syrolin.anymore.auth.awaitText
import com.syrolin.anymore.auth.click
import com.syrolin.anymore.auth.fill
import com.syrolin.anymore.auth.logIn
import com.syrolin.anymore.testing.StubServers
import java.io.File
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start command (see README): the replacement servers from stubs/ and MainActivity under
 * Robolectric, a user registered on the server for the run, and a PNG under target/app-start/ of
 * each screen passed through. Not part of the test run: `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {
    @Suppress("UNCHECKED_CAST")
    @get:Rule
    val rule = createAndroidComposeRule(
        Class.forName("com.syrolin.anymore.MainActivity") as Class<ComponentActivity>,
    )

    @Test
    fun start() {
        rule.awaitText(ComposeAppRes.string.privacy_consent_title)
        shot("01-privacy-gate")
        rule.click(ComposeAppRes.string.privacy_consent_agree_continue)

        rule.awaitText(LoginRes.string.btn_login)
        shot("02-login")
        rule.fill(USERNAME, PASSWORD)
        rule.logIn()

        rule.awaitText(MainRes.string.tab_home)
        rule.waitUntil(20_000) { rule.onAllNodes(hasText(USERNAME, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        shot("03-main")
    }

    /**
     * The screen as the windows stack it. A dialog (the privacy gate) sits in a window of its own: then each
     * window's view is drawn at its place over the activity's; a lone window is captured as Compose draws it.
     */
    private fun shot(name: String) {
        rule.waitForIdle()
        val out = File("target/app-start/$name.png").apply { parentFile.mkdirs() }
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val bitmap = if (views.size == 1) rule.onRoot().captureToImage().asAndroidBitmap() else {
            Bitmap.createBitmap(views[0].width, views[0].height, Bitmap.Config.ARGB_8888).also { bitmap ->
                val canvas = Canvas(bitmap)
                rule.runOnUiThread {
                    for (view in views) {
                        val at = IntArray(2).also { view.getLocationOnScreen(it) }
                        canvas.save()
                        canvas.translate(at[0].toFloat(), at[1].toFloat())
                        view.draw(canvas)
                        canvas.restore()
                    }
                }
            }
        }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[app-start] ${out.path}")
    }

    companion object {
        const val USERNAME = "demo"
        const val PASSWORD = "demo-pass-1"

        /** The servers start, and the run's user is registered, before the activity opens. */
        @JvmStatic
        @BeforeClass
        fun servers() {
            val server = StubServers.server
            server.accounts.register(USERNAME, PASSWORD)
            println("[app-start] servers at ${server.baseUrl}; user $USERNAME / $PASSWORD")
        }
    }
}
