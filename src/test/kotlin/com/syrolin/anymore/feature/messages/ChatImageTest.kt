package com.syrolin.anymore.feature.messages

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.evtefen.im.v2.MsgType
import com.syrolin.anymore.feature.im.ui.thread.ImImagePickExtensions
import com.syrolin.anymore.files.answerFilePicker
import com.syrolin.anymore.files.localFile
import com.syrolin.anymore.testing.ImStubs
import com.syrolin.anymore.testing.StubServers
import com.syrolin.lib.file.pick.FilePicker
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A chat with a peer: an image from the album, picked as a content URI, reaches the peer; the album picks images only. */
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
        // The tile's icon box takes the tap; its caption sits beside it.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Album"))).onFirst().performClick()
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        rule.answerFilePicker(localFile("photo.png", png))

        waitFor { image.isCompleted }
        assertEquals(MsgType.MSG_TYPE_IMAGE, runBlocking { image.await() }.msgType)

        // The album's picker, recreated (a rotation) while the document pick is open, still refuses a text file.
        val pick = CoroutineScope(Dispatchers.Main.immediate).async { FilePicker.pickFile(ImImagePickExtensions) }
        rule.answerFilePicker(localFile("notes.txt", "hello".toByteArray()), recreated = true)
        waitFor { pick.isCompleted }
        assertNull(runBlocking { pick.await() })
        runBlocking { bobClient.close() }
    }
}
