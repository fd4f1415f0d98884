package com.syrolin.anymore.files

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import com.syrolin.anymore.feature.main.search.MobileFileSearchScreen
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class SearchFilesTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun searchFindsAFileByName() {
        val user = StubServers.loginAs("cyd")
        files.put(user.uid, "storage", "/trips/budget-2024.xlsx", "sheet".encodeToByteArray())
        files.put(user.uid, "temp", "/holiday.jpg", "photo".encodeToByteArray())
        compose.setContent { AppTheme { MobileFileSearchScreen(onBack = {}, onOpenResult = {}) } }
        compose.onNode(hasSetTextAction()).performTextInput("budget")
        compose.awaitText("budget-2024.xlsx")
    }
}
