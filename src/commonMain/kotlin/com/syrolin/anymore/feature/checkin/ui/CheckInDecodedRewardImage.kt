package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.syrolin.lib.image.Decoded

@Composable
internal expect fun CheckInDecodedRewardImage(
    decoded: Decoded,
    modifier: Modifier,
    contentScale: ContentScale,
)
