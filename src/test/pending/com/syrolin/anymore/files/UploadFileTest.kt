package com.syrolin.anymore.files

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.upload_files
import com.syrolin.anymore.feature.file.store.FileStoreNavigator
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class UploadFileTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun anUploadedFileAppearsInTheFolderWithItsBytesOnTheServer() {
        val user = StubServers.loginAs("eve")
        files.put(user.uid, "temp", "/existing.txt", "already here".encodeToByteArray())
        val bytes = "the plan, in a small file".encodeToByteArray()
        val picked = localFile("plan.txt", bytes)
        compose.setContent { AppTheme { FileStoreNavigator() } }
        compose.awaitText("existing.txt")
        compose.clickUploadButton()
        compose.click(Res.string.upload_files)
        compose.answerFilePicker(picked)
        compose.waitUntil(20_000) { files.find(user.uid, "temp", "/plan.txt") != null }
        assertArrayEquals(bytes, files.find(user.uid, "temp", "/plan.txt")!!.blob!!.bytes)
        compose.onAllNodesWithText("existing.txt")[0].performTouchInput { swipeDown(startY = centerY, endY = centerY + 1200f) }
        compose.awaitText("plan.txt")
    }
}
