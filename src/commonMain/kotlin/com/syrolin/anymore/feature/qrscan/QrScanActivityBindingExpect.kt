package com.syrolin.anymore.feature.qrscan

import androidx.compose.runtime.Composable

@Composable
expect fun QrScanActivityBinding()
