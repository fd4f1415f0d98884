package com.syrolin.anymore.share

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.action_cancel
import anymore.feature_share.generated.resources.cancel_share_title
import anymore.feature_share.generated.resources.empty_shares
import com.syrolin.anymore.feature.share.ShareNavigator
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
class ShareCancelTest {
    private val compose = shareComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aCancelledShareNoLongerOpens() {
        val (alice, file) = userWithFile("alice", "/notes.txt", "draft")
        val created = (runBlocking { ShareWiring.createShareUseCase(CreateShareInput(fileId = file.id.toLong())) } as AppResult.Success).data!!
        compose.setContent { AppTheme { ShareNavigator() } }
        cancelTheListedShare(alice.uid)

        StubServers.loginAs("bob")
        val opened = runBlocking { ShareWiring.openShareUseCase(created.shortUrl, created.sharePassword) }
        assertEquals(AppResult.Failure("分享已取消"), opened)
        signIn(alice)
    }

    @Test
    fun aCancelledShareIsNotListedWhenMySharesOpensAgain() {
        val (carol, file) = userWithFile("carol", "/notes.txt", "draft")
        runBlocking { ShareWiring.createShareUseCase(CreateShareInput(fileId = file.id.toLong())) }
        var visit by mutableIntStateOf(0)
        compose.setContent {
            AppTheme {
                // Each visit has its own view model store, as the My shares route of the navigation graph has.
                key(visit) {
                    val owner = remember { object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() } }
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { ShareNavigator() }
                }
            }
        }
        cancelTheListedShare(carol.uid)

        visit++
        compose.waitForIdle()
        compose.awaitText(text(Res.string.empty_shares))
        assertEquals(0, compose.onAllNodesWithText("notes.txt", substring = true).fetchSemanticsNodes().size)
    }

    private fun cancelTheListedShare(uid: Int) {
        compose.click(Res.string.action_cancel)
        compose.awaitText(text(Res.string.cancel_share_title))
        // The confirm button of the dialog carries the same label as the card's button.
        compose.onAllNodesWithText(text(Res.string.action_cancel)).onLast().performClick()
        compose.waitUntil(20_000) { shares.shares.values.single { it.uid == uid }.status == "deleted" }
    }
}
