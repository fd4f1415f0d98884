package com.syrolin.anymore.feature.messages

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import com.evtefen.im.sdk.SendChatOpts
import com.evtefen.im.v2.ConvType
import com.evtefen.im.v2.ImageMsg
import com.evtefen.im.v2.MsgType
import com.syrolin.anymore.testing.ImStubs
import com.syrolin.anymore.testing.StubServers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** A chat with a peer: the peer's image is fetched and drawn (native graphics, so it decodes as on a device). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatImageReceiveTest : MessagesUiTest() {
    @Test
    fun peersImageShowsInTheThread() {
        val alice = StubServers.loginAs("rue$suffix")
        val (bob, bobClient) = runBlocking { ImStubs.peer("sol$suffix") }
        val image = ImageMsg.newBuilder().setUrl("${StubServers.server.baseUrl}/im_sticker/s0.png").setWidth(64).setHeight(64).setMime("image/png").build()
        runBlocking { bobClient.sendChat(SendChatOpts(ConvType.CONV_TYPE_C2C, alice.uid.toString(), MsgType.MSG_TYPE_IMAGE, image.toByteArray())) }
        navigateToImC2CChat(bob.uid.toString(), bob.nickname)
        showMessagesTab()

        // The description stands on the drawn picture; a failed load puts the word as text in its place.
        val drawn = { rule.onAllNodes(hasContentDescription("Picture")).fetchSemanticsNodes().isNotEmpty() }
        waitFor(drawn)
        rule.mainClock.advanceTimeBy(1_000)
        assertTrue(drawn() && rule.onAllNodes(hasText("Picture")).fetchSemanticsNodes().isEmpty())
        runBlocking { bobClient.close() }
    }
}
