package com.syrolin.anymore.feature.account.ui.identity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import java.io.File

/**
 * Records the liveness video with the system camera into the cache and hands its path (null when
 * nothing was recorded) to LivenessCaptureCoordinator.
 */
class LivenessCaptureActivity : ComponentActivity() {
    private lateinit var videoFile: File

    private val captureVideo = registerForActivityResult(ActivityResultContracts.CaptureVideo()) { saved ->
        LivenessCaptureCoordinator.deliver(if (saved && videoFile.length() > 0) videoFile.absolutePath else null)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoFile = savedInstanceState?.getString("videoFile")?.let(::File)
            ?: File(cacheDir, "liveness-${System.currentTimeMillis()}.mp4")
        if (savedInstanceState == null) {
            captureVideo.launch(FileProvider.getUriForFile(this, "$packageName.fileprovider", videoFile))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("videoFile", videoFile.absolutePath)
    }
}
