package com.syrolin.anymore.files

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.confirm
import anymore.feature_file_store.generated.resources.create
import anymore.feature_file_store.generated.resources.create_folder
import anymore.feature_file_store.generated.resources.delete
import anymore.feature_file_store.generated.resources.move
import anymore.feature_file_store.generated.resources.msg_move_to_subfolder_forbidden
import anymore.feature_file_store.generated.resources.rename
import anymore.feature_file_store.generated.resources.select_here
import com.syrolin.anymore.feature.file.store.FileStoreNavigator
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class FolderChangesTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun createRenameMoveAndDeleteChangeTheListing() {
        val user = StubServers.loginAs("kit")
        files.mkdirs(user.uid, "temp", "/archive")
        files.put(user.uid, "temp", "/draft.txt", "first draft".encodeToByteArray())
        compose.setContent { AppTheme { FileStoreNavigator() } }
        compose.awaitText("draft.txt")

        compose.clickUploadButton()
        compose.click(Res.string.create_folder)
        compose.onNode(hasSetTextAction()).performTextInput("plans")
        compose.click(Res.string.create)
        compose.awaitNoTextField()
        compose.click(Res.string.confirm)
        compose.awaitText("plans")
        assertNotNull(files.find(user.uid, "temp", "/plans"))

        compose.openActionsOf("draft.txt")
        compose.click(Res.string.rename)
        compose.onNode(hasSetTextAction()).performTextReplacement("final.txt")
        compose.click(Res.string.confirm)
        compose.awaitNoTextField()
        compose.awaitText("final.txt")
        compose.awaitGone("draft.txt")

        compose.openActionsOf("final.txt")
        compose.click(Res.string.move)
        compose.clickLast("archive")
        // Select-here stays disabled until the picker has listed the folder it went into.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text(Res.string.select_here)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.click(Res.string.select_here)
        compose.click(Res.string.confirm)
        compose.awaitGone("final.txt")
        assertNotNull(files.find(user.uid, "temp", "/archive/final.txt"))

        compose.openActionsOf("plans")
        compose.click(Res.string.delete)
        compose.clickLast(text(Res.string.delete))
        compose.click(Res.string.confirm)
        compose.awaitGone("plans")
        assertNull(files.find(user.uid, "temp", "/plans"))
    }

    @Test
    fun aFolderPickedAsItsOwnMoveTargetIsRefused() {
        val user = StubServers.loginAs("lou")
        files.put(user.uid, "temp", "/archive/old.txt", "kept".encodeToByteArray())
        compose.setContent { AppTheme { FileStoreNavigator() } }
        compose.openActionsOf("archive")
        compose.click(Res.string.move)
        compose.clickLast("archive")
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text(Res.string.select_here)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.click(Res.string.select_here)
        compose.awaitText(text(Res.string.msg_move_to_subfolder_forbidden))
        assertNotNull(files.find(user.uid, "temp", "/archive/old.txt"))
    }
}
