package com.syrolin.anymore.feature.messages

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.syrolin.anymore.service.notification.NotificationRefreshHub
import com.syrolin.anymore.service.notification.domain.NotificationMessageRef
import com.syrolin.anymore.testing.ImStubs
import com.syrolin.anymore.testing.StubServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The notifications list's menu and a share-helper notice's actions. */
class NotificationActionsTest : MessagesUiTest() {
    @Test
    fun listMenuPinsMutesAndDeletesAConversation() {
        val fay = StubServers.loginAs("fay$suffix")
        ImStubs.area.notify(fay, "system", "Maintenance tonight")
        showMessagesTab()
        rule.onNodeWithText("Notifications").performClick()
        waitForText("Maintenance tonight")
        waitFor { NotificationRefreshHub.unreadSummary.value.total == 1 }

        rule.onNodeWithText("Maintenance tonight").performTouchInput { longClick() }
        rule.onNodeWithText("Pin").performClick()
        rule.onNodeWithText("Maintenance tonight").performTouchInput { longClick() }
        waitForText("Unpin")
        // A muted conversation no longer counts towards the unread badge.
        rule.onNodeWithText("Mute").performClick()
        waitFor { NotificationRefreshHub.unreadSummary.value.total == 0 }

        rule.onNodeWithText("Maintenance tonight").performTouchInput { longClick() }
        rule.onNodeWithText("Delete").performClick()
        rule.onAllNodesWithText("Delete").onLast().performClick()
        waitFor { rule.onAllNodes(hasText("Maintenance tonight")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun shareHelperNoticeOpensItsActionButNotMyShares() {
        val gus = StubServers.loginAs("gus$suffix")
        ImStubs.area.notify(gus, "share_helper", "Tom shared a file", "card", mapOf(
            "title" to "Tom shared report.pdf",
            "actions" to listOf(
                mapOf("label" to "我的分享", "url" to "https://app.example/usercenter/myshares"),
                mapOf("label" to "Save to my drive", "url" to "anymore://share/abc"),
            ),
            "ref" to mapOf("type" to "share", "id" to "abc"),
        ))
        var opened: Pair<String, NotificationMessageRef?>? = null
        showMessagesTab(onDeepLink = { url, ref -> opened = url to ref; true })
        rule.onNodeWithText("Notifications").performClick()
        waitForText("Tom shared a file")
        rule.onNodeWithText("Tom shared a file").performClick()

        waitForText("Save to my drive")
        assertTrue(rule.onAllNodesWithText("我的分享").fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("Save to my drive").performClick()
        waitFor { opened != null }
        assertEquals("anymore://share/abc" to NotificationMessageRef("share", "abc"), opened)
    }
}
