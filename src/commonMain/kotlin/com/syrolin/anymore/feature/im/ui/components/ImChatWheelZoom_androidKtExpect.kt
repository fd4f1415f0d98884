package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.ui.Modifier

internal expect fun Modifier.imChatWheelZoom(onZoom: (Float) -> Unit): Modifier
