package com.syrolin.anymore.share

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
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.testing.StubServers
import com.syrolin.stubs.server.Entry
import com.syrolin.stubs.server.FilesArea
import com.syrolin.stubs.server.ShareArea
import com.syrolin.stubs.server.User
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

typealias ShareRule = AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity>

/** A compose rule on a plain activity, registered first since no manifest declares it here. */
fun shareComposeRule(): ShareRule = createAndroidComposeRule<ComponentActivity>()

fun ShareRule.withActivity(): TestRule = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}).around(this)

val shares: ShareArea get() = StubServers.server.area()

/** A user with one file of [content] at [path] in their storage zone. */
fun userWithFile(name: String, path: String, content: String): Pair<User, Entry> {
    val user = StubServers.loginAs(name)
    return user to StubServers.server.area<FilesArea>().put(user.uid, "storage", path, content.encodeToByteArray())
}

/** Switches the app's session to [user], as a login does. */
fun signIn(user: User) {
    BusinessSession.sessionToken = StubServers.server.accounts.login(user, "test").token
    LightDatabase.sessionToken = BusinessSession.sessionToken!!
    LightDatabase.loginRecordValid = true
}

fun text(res: StringResource, vararg args: Any): String = runBlocking { getString(res, *args) }

/** Waits until a node shows [value] (screens change after calls to the replacement server). */
fun ShareRule.awaitText(value: String, substring: Boolean = false, timeoutMillis: Long = 20_000) {
    waitUntil(timeoutMillis) { onAllNodes(hasText(value, substring = substring)).fetchSemanticsNodes().isNotEmpty() }
}

fun ShareRule.click(value: String) {
    awaitText(value)
    onAllNodesWithText(value)[0].performClick()
}

fun ShareRule.click(res: StringResource) = click(text(res))
