package com.syrolin.anymore.shell

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syrolin.anymore.feature.main.MainNavigator
import com.syrolin.anymore.navigation.main.DesktopMainTab
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.testing.StubServers
import com.syrolin.stubs.server.FilesArea
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The Home tab shows the signed-in user and the files they uploaded, as the server has them. */
@RunWith(AndroidJUnit4::class)
class HomeDashboardTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    @Test
    fun homeShowsUserAndRecentUploads() {
        val user = StubServers.loginAs("home-user").apply { nickname = "Hanna Home" }
        StubServers.server.area<FilesArea>().put(user.uid, "storage", "/notes/march-report.txt", "quarter".encodeToByteArray())

        compose.show { MainNavigator(MainNavigationState(MobileMainTab.Home, DesktopMainTab.Home)) }

        compose.awaitText("Hanna Home")
        compose.awaitText("march-report.txt")
    }
}
