/*
 * Supplies the Android implementation of the multiplatform ProfileSidebarAvatar by passing every
 * argument unchanged to AvatarImage; no other logic runs here.
 */
package com.syrolin.anymore.feature.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.syrolin.anymore.feature.account.ui.hero.AvatarImage

@Composable
internal actual fun ProfileSidebarAvatar(
    url: String,
    displayName: String,
    modifier: Modifier,
    placeholderTextStyle: TextStyle,
) {
    AvatarImage(
        url = url,
        displayName = displayName,
        modifier = modifier,
        placeholderTextStyle = placeholderTextStyle,
    )
}
