/*
 * Shows a centered empty-screen layout: a fixed-size placeholder image, a title, an optional muted
 * subtitle and an optional text button, stacked top to bottom. AppEmptyState reuses
 * AppEmptyPlaceholder for the image and takes its spacing, colors and text styles from the app
 * theme.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import anymore.app_ui.generated.resources.Res
import anymore.app_ui.generated.resources.empty_placeholder
import com.syrolin.anymore.lib.ui.util.AppPlaceholderImage
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.painterResource

/** 统一空占位图。 */
@Composable
fun AppEmptyPlaceholder(modifier: Modifier = Modifier) {
    // A null content description makes accessibility services treat the image as decorative.
    Image(
        painter = painterResource(Res.drawable.empty_placeholder),
        contentDescription = null,
        modifier = modifier.size(AppPlaceholderImage.displaySize),
    )
}

@Composable
fun AppEmptyState(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    actionTitle: String? = null,
    onAction: (() -> Unit)? = null,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    // Because the column fills all the space its parent allows, the centered arrangement places
    // the content in the middle of that whole area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = AppSpacing.xl),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppEmptyPlaceholder()
        // Unlike the subtitle, the title is always rendered, even when it is blank.
        AppText(
            text = title,
            modifier = Modifier.padding(top = AppSpacing.md),
            style = typography.bodyMedium,
            color = colors.text.primary,
            textAlign = TextAlign.Center,
        )
        // A blank subtitle such as "  " is skipped just like null, so no padded empty line
        // appears.
        if (!subtitle.isNullOrBlank()) {
            AppText(
                text = subtitle,
                modifier = Modifier.padding(top = AppSpacing.sm),
                style = typography.listSubtitle,
                color = colors.text.muted,
                textAlign = TextAlign.Center,
            )
        }
        // The button appears only when both a label and a callback are given; a label without
        // onAction renders nothing.
        if (actionTitle != null && onAction != null) {
            AppButton(
                text = actionTitle,
                onClick = onAction,
                modifier = Modifier.padding(top = AppSpacing.xs),
                style = AppButtonStyle.Text,
                size = AppButtonSize.Medium,
            )
        }
    }
}
