package com.syrolin.anymore.files

import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.upload_files
import com.syrolin.anymore.feature.file.store.FileStoreNavigator
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import com.syrolin.anymore.service.file.upload.domain.FileUploadWorkflow
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A presigned PUT that the storage drops fails the task and stores nothing; the same file sent again lands whole. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class UploadFailedPartTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aFailedPutFailsTheTaskAndTheFileSentAgainLands() {
        val user = StubServers.loginAs("gil")
        val bytes = "ledger lines".encodeToByteArray()
        val picked = localFile("ledger.csv", bytes)
        files.failingPuts.set(1)
        compose.setContent { AppTheme { FileStoreNavigator() } }
        compose.clickUploadButton()
        compose.click(Res.string.upload_files)
        compose.answerFilePicker(picked)
        compose.waitUntil(20_000) { UploadTaskManager.getInstance().tasks.value.any { it.workflow is FileUploadWorkflow.Complete.Failure } }
        assertNull(files.find(user.uid, "temp", "/ledger.csv"))

        compose.clickUploadButton()
        compose.click(Res.string.upload_files)
        compose.answerFilePicker(picked)
        compose.waitUntil(20_000) { files.find(user.uid, "temp", "/ledger.csv") != null }
        assertArrayEquals(bytes, files.find(user.uid, "temp", "/ledger.csv")!!.blob!!.bytes)
    }
}
