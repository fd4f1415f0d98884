package com.syrolin.anymore.feature.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrolin.lib.image.Decoded

@Composable
internal expect fun ProfileDecodedAvatarImage(
    decoded: Decoded,
    modifier: Modifier,
)
