package com.syrolin.anymore.files

import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.download
import anymore.feature_transfer.generated.resources.download_destination_path
import anymore.feature_transfer.generated.resources.transfer_action_confirm
import com.syrolin.anymore.feature.file.store.FileStoreNavigator
import com.syrolin.anymore.feature.transfer.TransferMobileScreen
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import java.io.ByteArrayOutputStream
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import anymore.feature_transfer.generated.resources.Res as TransferRes

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class DeleteTransferTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun deletingADoneDownloadTakesItOffTheTransferTab() {
        val user = StubServers.loginAs("ola")
        files.put(user.uid, "temp", "/slides.pdf", ByteArray(2000) { (it % 7).toByte() })
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), ByteArrayOutputStream())
        var transferTab by mutableStateOf(false)
        compose.setContent { AppTheme { if (transferTab) TransferMobileScreen() else FileStoreNavigator() } }
        compose.openActionsOf("slides.pdf")
        compose.click(Res.string.download)
        transferTab = true
        val done = text(TransferRes.string.download_destination_path, "Download/slides.pdf")
        compose.awaitText(done)

        // The row's delete button shows a bin glyph (its description is not set on the node).
        compose.click("🗑")
        compose.click(TransferRes.string.transfer_action_confirm)
        compose.awaitGone(done)
        compose.awaitState { DownloadTaskManager.getInstance().tasks.value.isEmpty() }
    }
}
