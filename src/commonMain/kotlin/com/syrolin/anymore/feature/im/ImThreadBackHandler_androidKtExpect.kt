package com.syrolin.anymore.feature.im

import androidx.compose.runtime.Composable

@Composable
internal expect fun ImThreadBackHandler(enabled: Boolean, onBack: () -> Unit)

@Composable
internal expect fun ImPreviewBackHandler(enabled: Boolean, onBack: () -> Unit)
