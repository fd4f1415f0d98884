package com.syrolin.anymore.files

import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.DownloadTaskWiring
import com.syrolin.anymore.service.file.download.domain.DownloadSource
import com.syrolin.anymore.service.file.download.domain.FileDownloadWorkflow
import com.syrolin.anymore.testing.StubServers
import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The file server ignores Range: every slice URL answers with its whole archive. A file handed
 * out as several slices is fetched slice by slice and joined in their order.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadSlicesTest {
    @Test
    fun slicesServedWholeAreJoinedInOrder() {
        val user = StubServers.loginAs("ivo")
        val bytes = ByteArray(2500) { (it / 7).toByte() }
        val entry = files.put(user.uid, "temp", "/scan.tiff", bytes)
        files.sliceBytes = 1000
        val published = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), published)
        DownloadTaskWiring.ensureInitialized()
        val manager = DownloadTaskManager.getInstance()
        runBlocking { manager.tryEnqueue(DownloadSource.OwnFile(entry.id)) }
        val deadline = System.currentTimeMillis() + 20_000
        while (manager.tasks.value.none { it.workflow is FileDownloadWorkflow.Complete } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertArrayEquals(bytes, published.toByteArray())
    }
}
