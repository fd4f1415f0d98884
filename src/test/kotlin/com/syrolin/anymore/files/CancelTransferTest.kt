package com.syrolin.anymore.files

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.download
import anymore.feature_transfer.generated.resources.download_cancelled
import anymore.feature_transfer.generated.resources.download_destination_path
import anymore.feature_transfer.generated.resources.transfer_action_confirm
import com.syrolin.anymore.feature.file.store.FileStoreNavigator
import com.syrolin.anymore.feature.transfer.TransferMobileScreen
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import anymore.feature_transfer.generated.resources.Res as TransferRes

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class CancelTransferTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun cancellingARunningDownloadMarksItCancelled() {
        val user = StubServers.loginAs("ravi")
        val entry = files.put(user.uid, "temp", "/movie.zip", ByteArray(4000) { (it % 17).toByte() })
        files.downloadDelayMillis = 30_000
        var transferTab by mutableStateOf(false)
        compose.setContent { AppTheme { if (transferTab) TransferMobileScreen() else FileStoreNavigator() } }
        compose.openActionsOf("movie.zip")
        compose.click(Res.string.download)
        transferTab = true

        compose.click("✕")
        compose.click(TransferRes.string.transfer_action_confirm)
        compose.awaitText(text(TransferRes.string.download_cancelled))

        // Downloaded again, the file counts as downloaded: the new task wins over the cancelled one.
        files.downloadDelayMillis = 0
        transferTab = false
        compose.openActionsOf("movie.zip")
        compose.click(Res.string.download)
        transferTab = true
        compose.awaitText(text(TransferRes.string.download_destination_path, "Download/movie.zip"))
        assertNotNull(DownloadTaskManager.getInstance().downloadedPath(entry.id))
    }
}
