package com.syrolin.anymore.feature.messages

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import com.evtefen.im.sdk.SendTextOpts
import com.evtefen.im.v2.ConvType
import com.evtefen.im.v2.TextMsg
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.service.notification.NotificationRefreshHub
import com.syrolin.anymore.testing.ImStubs
import com.syrolin.anymore.testing.StubServers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Messages tab against the replacement business and IM servers. */
class MessagesJobsTest : MessagesUiTest() {
    @Test
    fun peersMessageShowsInTheThreadAndTheReplyReachesThePeer() {
        val alice = StubServers.loginAs("alice$suffix")
        val (bob, bobClient) = runBlocking { ImStubs.peer("bob$suffix") }
        runBlocking { bobClient.sendText(SendTextOpts(ConvType.CONV_TYPE_C2C, alice.uid.toString(), "hi alice")) }
        // Received off the main thread, which the app's send needs meanwhile.
        val reply = CoroutineScope(Dispatchers.Default).async { bobClient.messages.receive() }

        navigateToImC2CChat(bob.uid.toString(), bob.nickname)
        showMessagesTab()
        // The thread replaces the chat list once it is open; the message then shows in it.
        waitFor { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        waitForText("hi alice")

        rule.onNode(hasSetTextAction()).performTextInput("hello bob")
        rule.onNode(hasSetTextAction()).performImeAction()
        waitFor { reply.isCompleted }
        val received = runBlocking { reply.await() }
        assertEquals("hello bob", TextMsg.parseFrom(received.contentBytes).text)
        assertEquals(alice.uid.toString(), received.fromUid)
        runBlocking { bobClient.close() }
    }

    @Test
    fun chatListShowsTheConversationMutesAndDeletesIt() = runBlocking {
        val alice = StubServers.loginAs("carol$suffix")
        val (dave, daveClient) = ImStubs.peer("dave$suffix")
        daveClient.sendText(SendTextOpts(ConvType.CONV_TYPE_C2C, alice.uid.toString(), "see you"))

        showMessagesTab()
        waitForText(dave.nickname)
        rule.onNodeWithText(dave.nickname).performTouchInput { longClick() }
        rule.onNodeWithText("Mute").performClick()
        waitFor { ImWiring.chatController.sortedSessions.value.any { it.peerUid == dave.uid.toString() && it.muted } }
        rule.onNodeWithText(dave.nickname).performTouchInput { longClick() }
        rule.onNodeWithText("Delete this chat").performClick()
        rule.onNodeWithText("Delete").performClick()
        waitFor { rule.onAllNodes(hasText(dave.nickname)).fetchSemanticsNodes().isEmpty() }
        // The server no longer lists it either.
        ImWiring.chatController.loadConvList()
        assertTrue(ImWiring.chatController.sortedSessions.value.none { it.peerUid == dave.uid.toString() })
        daveClient.close()
    }

    @Test
    fun notificationThreadOpensAndIsMarkedRead() {
        val erin = StubServers.loginAs("erin$suffix")
        ImStubs.area.notify(erin, "system", "Your storage plan was renewed")

        showMessagesTab()
        rule.onNodeWithText("Notifications").performClick()
        waitForText("Your storage plan was renewed")
        waitFor { NotificationRefreshHub.unreadSummary.value.total == 1 }
        rule.onNodeWithText("Your storage plan was renewed").performClick()
        waitFor { NotificationRefreshHub.unreadSummary.value.total == 0 }
        waitForText("Your storage plan was renewed")
    }

    @Test
    fun notificationThreadScrolledToTheEndOfItsFirstPageLoadsOnlyTheNextPage() {
        val gwen = StubServers.loginAs("gwen$suffix")
        val notices = (1..70).map { ImStubs.area.notify(gwen, "system", "notice $it") }
        fun loaded(index: Int) = rule.onAllNodes(hasScrollToKeyAction()).fetchSemanticsNodes()
            .any { it.config[SemanticsProperties.IndexForKey]("notify-msg-${notices[index].id}") >= 0 }

        showMessagesTab()
        rule.onNodeWithText("Notifications").performClick()
        waitForText("notice 70")
        rule.onNodeWithText("notice 70").performClick()
        waitFor { loaded(69) }
        // Pages of 20, newest first: the first ends at notice 51, the second at notice 31.
        rule.onNode(hasScrollToKeyAction()).performScrollToKey("notify-msg-${notices[50].id}")
        waitFor { loaded(30) }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        assertTrue(!loaded(29))
    }
}
