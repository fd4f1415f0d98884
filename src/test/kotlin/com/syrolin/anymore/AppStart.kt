package com.syrolin.anymore

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import com.syrolin.anymore.testing.StubServers
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start command (see README): the replacement servers from stubs/ and MainActivity under
 * Robolectric, a user registered on the server for the run, and a PNG under target/app-start/ of
 * each screen passed through. Not part of the test run: `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Suppress("UNCHECKED_CAST")
    @get:Rule
    val rule = createAndroidComposeRule(
        Class.forName("com.syrolin.anymore.MainActivity") as Class<ComponentActivity>,
    )

    @Test
    fun start() {
        val server = StubServers.server
        server.accounts.register(USERNAME, PASSWORD)
        println("[app-start] servers at ${server.baseUrl}; user $USERNAME / $PASSWORD")
        shot("01-start")
    }

    private fun shot(name: String) {
        rule.waitForIdle()
        val out = File("target/app-start/$name.png").apply { parentFile.mkdirs() }
        out.outputStream().use {
            rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("[app-start] ${out.path}")
    }

    private companion object {
        const val USERNAME = "demo"
        const val PASSWORD = "demo-pass-1"
    }
}
