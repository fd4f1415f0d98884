package com.syrolin.anymore.auth

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import anymore.app_ui.generated.resources.Res as AppUiRes
import anymore.app_ui.generated.resources.action_confirm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** The host activity of the compose rule, made known to the package manager (no manifest declares it). */
internal fun hostActivity() = object : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}

/** The text the app shows for [res] in the test's locale. */
internal fun text(res: StringResource, vararg args: Any): String = runBlocking { getString(res, *args) }

/**
 * Waits for [condition] while the main looper runs: the screens move on after calls to the
 * replacement server, whose answers come back to the main thread.
 */
internal fun ComposeTestRule.await(condition: () -> Boolean) =
    waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

internal fun ComposeTestRule.awaitText(res: StringResource) {
    val wanted = text(res)
    await { onAllNodesWithText(wanted).fetchSemanticsNodes().isNotEmpty() }
}

internal fun ComposeTestRule.click(res: StringResource) {
    onAllNodesWithText(text(res))[0].performClick()
}

/** Puts [values] into the screen's text fields, top to bottom. */
internal fun ComposeTestRule.fill(vararg values: String) {
    values.forEachIndexed { i, value -> onAllNodes(hasSetTextAction())[i].performTextReplacement(value) }
}

/** Confirms the user agreement when the screen asks for it before going on. */
internal fun ComposeTestRule.agreeIfAsked() {
    waitForIdle()
    val confirm = onAllNodesWithText(text(AppUiRes.string.action_confirm))
    if (confirm.fetchSemanticsNodes().isNotEmpty()) confirm[0].performClick()
}

/** Runs [block] off the test thread until it ends, for code that hops onto Dispatchers.Main. */
internal fun <T> ComposeTestRule.awaitResult(block: suspend () -> T): T {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    val job = kotlinx.coroutines.GlobalScope.async(Dispatchers.IO) { block() }
    await { job.isCompleted }
    return runBlocking { job.await() }
}
