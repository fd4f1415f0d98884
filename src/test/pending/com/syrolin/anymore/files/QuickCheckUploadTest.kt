package com.syrolin.anymore.files

import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.upload_files
import com.syrolin.anymore.feature.file.store.FileStoreNavigator
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class QuickCheckUploadTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun anUploadTheServerAlreadyHasFinishesByTheQuickCheck() {
        val user = StubServers.loginAs("fay")
        val bytes = ByteArray(4096) { (it * 7).toByte() }
        val stored = files.put(user.uid, "storage", "/backup/photo.raw", bytes)
        val picked = localFile("photo.raw", bytes)
        compose.setContent { AppTheme { FileStoreNavigator() } }
        compose.clickUploadButton()
        compose.click(Res.string.upload_files)
        compose.answerFilePicker(picked)
        compose.waitUntil(20_000) { files.find(user.uid, "temp", "/photo.raw") != null }
        assertSame(stored.blob, files.find(user.uid, "temp", "/photo.raw")!!.blob)
        assertEquals(0, files.prepared.get())
    }
}
