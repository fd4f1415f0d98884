package com.syrolin.anymore.shell

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import anymore.feature_main.generated.resources.Res
import anymore.feature_main.generated.resources.tab_files
import anymore.feature_main.generated.resources.tab_home
import anymore.feature_main.generated.resources.tab_me
import anymore.feature_main.generated.resources.tab_messages
import anymore.feature_main.generated.resources.tab_transfer
import com.syrolin.anymore.feature.main.MainNavigator
import com.syrolin.anymore.navigation.main.DesktopMainTab
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.testing.StubServers
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** After login the main screen shows the five tabs, and tapping each one opens it. */
@RunWith(AndroidJUnit4::class)
class MainTabsTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    @Test
    fun everyTabOpens() {
        StubServers.loginAs("tabs-user")
        val state = MainNavigationState(MobileMainTab.Home, DesktopMainTab.Home)
        compose.show { MainNavigator(state) }

        val tabs = listOf(
            MobileMainTab.Files to Res.string.tab_files,
            MobileMainTab.Messages to Res.string.tab_messages,
            MobileMainTab.Transfer to Res.string.tab_transfer,
            MobileMainTab.Me to Res.string.tab_me,
            MobileMainTab.Home to Res.string.tab_home,
        )
        for ((tab, label) in tabs) {
            // The bar's item, matched whole: "Me" is also a part of "Messages", and a tab's page may show its name.
            compose.awaitText(text(label))
            compose.onAllNodesWithText(text(label)).filter(hasClickAction()).onLast().performClick()
            compose.waitUntil(15_000) { state.mobileTab == tab }
        }
    }
}
