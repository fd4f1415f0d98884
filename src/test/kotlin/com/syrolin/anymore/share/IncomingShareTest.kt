package com.syrolin.anymore.share

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import anymore.composeapp.generated.resources.Res
import anymore.composeapp.generated.resources.incoming_share_upload_confirm
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.stubs.server.FilesArea
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class IncomingShareTest {
    private val compose = shareComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aFileSentFromAnotherAppIsUploadedAfterThePrompt() {
        val bob = StubServers.loginAs("bob")
        signIn(bob)
        // Another app's file, outside this app's storage.
        val source = File(Files.createTempDirectory("other-app").toFile(), "minutes.txt").apply { writeText("agenda") }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(source))
        Robolectric.buildActivity(ShareReceiveActivity::class.java, send).setup()

        // The receiver hands the share to the main activity, which captures it.
        val relaunch = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals("com.syrolin.anymore.MainActivity", relaunch.component!!.className)
        IncomingShareIntake.capture(relaunch)
        compose.setContent { AppTheme { IncomingShareHost() } }
        compose.click(text(Res.string.incoming_share_upload_confirm))

        val files = StubServers.server.area<FilesArea>()
        // The upload's coroutines resume on the main looper.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); files.entries.values.any { it.uid == bob.uid && it.path == "/minutes.txt" } }
        val uploaded = files.entries.values.single { it.uid == bob.uid && it.path == "/minutes.txt" }
        assertEquals("temp", uploaded.zone)
        assertEquals("agenda", uploaded.blob!!.bytes.decodeToString())
    }
}
