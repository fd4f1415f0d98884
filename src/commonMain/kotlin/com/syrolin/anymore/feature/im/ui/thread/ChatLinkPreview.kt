package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.runtime.Composable

internal expect fun supportsInAppChatLinkPreview(): Boolean

@Composable
internal expect fun ChatLinkPreviewHost(url: String?, onDismiss: () -> Unit)
