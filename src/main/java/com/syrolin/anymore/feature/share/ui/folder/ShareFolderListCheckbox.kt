/*
 * Draws a small circular checkbox for folder list rows: a white circle with a one dp ring, tinted
 * primary when checked and muted otherwise, plus a centered checkmark only while checked. A click
 * calls onCheckedChange with no argument, so the caller owns the checked state and decides the new
 * value.
 */
package com.syrolin.anymore.feature.share.ui.folder

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppTintedIcon
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Circular checkbox for share folder list rows.
 */
@Composable
internal fun ShareFolderListCircleCheckbox(
    checked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val accent = if (checked) colors.theme.primary else colors.text.muted
    // The box is FolderListCircleCheckboxSize, 16 dp, so the 10 dp checkmark leaves 3 dp on each
    // side inside the ring.
    Box(
        modifier =
            modifier
                .size(FolderListCircleCheckboxSize)
                .semantics { role = Role.Checkbox }
                .clip(CircleShape)
                .background(Color.White, CircleShape)
                .border(1.dp, accent, CircleShape)
                .uiClickable(onClick = onCheckedChange),
        contentAlignment = Alignment.Center,
    ) {
        if (checked) {
            AppTintedIcon(
                icon = AppIcons.Symbol.checkmark,
                tint = colors.theme.primary,
                size = 10.dp,
            )
        }
    }
}
