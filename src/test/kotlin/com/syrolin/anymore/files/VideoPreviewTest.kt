package com.syrolin.anymore.files

import com.syrolin.anymore.feature.preview.VideoPreviewEntry
import com.syrolin.anymore.testing.ImStubs
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoPreviewTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aVideoPreviewHandsThePlayerTheMasterPlaylistAndLoadsTheSprite() {
        // The player's own HTTP stack reaches the CDN through the JVM's default TLS context.
        ImStubs.trustStubCa()
        val user = StubServers.loginAs("leo")
        val entry = files.put(user.uid, "temp", "/clip.mp4", ByteArray(5000) { (it * 7).toByte() })
        compose.setContent { AppTheme { VideoPreviewEntry(globalFileId = entry.blob!!.id, fileName = "clip.mp4") } }
        // The sheet is fetched only once the master reply's sprite index is read and found whole.
        compose.awaitState { "master.m3u8" in files.mediaServed && "sprite" in files.mediaServed }
    }
}
