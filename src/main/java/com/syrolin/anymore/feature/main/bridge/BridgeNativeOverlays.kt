package com.syrolin.anymore.feature.main.bridge

import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import anymore.feature_main.generated.resources.Res
import anymore.feature_main.generated.resources.cancel
import anymore.feature_main.generated.resources.close
import coil3.compose.AsyncImage
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppDialog
import org.jetbrains.compose.resources.stringResource

/**
 * Native layers of the bridge web page: the video and image overlays that [BridgeMediaSession]
 * drives, and the leave confirmation the page asked for through setCloseConfirm.
 */
@Composable
internal fun BridgeNativeOverlays(
    session: BridgeMediaSession,
    webBarVisible: Boolean,
    webBarMessage: String?,
    leaveConfirmVisible: Boolean,
    onLeaveConfirmDismiss: () -> Unit,
    onLeaveConfirmConfirm: () -> Unit,
) {
    val videoUrl by session.videoUrl.collectAsState()
    val imagePreviewUrl by session.imagePreviewUrl.collectAsState()

    if (videoUrl != null) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            AndroidView(
                factory = { context -> SurfaceView(context).also(session::attachVideoSurface) },
                modifier = Modifier.fillMaxSize(),
            )
            AppButton(
                text = stringResource(Res.string.close),
                onClick = session::dismissVideo,
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                style = AppButtonStyle.Text,
            )
        }
    }

    imagePreviewUrl?.let { url ->
        AsyncImage(
            model = url,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .clickable(onClick = session::dismissImagePreview),
        )
    }

    AppDialog(
        visible = webBarVisible && leaveConfirmVisible,
        onDismissRequest = onLeaveConfirmDismiss,
        message = webBarMessage,
        confirmText = stringResource(Res.string.close),
        onConfirm = onLeaveConfirmConfirm,
        cancelText = stringResource(Res.string.cancel),
        onCancel = onLeaveConfirmDismiss,
    )
}
