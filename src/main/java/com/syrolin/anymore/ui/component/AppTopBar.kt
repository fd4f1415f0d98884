/*
 * Draws a single-row top bar with an optional leading button, a title that takes the remaining
 * width, and caller-supplied actions at the trailing end. Colors and text style come from
 * AppTheme, while sizes and spacing come from AppSize and AppSpacing. The leading slot is the same
 * size whether or not a button is shown, so the title starts at the same position either way.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import org.jetbrains.compose.resources.painterResource

import anymore.app_ui.generated.resources.Res
import anymore.app_ui.generated.resources.back

import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun AppTopBar(
    title: String,
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
    leadingIcon: AppTopBarLeadingIcon = AppTopBarLeadingIcon.Back,
    actions: @Composable RowScope.() -> Unit = {},
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    // The background comes before statusBarsPadding, so the card color also fills the area behind
    // the status bar. The height comes after the inset, so the total height is the inset plus
    // AppBar.height, and the horizontal padding sits inside that.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(colors.screen.card)
                .statusBarsPadding()
                .height(AppSize.AppBar.height)
                .padding(horizontal = AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null onBackClick means no button is drawn, and leadingIcon is then ignored.
        if (onBackClick != null) {
            Box(
                modifier =
                    Modifier
                        .size(AppSize.Touch.targetMin)
                        .uiClickable(onClick = onBackClick),
                contentAlignment = Alignment.Center,
            ) {
                // Back uses the back drawable tinted to the primary text color at the small icon
                // size, while Close uses a glyph at the medium size.
                when (leadingIcon) {
                    AppTopBarLeadingIcon.Back -> {
                        Image(
                            painter = painterResource(Res.drawable.back),
                            contentDescription = null,
                            modifier = Modifier.size(AppSize.Icon.sm),
                            colorFilter = ColorFilter.tint(colors.text.primary),
                        )
                    }
                    AppTopBarLeadingIcon.Close -> {
                        AppUiGlyphIcon(
                            glyph = AppUiGlyph.Close,
                            tint = colors.text.primary,
                            size = AppSize.Icon.md,
                        )
                    }
                }
            }
        } else {
            // Keeps the title aligned when there is no leading button
            Box(
                modifier = Modifier.size(AppSize.Touch.targetMin),
            )
        }

        // weight(1f) gives the title all the width left after the leading slot and the actions,
        // which pushes the actions to the trailing edge.
        AppText(
            text = title,
            modifier =
                Modifier
                    .weight(1f)
                    .padding(horizontal = AppSpacing.sm),
            style = typography.titleMedium,
            color = colors.text.primary,
        )

        // The actions run in RowScope, so they can use Row modifiers such as weight or align.
        actions()
    }
}
