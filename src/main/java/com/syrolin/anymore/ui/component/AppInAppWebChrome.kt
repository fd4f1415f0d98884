/*
 * Composables that draw the chrome around an in-app web page: a header with title, host and two
 * round buttons, a hairline divider, a thin progress bar, and a row of four page actions. None of
 * them keeps state of its own. Every label, enabled flag and progress value comes in as a
 * parameter, and every tap is handed back through a callback, so the caller owns navigation state
 * and decides when the panel appears. Two private helpers draw the round tap targets, so the
 * header and the panel share the same fill2 circle style.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import anymore.app_ui.generated.resources.Res
import anymore.app_ui.generated.resources.action_close
import anymore.app_ui.generated.resources.web_copy_link
import anymore.app_ui.generated.resources.web_more
import anymore.app_ui.generated.resources.web_next_page
import anymore.app_ui.generated.resources.web_prev_page
import anymore.app_ui.generated.resources.web_refresh
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The title and host share one column weighted to 1f, so they take whatever width is left after
 * the two 32 dp buttons and the sm gaps. Each text is held to one ellipsized line.
 */
@Composable
fun AppInAppWebHeader(
    title: String,
    host: String,
    onMoreClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    // statusBarsPadding comes after background, so the card color runs up under the status bar
    // while the content sits below it. The vertical padding is sm plus 2 dp.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        modifier = modifier
            .fillMaxWidth()
            .background(colors.screen.card)
            .statusBarsPadding()
            .padding(horizontal = AppSpacing.base, vertical = AppSpacing.sm + 2.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(1.dp),
            modifier = Modifier.weight(1f),
        ) {
            AppText(
                text = title,
                style = AppFont.brandTitle,
                color = colors.text.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A blank or whitespace-only host drops the second line entirely, leaving the title
            // alone in the column.
            if (host.isNotBlank()) {
                AppText(
                    text = host,
                    style = AppFont.caption,
                    color = colors.text.secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        InAppWebCircleButton(
            contentDescription = stringResource(Res.string.web_more),
            onClick = onMoreClick,
        ) {
            // The icon passes a null contentDescription because InAppWebCircleButton puts the
            // spoken label on the enclosing box.
            Image(
                painter = painterResource(AppIcons.Symbol.ellipsis),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colors.text.secondary),
                modifier = Modifier.size(16.dp),
            )
        }
        InAppWebCircleButton(
            contentDescription = stringResource(Res.string.action_close),
            onClick = onCloseClick,
        ) {
            AppUiGlyphIcon(
                glyph = AppUiGlyph.Close,
                tint = colors.text.secondary,
                size = 14.dp,
            )
        }
    }
}

/**
 * A 0.5 dp rule in the subtle border color at 60% alpha, meant to sit under the header.
 */
@Composable
fun AppInAppWebHeaderDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(AppTheme.colors.border.subtle.copy(alpha = 0.6f)),
    )
}

/**
 * The progress is treated as a fraction of the full width. For example, 0.5 fills half the track,
 * 0.02 is raised to 0.05, and 1.3 is capped at 1.
 */
@Composable
fun AppInAppWebLoadingBar(progress: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp)
            .background(AppTheme.colors.fill.fill2),
    ) {
        // A small minimum keeps the bar visible right after loading starts.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress.coerceIn(0.05f, 1f))
                .height(2.dp)
                .background(AppTheme.colors.interactive.primary),
        )
    }
}

/**
 * The back and next actions follow canGoBack and canGoForward, while refresh and copy-link are
 * always enabled. Only the bottom corners are rounded with radius lg, so the top edge stays
 * square.
 */
@Composable
fun AppInAppWebMorePanel(
    canGoBack: Boolean,
    canGoForward: Boolean,
    onPrev: () -> Unit,
    onNext: () -> Unit,
    onRefresh: () -> Unit,
    onCopyLink: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val r = AppTheme.radius.lg
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .fillMaxWidth()
            .clip(ContinuousRoundedCornerShape(bottomEnd = r, bottomStart = r))
            .background(colors.screen.card)
            .padding(horizontal = AppSpacing.base, vertical = AppSpacing.lg),
    ) {
        InAppWebMoreAction(
            label = stringResource(Res.string.web_prev_page),
            enabled = canGoBack,
            onClick = onPrev,
        ) {
            // The back arrow reuses chevronRight turned 180 degrees. When disabled, its tint is
            // secondary at 40% alpha, matching the dimmed label in InAppWebMoreAction.
            Image(
                painter = painterResource(AppIcons.Symbol.chevronRight),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    if (canGoBack) colors.text.primary else colors.text.secondary.copy(alpha = 0.4f),
                ),
                modifier = Modifier.size(18.dp).rotate(180f),
            )
        }
        InAppWebMoreAction(
            label = stringResource(Res.string.web_next_page),
            enabled = canGoForward,
            onClick = onNext,
        ) {
            Image(
                painter = painterResource(AppIcons.Symbol.chevronRight),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    if (canGoForward) colors.text.primary else colors.text.secondary.copy(alpha = 0.4f),
                ),
                modifier = Modifier.size(18.dp),
            )
        }
        InAppWebMoreAction(
            label = stringResource(Res.string.web_refresh),
            enabled = true,
            onClick = onRefresh,
        ) {
            // Refresh uses the clockArrowCirclepath symbol tinted primary, with no disabled state.
            Image(
                painter = painterResource(AppIcons.Symbol.clockArrowCirclepath),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colors.text.primary),
                modifier = Modifier.size(18.dp),
            )
        }
        InAppWebMoreAction(
            label = stringResource(Res.string.web_copy_link),
            enabled = true,
            onClick = onCopyLink,
        ) {
            AppUiGlyphIcon(
                glyph = AppUiGlyph.Copy,
                tint = colors.text.primary,
                size = 18.dp,
            )
        }
    }
}

/**
 * A 32 dp round button. clip comes before background so the fill is circular. The semantics block
 * sets the accessibility description on the box itself, because callers pass icons with null
 * descriptions.
 */
@Composable
private fun InAppWebCircleButton(
    contentDescription: String,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(AppTheme.colors.fill.fill2)
            .semantics {
                this.contentDescription = contentDescription
            }
            .uiClickable(onClick = onClick),
    ) {
        content()
    }
}

/**
 * A 72 dp wide column with a 48 dp icon circle above a caption. The enabled flag only controls
 * whether uiClickable is added and how strongly the label is tinted. The icon's tint is chosen by
 * the caller.
 */
@Composable
private fun InAppWebMoreAction(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
) {
    val colors = AppTheme.colors
    Column(
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .width(72.dp)
            .then(if (enabled) Modifier.uiClickable(onClick = onClick) else Modifier),
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(colors.fill.fill2),
        ) {
            icon()
        }
        // A disabled label drops to 40% alpha of the secondary text color. It stays on one line
        // and is ellipsized within the 72 dp width.
        AppText(
            text = label,
            style = AppFont.caption,
            color = if (enabled) colors.text.secondary else colors.text.secondary.copy(alpha = 0.4f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
