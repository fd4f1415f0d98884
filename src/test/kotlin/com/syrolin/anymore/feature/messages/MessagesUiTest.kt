package com.syrolin.anymore.feature.messages

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.service.notification.NotificationRefreshHub
import com.syrolin.anymore.testing.ImStubs
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppThemeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Messages tab under Robolectric against the replacement business and IM servers. */
@RunWith(RobolectricTestRunner::class)
abstract class MessagesUiTest {
    protected val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            ImStubs.trustStubCa()
        }
    }).around(rule)

    protected val suffix = System.nanoTime().toString().takeLast(6)

    // The app's logout; the main looper keeps running meanwhile, as the screen's coroutines need it.
    @After
    fun logout() {
        val done = CoroutineScope(Dispatchers.Default).launch {
            ImWiring.resetOnLogout()
            NotificationRefreshHub.resetOnLogout()
        }
        waitFor { done.isCompleted }
    }

    protected fun showMessagesTab(
        onDeepLink: suspend (String, com.syrolin.anymore.service.notification.domain.NotificationMessageRef?) -> Boolean = { _, _ -> false },
        overlay: @Composable () -> Unit = {},
    ) = rule.setContent { AppTheme(mode = AppThemeMode.Light) { MessagesNavigator(onDeepLink = onDeepLink); overlay() } }

    // The main looper's clock is moved on while waiting, so the app's delays on the main thread run.
    protected fun waitFor(condition: () -> Boolean) =
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    protected fun waitForText(text: String) = waitFor { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
}
