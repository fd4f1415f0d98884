package com.syrolin.anymore.files

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.syrolin.anymore.testing.StubServers
import com.syrolin.stubs.server.FilesArea
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

typealias FilesRule = AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity>

/** A compose rule on a plain activity, registered first since no manifest declares it. */
fun filesComposeRule(): FilesRule = createAndroidComposeRule<ComponentActivity>()

fun FilesRule.withActivity(): TestRule = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}).around(this)

/** The replacement server's file endpoints and state. */
val files: FilesArea get() = StubServers.server.area()

fun text(res: StringResource, vararg args: Any): String = runBlocking { getString(res, *args) }

/** Waits until a node shows [value]: the screens change after calls to the replacement server. */
fun FilesRule.awaitText(value: String, timeoutMillis: Long = 20_000) {
    waitUntil(timeoutMillis) { onAllNodes(hasText(value), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
}

fun FilesRule.awaitGone(value: String, timeoutMillis: Long = 20_000) {
    waitUntil(timeoutMillis) { onAllNodes(hasText(value), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
}

fun FilesRule.click(value: String) {
    awaitText(value)
    onAllNodesWithText(value, useUnmergedTree = true)[0].performClick()
}

fun FilesRule.click(res: StringResource) = click(text(res))

/** A phone screen tall enough that the Files tab's expanded header leaves its list in view. */
const val TALL_SCREEN = "w400dp-h1600dp"
