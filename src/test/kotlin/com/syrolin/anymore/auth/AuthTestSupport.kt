package com.syrolin.anymore.auth

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import anymore.app_ui.generated.resources.Res as AppUiRes
import anymore.app_ui.generated.resources.action_confirm
import anymore.feature_captcha.generated.resources.Res as CaptchaRes
import anymore.feature_captcha.generated.resources.captcha_submit
import anymore.feature_login.generated.resources.Res as LoginRes
import anymore.feature_login.generated.resources.btn_login
import com.syrolin.anymore.MainActivity
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.stubs.server.CaptchaArea
import com.syrolin.stubs.server.StubServer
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
internal fun text(res: StringResource): String = runBlocking { getString(res) }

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

/** Starts MainActivity with the privacy consent given and waits for the login screen it reaches. */
internal fun ComposeTestRule.startAtLogin() {
    AppPreferences.privacyAccepted = true
    ActivityScenario.launch(MainActivity::class.java)
    awaitText(LoginRes.string.btn_login)
}

/** Presses the login screen's button with what stands in its fields, confirming the user agreement if asked. */
internal fun ComposeTestRule.logIn() {
    click(LoginRes.string.btn_login)
    agreeIfAsked()
}

/** Answers the captcha screen's puzzle as [server] drew it: a tap on each red circle when asked, then their count. */
internal fun ComposeTestRule.solveCaptcha(server: StubServer) {
    await { onAllNodesWithContentDescription("captcha").fetchSemanticsNodes().isNotEmpty() }
    val puzzle = server.area<CaptchaArea>().puzzles.values.single()
    // The screen maps a tap on the image to the captcha's own 680x460 space.
    puzzle.targets.takeIf { puzzle.clicks }.orEmpty().forEach { (x, y) ->
        onNodeWithContentDescription("captcha").performTouchInput { click(Offset(x / 680f * width, y / 460f * height)) }
    }
    fill(puzzle.targets.size.toString())
    click(CaptchaRes.string.captcha_submit)
}

/** Runs [block] off the test thread until it ends, for code that hops onto Dispatchers.Main. */
internal fun <T> ComposeTestRule.awaitResult(block: suspend () -> T): T {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    val job = kotlinx.coroutines.GlobalScope.async(Dispatchers.IO) { block() }
    await { job.isCompleted }
    return runBlocking { job.await() }
}
