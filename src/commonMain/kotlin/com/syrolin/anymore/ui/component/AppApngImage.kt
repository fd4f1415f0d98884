package com.syrolin.anymore.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
expect fun AppApngImage(
    assetPath: String,
    modifier: Modifier,
    contentScale: ContentScale,
)
