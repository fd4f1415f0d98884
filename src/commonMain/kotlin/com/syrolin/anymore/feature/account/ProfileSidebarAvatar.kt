package com.syrolin.anymore.feature.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
internal expect fun ProfileSidebarAvatar(
    url: String,
    displayName: String,
    modifier: Modifier,
    placeholderTextStyle: TextStyle,
)
