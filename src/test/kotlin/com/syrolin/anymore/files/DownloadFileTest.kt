package com.syrolin.anymore.files

import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.download
import anymore.feature_transfer.generated.resources.download_destination_path
import com.syrolin.anymore.feature.file.store.FileStoreNavigator
import com.syrolin.anymore.feature.transfer.TransferMobileScreen
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import anymore.feature_transfer.generated.resources.Res as TransferRes

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class DownloadFileTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aDownloadWritesTheFileAndTheTransferTabShowsItDone() {
        val user = StubServers.loginAs("hana")
        val bytes = ByteArray(3000) { (it % 251).toByte() }
        files.put(user.uid, "temp", "/report.pdf", bytes)
        // The public Downloads folder is MediaStore's; its first new row receives the file.
        val published = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), published)
        var transferTab by mutableStateOf(false)
        compose.setContent { AppTheme { if (transferTab) TransferMobileScreen() else FileStoreNavigator() } }
        compose.openActionsOf("report.pdf")
        compose.click(Res.string.download)
        transferTab = true
        compose.awaitText(text(TransferRes.string.download_destination_path, "Download/report.pdf"))
        assertArrayEquals(bytes, published.toByteArray())
    }
}
