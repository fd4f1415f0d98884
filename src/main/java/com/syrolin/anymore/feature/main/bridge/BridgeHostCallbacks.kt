/*
 * Bundles the host-side handlers that the bridge calls into: two contexts, a theme supplier and
 * plain lambdas for UI changes, events and media. Pause, resume and stop return a playback
 * snapshot, and image saving is the only suspending handler.
 */
package com.syrolin.anymore.feature.main.bridge

import android.content.Context

import com.syrolin.lib.web.bridge.api.BridgeSaveImageResult

import kotlinx.serialization.json.JsonElement

class BridgeHostCallbacks(
    val appContext: Context,
    val activityContext: Context,
    val themeProvider: () -> String,
    val onClose: () -> Unit,
    val onSetTitle: (String) -> Unit,
    val onSetHeaderVisible: (Boolean) -> Unit,
    val onShowToast: (String, String) -> Unit,
    val onSetCloseConfirm: (Boolean, String) -> Unit,
    val onEmitEvent: (String, JsonElement?) -> Unit,
    val onPlayAudio: (String, Boolean) -> Unit,
    val onPlayVideo: (String) -> Unit,
    val onPreviewImage: (String) -> Unit,
    val onMediaPause: () -> BridgeMediaSession.MediaControlSnapshot,
    val onMediaResume: () -> BridgeMediaSession.MediaControlSnapshot,
    val onMediaStop: () -> BridgeMediaSession.MediaControlSnapshot,
    val onSaveImage: suspend (String) -> BridgeSaveImageResult
)
