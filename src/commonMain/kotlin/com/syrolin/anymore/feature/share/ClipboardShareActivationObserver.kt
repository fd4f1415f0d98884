package com.syrolin.anymore.feature.share

import androidx.compose.runtime.Composable

@Composable
expect fun ObserveClipboardShareActivation(onActivate: () -> Unit)
