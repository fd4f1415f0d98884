package com.syrolin.anymore.feature.account.ui.hero

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrolin.lib.image.Decoded

@Composable
internal expect fun DecodedAvatarImage(
    decoded: Decoded,
    modifier: Modifier,
    contentDescription: String?,
)
