package com.syrolin.anymore.files

import com.syrolin.anymore.feature.file.store.FileStoreNavigator
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class BrowseFolderTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aFolderListsWhatTheServerHoldsAndOpensASubfolder() {
        val user = StubServers.loginAs("ada")
        files.put(user.uid, "temp", "/reports/q1.txt", "first quarter".encodeToByteArray())
        files.put(user.uid, "temp", "/notes.txt", "notes".encodeToByteArray())
        compose.setContent { AppTheme { FileStoreNavigator() } }
        compose.awaitText("notes.txt")
        compose.click("reports")
        compose.awaitText("q1.txt")
    }
}
