package com.syrolin.anymore.files

import android.content.Intent
import android.net.Uri
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.download
import anymore.feature_file_store.generated.resources.open
import com.syrolin.anymore.feature.file.store.FileStoreNavigator
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.domain.FileDownloadWorkflow
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class OpenWithAppTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aDownloadWithNoViewerOpensInAnotherAppThroughTheFileProviderOrSaysNoAppCanViewIt() {
        val user = StubServers.loginAs("ines")
        files.put(user.uid, "temp", "/backup.zip", ByteArray(1200) { (it % 11).toByte() })
        compose.setContent { AppTheme { FileStoreNavigator() } }
        compose.openActionsOf("backup.zip")
        compose.click(Res.string.download)
        compose.awaitState { DownloadTaskManager.getInstance().tasks.value.singleOrNull()?.workflow is FileDownloadWorkflow.Complete.Success }

        compose.openActionsOf("backup.zip")
        compose.click(Res.string.open)
        compose.awaitState { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals(Uri.parse("content://com.syrolin.anymore.fileprovider/external/Download/backup.zip"), shadowOf(app).nextStartedActivity.data)

        // With no app installed that can view it, the open says so and the app stays up.
        shadowOf(app).checkActivities(true)
        compose.openActionsOf("backup.zip")
        compose.click(Res.string.open)
        compose.awaitState { ShadowToast.getTextOfLatestToast() == "没有可打开此文件的应用" }
    }
}
