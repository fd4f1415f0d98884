package com.syrolin.anymore.files

import androidx.compose.ui.test.hasText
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
        files.put(user.uid, "temp", "/notes.txt", "sixteen bytes ok".encodeToByteArray())
        files.put(user.uid, "temp", "/table.bin", ByteArray(3_072))
        compose.setContent { AppTheme { FileStoreNavigator() } }
        compose.awaitText("notes.txt")
        // A file's row shows its size with the unit.
        for (size in listOf("16 B", "3 KB")) {
            compose.waitUntil(20_000) { compose.onAllNodes(hasText(size, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        }
        compose.click("reports")
        compose.awaitText("q1.txt")
    }
}
