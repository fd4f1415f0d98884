package com.syrolin.anymore.shell

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppThemeMode
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

typealias ShellRule = AndroidComposeTestRule<*, ComponentActivity>

/**
 * The screens are driven on a plain ComponentActivity, which no manifest declares here (there is no
 * manifest merger), so it is registered with the package manager before [compose] starts it.
 */
fun withTestActivity(compose: TestRule): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}).around(compose)

fun ShellRule.show(content: @Composable () -> Unit) = setContent { AppTheme(mode = AppThemeMode.Light) { content() } }

fun text(res: StringResource, vararg args: Any): String = runBlocking { getString(res, *args) }

fun ShellRule.awaitText(text: String, timeoutMs: Long = 15_000) =
    waitUntil(timeoutMs) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

fun ShellRule.clickText(text: String) {
    awaitText(text)
    onAllNodesWithText(text, substring = true).onFirst().performClick()
}
