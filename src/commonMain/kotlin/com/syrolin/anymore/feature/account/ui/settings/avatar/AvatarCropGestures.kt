package com.syrolin.anymore.feature.account.ui.settings.avatar

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

expect fun Modifier.avatarCropGestures(
    enabled: Boolean,
    onPan: (Offset) -> Unit,
    onZoom: (Float) -> Unit,
): Modifier
