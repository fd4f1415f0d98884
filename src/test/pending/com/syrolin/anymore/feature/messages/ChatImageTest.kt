package com.syrolin.anymore.feature.messages

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evtefen.im.v2.MsgType
import com.syrolin.anymore.files.answerFilePicker
import com.syrolin.anymore.files.localFile
import com.syrolin.anymore.testing.ImStubs
import com.syrolin.anymore.testing.StubServers
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Pending: after "More" and "Album" no FilePickActivity start was seen within 20 s (answerFilePicker
 * timed out), so the album pick of the thread's composer is still to be followed under Robolectric.
 */
class ChatImageTest : MessagesUiTest() {
    @Test
    fun imageFromTheAlbumReachesThePeer() {
        StubServers.loginAs("pia$suffix")
        val (bob, bobClient) = runBlocking { ImStubs.peer("quin$suffix") }
        navigateToImC2CChat(bob.uid.toString(), bob.nickname)
        showMessagesTab()
        waitFor { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }

        val image = CoroutineScope(Dispatchers.Default).async { bobClient.messages.receive() }
        waitFor { rule.onAllNodes(hasContentDescription("More") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("More").performClick()
        rule.onNodeWithText("Album").performClick()
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        rule.answerFilePicker(localFile("photo.png", png))

        waitFor { image.isCompleted }
        assertEquals(MsgType.MSG_TYPE_IMAGE, runBlocking { image.await() }.msgType)
        runBlocking { bobClient.close() }
    }
}
