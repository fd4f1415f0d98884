package com.syrolin.anymore.share

import androidx.compose.runtime.Composable

@Composable
expect fun IncomingShareHost()
