package com.syrolin.anymore.files

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.more_actions
import com.syrolin.anymore.testing.StubServers
import com.syrolin.lib.file.pick.FilePickActivity
import com.syrolin.stubs.server.FilesArea
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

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

/**
 * Waits for [condition] on the app's or the replacement server's state, letting the main looper
 * run the app's coroutines that resume there after a call to the server.
 */
fun FilesRule.awaitState(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    waitUntil(timeoutMillis) { ShadowLooper.idleMainLooper(); condition() }
}

/** Waits until no dialog with a text field is open. */
fun FilesRule.awaitNoTextField(timeoutMillis: Long = 20_000) {
    waitUntil(timeoutMillis) { onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
}

fun FilesRule.click(value: String) {
    awaitText(value)
    onAllNodesWithText(value, useUnmergedTree = true)[0].performClick()
}

fun FilesRule.click(res: StringResource) = click(text(res))

/** A phone screen tall enough that the Files tab's expanded header leaves its list in view. */
const val TALL_SCREEN = "w400dp-h1600dp"

val app: Application get() = ApplicationProvider.getApplicationContext()

/** A local file with [bytes], as the system picker hands it out (a FileProvider content URI). */
fun localFile(name: String, bytes: ByteArray): Uri {
    val file = File(app.cacheDir, name).apply { writeBytes(bytes) }
    return FileProvider.getUriForFile(app, "com.syrolin.anymore.fileprovider", file)
}

/** The Files tab's upload button: the floating button, the last clickable node on the root page. */
fun FilesRule.clickUploadButton() = onAllNodes(hasClickAction()).onLast().performClick()

/**
 * Answers the file picker that the app opened with [uri]: the picker activity and its document pick;
 * [recreated]: the picker is recreated (a rotation) while the document pick is open.
 */
fun FilesRule.answerFilePicker(uri: Uri, recreated: Boolean = false) {
    waitUntil(20_000) { shadowOf(app).peekNextStartedActivity() != null }
    val controller = Robolectric.buildActivity(FilePickActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    val open = shadowOf(controller.get()).nextStartedActivityForResult
    val picker = if (recreated) controller.recreate().get() else controller.get()
    shadowOf(picker).receiveResult(open.intent, Activity.RESULT_OK, Intent().setData(uri))
    // The picker reads the file's name off the main thread and then finishes, handing the pick on.
    val deadline = System.currentTimeMillis() + 10_000
    while (!picker.isFinishing && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** Opens the actions menu of the row that shows [name] (its "more actions" button). */
fun FilesRule.openActionsOf(name: String) {
    awaitText(name)
    val row = onAllNodes(hasText(name), useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot
    val button = onAllNodes(hasContentDescription(text(Res.string.more_actions)), useUnmergedTree = true)
        .fetchSemanticsNodes().minBy { kotlin.math.abs(it.boundsInRoot.center.y - row.center.y) }
    onNode(SemanticsMatcher("node ${button.id}") { it.id == button.id }, useUnmergedTree = true).performClick()
}

/** Clicks the last node that shows [value] (an overlay drawn above the page that shows it too). */
fun FilesRule.clickLast(value: String) {
    awaitText(value)
    onAllNodesWithText(value, useUnmergedTree = true).onLast().performClick()
}
