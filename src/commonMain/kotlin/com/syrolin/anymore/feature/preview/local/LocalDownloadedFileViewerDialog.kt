package com.syrolin.anymore.feature.preview.local

import androidx.compose.runtime.Composable

@Composable
internal expect fun LocalDownloadedFileViewerDialog(
    target: LocalDownloadedViewerTarget,
    onClose: () -> Unit,
)
