package com.syrolin.anymore.feature.messages

import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.evtefen.im.sdk.ReadSyncOpts
import com.evtefen.im.sdk.SendTextOpts
import com.evtefen.im.v2.ConvType
import com.syrolin.anymore.testing.ImStubs
import com.syrolin.anymore.testing.StubServers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.Assert.assertEquals
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import com.evtefen.im.v2.StickerMsg
import com.syrolin.stubs.server.User
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.syrolin.anymore.feature.relations.RelationsNavigator
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.lib.foundation.AppResult
import com.syrolin.stubs.server.MeArea
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertTrue

/** A chat with a peer: the header, sticker, older messages, read receipts, and the thread menu with blocking. */
class ChatThreadJobsTest : MessagesUiTest() {
    private fun exists(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    // The thread replaces the chat list once it is open.
    private fun openThread(peer: User, overlay: @Composable () -> Unit = {}) {
        navigateToImC2CChat(peer.uid.toString(), peer.nickname)
        showMessagesTab(overlay = overlay)
        waitFor { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun stickerReachesThePeer() {
        StubServers.loginAs("nia$suffix")
        val (bob, bobClient) = runBlocking { ImStubs.peer("oz$suffix") }
        val sticker = CoroutineScope(Dispatchers.Default).async { bobClient.messages.receive() }
        openThread(bob)

        rule.onNodeWithContentDescription("Sticker").performClick()
        // A sticker cell: a clickable child of the picker's grid (a lazy list has one column, a grid tells none).
        val cell = SemanticsMatcher("sticker cell") { it.parent?.config?.getOrNull(SemanticsProperties.CollectionInfo)?.columnCount.let { c -> c != null && c != 1 } }
        waitFor { rule.onAllNodes(cell and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(cell and hasClickAction()).onFirst().performClick()
        waitFor { sticker.isCompleted }
        assertEquals("s0", StickerMsg.parseFrom(runBlocking { sticker.await() }.contentBytes).stickerId)
        runBlocking { bobClient.close() }
    }

    @Test
    fun peerReadsTheReplyAndOlderMessagesLoad() {
        val alice = StubServers.loginAs("lee$suffix")
        val (bob, bobClient) = runBlocking { ImStubs.peer("max$suffix") }
        // The newest note is long, taller than the list with the note before it.
        val long = "note-55\n" + (1..30).joinToString("\n") { "line $it of the last note" }
        runBlocking { for (i in 1..55) bobClient.sendText(SendTextOpts(ConvType.CONV_TYPE_C2C, alice.uid.toString(), if (i == 55) long else "note-%02d".format(i))) }
        val reply = CoroutineScope(Dispatchers.Default).async { bobClient.messages.receive() }

        openThread(bob)
        waitForText("note-55")
        // The thread opens scrolled to the end of the newest note, though the load-older button heads the list.
        waitFor { rule.onNodeWithText(long).getUnclippedBoundsInRoot().bottom <= rule.onNode(hasScrollToIndexAction()).getBoundsInRoot().bottom }
        rule.onNode(hasSetTextAction()).performTextInput("got them")
        rule.onNode(hasSetTextAction()).performImeAction()
        waitFor { reply.isCompleted }
        val got = runBlocking { reply.await() }
        runBlocking { bobClient.syncRead(ReadSyncOpts(ConvType.CONV_TYPE_C2C, alice.uid.toString(), got.serverMsgId, got.serverMsgSeq)) }
        waitFor { exists("Read") }

        // The thread opens on the newest 50; the five before them come on request.
        rule.onNode(hasScrollToIndexAction()).performScrollToKey("load-older")
        rule.onNodeWithText("Load older messages").performClick()
        waitFor { !exists("Load older messages") }
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("note-01"))
        runBlocking { bobClient.close() }
    }

    @Test
    fun threadHeaderShowsThePeersSignatureAndTheBatchTheFollowState() {
        val alice = StubServers.loginAs("una$suffix")
        val (bob, bobClient) = runBlocking { ImStubs.peer("vic$suffix") }
        // A conversation to open: the thread keeps a peer's profile for a stored conversation only.
        runBlocking { bobClient.sendText(SendTextOpts(ConvType.CONV_TYPE_C2C, alice.uid.toString(), "ahoy")); bobClient.close() }
        val relations = StubServers.server.area<MeArea>()
        relations.extra(bob.uid).signature = "Out sailing till June"
        relations.follows.getOrPut(alice.uid) { ConcurrentHashMap() }[bob.uid] = 0L
        openThread(bob)
        waitForText("Out sailing till June")
        val brief = (runBlocking { ImWiring.fetchUserProfilesUseCase(listOf(bob.uid.toString())) } as AppResult.Success).data!!.single()
        assertEquals(true to false, brief.iFollow to brief.followMe)
    }

    @Test
    fun threadMenuReportsClearsAndBlocksUntilUnblocked() {
        val alice = StubServers.loginAs("hal$suffix")
        val (bob, bobClient) = runBlocking { ImStubs.peer("ivy$suffix") }
        runBlocking { bobClient.sendText(SendTextOpts(ConvType.CONV_TYPE_C2C, alice.uid.toString(), "cheap coins here")) }
        var blocklist by mutableStateOf(false)
        openThread(bob) { if (blocklist) RelationsNavigator(initialTabIndex = 3) }
        waitForText("cheap coins here")

        rule.onNodeWithText("\u22ef").performClick()
        rule.onNodeWithText("Report").performClick()
        rule.onNodeWithText("Spam").performClick()
        rule.onNodeWithText("Submit").performClick()
        waitFor { ImStubs.area.reports.any { it.uid == alice.uid && it.reason.isNotEmpty() } }
        waitForText("举报已提交")
        rule.onNodeWithText("OK").performClick()

        rule.onNodeWithText("\u22ef").performClick()
        rule.onNodeWithText("Clear chat history").performClick()
        rule.onNodeWithText("Clear").performClick()
        waitFor { !exists("cheap coins here") }

        rule.onNodeWithText("\u22ef").performClick()
        rule.onNodeWithText("Block").performClick()
        rule.onAllNodesWithText("Block").onLast().performClick()
        val blocks = StubServers.server.area<MeArea>().blocks
        waitFor { bob.uid in blocks[alice.uid].orEmpty() }
        fun bobSends(text: String) = runCatching { runBlocking { bobClient.sendText(SendTextOpts(ConvType.CONV_TYPE_C2C, alice.uid.toString(), text)) } }
        assertTrue(bobSends("still there?").isFailure)

        // Unblocked from the block list, Bob's messages reach the thread again.
        blocklist = true
        waitFor { exists("Unblock") }
        rule.onNodeWithText("Unblock").performClick()
        waitFor { bob.uid !in blocks[alice.uid].orEmpty() }
        blocklist = false
        assertTrue(bobSends("sorry about that").isSuccess)
        waitForText("sorry about that")
        runBlocking { bobClient.close() }
    }
}
