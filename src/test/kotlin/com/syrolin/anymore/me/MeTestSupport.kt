package com.syrolin.anymore.me

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

typealias MeRule = AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity>

/** A compose rule on a plain activity, which no manifest declares here, so it is registered first. */
fun meComposeRule(): MeRule = createAndroidComposeRule<ComponentActivity>()

fun MeRule.withActivity(): TestRule = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}).around(this)

/** The text the app shows for [res] in the current locale. */
fun text(res: StringResource, vararg args: Any): String = runBlocking { getString(res, *args) }

/** Waits until a node shows [value] (the screens change after calls to the replacement server). */
fun MeRule.awaitText(value: String, substring: Boolean = false, timeoutMillis: Long = 20_000) =
    awaitServer(timeoutMillis) { onAllNodes(hasText(value, substring = substring)).fetchSemanticsNodes().isNotEmpty() }

fun MeRule.awaitText(res: StringResource, vararg args: Any) = awaitText(text(res, *args))

/** Clicks the first node showing [value], scrolled into the (small) test window first where it sits in a scrolling list. */
fun MeRule.click(value: String) {
    awaitText(value)
    val node = onAllNodesWithText(value)[0]
    if (hasAnyAncestor(hasScrollAction()).matches(node.fetchSemanticsNode())) node.performScrollTo()
    node.performClick()
}

fun MeRule.click(res: StringResource) = click(text(res))

/** Types [values] into the screen's text fields, top to bottom. */
fun MeRule.fill(vararg values: String) {
    values.forEachIndexed { i, value -> onAllNodes(hasSetTextAction())[i].performTextReplacement(value) }
}

/**
 * Waits for a condition on the replacement server's state, running the main looper between polls:
 * the screens' view models resume there after their calls.
 */
fun MeRule.awaitServer(timeoutMillis: Long = 20_000, condition: () -> Boolean) = waitUntil(timeoutMillis) {
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}
