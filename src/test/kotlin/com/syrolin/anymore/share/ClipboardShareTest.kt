package com.syrolin.anymore.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.syrolin.anymore.feature.share.ObserveClipboardShare
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.service.share.ShareWiring
import com.syrolin.anymore.service.share.domain.CreateShareInput
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClipboardShareTest {
    private val compose = shareComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aSharePhraseCopiedElsewhereIsOfferedOnReturnToTheApp() {
        val (_, file) = userWithFile("alice", "/song.txt", "la la")
        val created = (runBlocking { ShareWiring.createShareUseCase(CreateShareInput(fileId = file.id.toLong())) } as AppResult.Success).data!!
        signIn(StubServers.loginAs("bob"))
        var offered: Pair<String, String>? = null
        compose.setContent {
            AppTheme {
                ObserveClipboardShare(rememberPlatformActions(), false, { url, code -> offered = url to code }, {})
            }
        }
        compose.waitForIdle()

        // Another app puts the share text on the clipboard while this one is in the background.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        val clipboard = compose.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "Open it in the app: ¥${created.pickupPhrase}¥"))
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)

        compose.waitUntil(20_000) { offered != null }
        assertEquals(created.shortUrl to created.sharePassword, offered)
    }
}
