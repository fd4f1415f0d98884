package com.syrolin.anymore.feature.messages

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evtefen.im.sdk.SendTextOpts
import com.evtefen.im.v2.BizMsg
import com.evtefen.im.v2.Cmd
import com.evtefen.im.v2.ConvType
import com.google.protobuf.ByteString
import com.syrolin.anymore.feature.im.ImBizAlertHost
import com.syrolin.anymore.feature.im.ImChatToastHost
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.testing.ImStubs
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppThemeMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The app-wide toast for an incoming chat message and the server's alert, as App.kt hosts them. */
class ImToastAlertTest : MessagesUiTest() {
    @Test
    fun incomingMessageToastOpensTheChatAndAServerAlertShows() {
        val jo = StubServers.loginAs("jo$suffix")
        val (kim, kimClient) = runBlocking { ImStubs.peer("kim$suffix") }
        var opened: String? = null
        rule.setContent { AppTheme(mode = AppThemeMode.Light) { ImBizAlertHost(); ImChatToastHost(onOpenChat = { uid, _, _ -> opened = uid }) } }
        ImWiring.bootstrapOnMainEnter()
        waitFor { ImStubs.area.im.connectionsOf(jo.uid.toString()).isNotEmpty() }

        runBlocking { kimClient.sendText(SendTextOpts(ConvType.CONV_TYPE_C2C, jo.uid.toString(), "are you free?")) }
        waitForText("are you free?")
        rule.onNodeWithText("are you free?").performClick()
        waitFor { opened != null }
        assertEquals(kim.uid.toString(), opened)

        val alert = BizMsg.newBuilder().setKind("alert.global").setPayload(ByteString.copyFromUtf8("Service maintenance at 2am")).build()
        ImStubs.area.im.connectionsOf(jo.uid.toString()).forEach { it.push(Cmd.BIZ_PUSH, alert) }
        waitForText("Service maintenance at 2am")
        rule.onNodeWithText("OK").performClick()
        waitFor { rule.onAllNodes(hasText("Service maintenance at 2am")).fetchSemanticsNodes().isEmpty() }
        runBlocking { kimClient.close() }
    }
}
