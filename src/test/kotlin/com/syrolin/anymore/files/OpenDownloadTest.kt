package com.syrolin.anymore.files

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.download
import anymore.feature_transfer.generated.resources.download_destination_path
import com.syrolin.anymore.feature.file.store.FileStoreNavigator
import com.syrolin.anymore.feature.transfer.TransferMobileScreen
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import java.io.ByteArrayOutputStream
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import anymore.feature_transfer.generated.resources.Res as TransferRes

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class OpenDownloadTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    /** MediaStore's Downloads as the opener finds them: one row, the published file. */
    class Downloads : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.Downloads._ID)).apply { addRow(arrayOf(1L)) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aFinishedDownloadOpensInTheLocalViewer() {
        val user = StubServers.loginAs("pia")
        files.put(user.uid, "temp", "/notes.pdf", ByteArray(1500) { (it % 13).toByte() })
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), ByteArrayOutputStream())
        var transferTab by mutableStateOf(false)
        compose.setContent { AppTheme { if (transferTab) TransferMobileScreen() else FileStoreNavigator() } }
        compose.openActionsOf("notes.pdf")
        compose.click(Res.string.download)
        transferTab = true
        compose.awaitText(text(TransferRes.string.download_destination_path, "Download/notes.pdf"))
        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)

        compose.click("notes.pdf")
        compose.waitUntil(20_000) {
            compose.onAllNodes(hasText("notes.pdf") and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
