package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
expect fun PlatformDialogHost(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
)
