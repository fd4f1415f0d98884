/*
 * Renders the clear-cache settings page from a Contract.State snapshot and reports each user
 * action back as a Contract.Event through onEvent, keeping no UI state of its own. The page shows
 * either the cache size or a computing spinner, a fixed list of what gets cleared, a notice about
 * downloads, and a clear button whose tap sends ClearClick. Two dialogs sit after the page
 * content. The confirm dialog is shown only while showConfirm is true and answers with
 * ConfirmClear or DismissConfirm. The result dialog appears whenever clearedMessage is non-null
 * and closes with DismissCleared.
 */
package com.syrolin.anymore.feature.settings.ui.clearcache

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import anymore.feature_settings.generated.resources.Res
import anymore.feature_settings.generated.resources.clear_cache_scope_image
import anymore.feature_settings.generated.resources.clear_cache_scope_metadata
import anymore.feature_settings.generated.resources.clear_cache_scope_network
import anymore.feature_settings.generated.resources.clear_cache_scope_webview
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppSettingsInfoRow
import com.syrolin.anymore.ui.theme.AppSpacing
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import anymore.feature_settings.generated.resources.cancel
import anymore.feature_settings.generated.resources.clear_cache_button
import anymore.feature_settings.generated.resources.clear_cache_cleared
import anymore.feature_settings.generated.resources.clear_cache_cleared_detail
import anymore.feature_settings.generated.resources.clear_cache_cleared_empty
import anymore.feature_settings.generated.resources.clear_cache_computing
import anymore.feature_settings.generated.resources.clear_cache_confirm
import anymore.feature_settings.generated.resources.clear_cache_current
import anymore.feature_settings.generated.resources.clear_cache_description
import anymore.feature_settings.generated.resources.clear_cache_excludes_downloads
import anymore.feature_settings.generated.resources.clear_cache_scope_data
import anymore.feature_settings.generated.resources.clear_cache_scope_logs
import anymore.feature_settings.generated.resources.clear_cache_scope_title
import anymore.feature_settings.generated.resources.clear_cache_title
import anymore.feature_settings.generated.resources.confirm
import com.syrolin.anymore.feature.settings.ui.clearcache.Contract.Event
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppListRow
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppSettingsPage
import com.syrolin.anymore.ui.component.AppSettingsSectionCard
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTintedIcon
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppTheme

private val sectionCardContent: @Composable ColumnScope.() -> Unit = {
    val scopes = listOf(
        stringResource(Res.string.clear_cache_scope_network),
        stringResource(Res.string.clear_cache_scope_image),
        stringResource(Res.string.clear_cache_scope_metadata),
        stringResource(Res.string.clear_cache_scope_webview),
    )
    scopes.forEachIndexed { index, scope ->
        AppSettingsInfoRow(scope, "\u2713")
        // Divider between rows, not after the last one
        if (index < scopes.lastIndex) {
            AppDivider(Modifier.padding(start = AppSpacing.base))
        }
    }
}

/**
 * Everything visible is derived from state, so moving to another screen phase means emitting a new
 * State. onEvent is the only channel back to the caller.
 */
@Composable
fun ClearCacheScreen(state: Contract.State, onEvent: (Contract.Event) -> Unit) {
    // Theme colors and typography are read once here and reused by all the nested content lambdas
    // below.
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    // The dialogs below sit outside the page content and take no part in its layout.
    AppSettingsPage(
        title = stringResource(Res.string.clear_cache_title),
        contentWidth = AppPageWidth.Standard,
    ) {
        // The outer column stacks the summary card, the scope list, the downloads notice and the
        // button, with lg spacing between them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.lg),
        ) {
            AppSettingsSectionCard(
                contentPadding = AppSpacing.xl,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
                ) {
                    // A circular badge sized as the sum of two spacing tokens, filled with a
                    // diagonal gradient of the primary color that fades from 18% to 6% opacity
                    // behind the storage icon.
                    Box(
                        modifier =
                            Modifier
                                .size(AppSpacing.xxxl + AppSpacing.lg)
                                .background(
                                    brush =
                                        Brush.linearGradient(
                                            listOf(
                                                colors.theme.primary
                                                    .copy(alpha = 0.18f),
                                                colors.theme.primary
                                                    .copy(alpha = 0.06f),
                                            ),
                                        ),
                                    shape = CircleShape,
                                ),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppTintedIcon(
                            icon = AppIcons.Profile.storage,
                            tint = colors.theme.primary,
                            size = AppSize.Icon.xl + AppSpacing.sm,
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // While isLoading is true, the size is replaced by a spinner and a
                        // computing label. State starts with isLoading true and an empty
                        // cacheSizeDisplay, so that empty text is never drawn before loading ends.
                        if (state.isLoading) {
                            AppCircularProgress()
                            AppText(stringResource(Res.string.clear_cache_computing))
                        } else {
                            AppText(
                                text = state.cacheSizeDisplay,
                                style =
                                    typography.arcoDisplay1.copy(
                                        fontWeight = FontWeight.Bold,
                                    ),
                                color = colors.text.primary,
                            )
                        }
                        // This caption sits outside the if/else, so the block keeps its label in
                        // both the loading and the loaded case.
                        AppText(
                            text = stringResource(Res.string.clear_cache_current),
                            style = typography.caption,
                            color = colors.text.secondary,
                        )
                    }
                    // The description is centered and slightly inset so it lines up under the
                    // centered size block.
                    AppText(
                        text = stringResource(Res.string.clear_cache_description),
                        style = typography.caption,
                        color = colors.text.secondary,
                        modifier = Modifier.padding(horizontal = AppSpacing.sm),
                        textAlign = TextAlign.Center,
                    )
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            ) {
                // A section header styled like the settings headers elsewhere, inset by xs so it
                // aligns with the card edge.
                AppText(
                    text = stringResource(Res.string.clear_cache_scope_title),
                    style = typography.labelMedium,
                    color = colors.text.secondary,
                    modifier = Modifier.padding(horizontal = AppSpacing.xs),
                )
                // Zero content padding lets the rows and the HorizontalDivider lines span the full
                // card width.
                AppSettingsSectionCard(
                    contentPadding = AppSpacing.space0,
                ) {
                    // The three scope rows are fixed, and each checkmark is only a marker. No row
                    // has a click handler or sends an event, so the clearing scope cannot be
                    // changed from this screen.
                    AppListRow(
                        content = {
                            AppText(
                                text = stringResource(Res.string.clear_cache_scope_image),
                                style = AppTheme.typography.bodyLarge,
                                color = AppTheme.colors.text.primary,
                            )
                        },
                        trailing = {
                            AppTintedIcon(
                                icon = AppIcons.Symbol.checkmark,
                                tint = AppTheme.colors.theme.primary,
                            )
                        },
                    )
                    // Dividers sit only between rows, so the card has two of them for three rows.
                    HorizontalDivider()
                    AppListRow(
                        content = {
                            AppText(
                                text = stringResource(Res.string.clear_cache_scope_data),
                                style = AppTheme.typography.bodyLarge,
                                color = AppTheme.colors.text.primary,
                            )
                        },
                        trailing = {
                            AppTintedIcon(
                                icon = AppIcons.Symbol.checkmark,
                                tint = AppTheme.colors.theme.primary,
                            )
                        },
                    )
                    HorizontalDivider()
                    AppListRow(
                        content = {
                            AppText(
                                text = stringResource(Res.string.clear_cache_scope_logs),
                                style = AppTheme.typography.bodyLarge,
                                color = AppTheme.colors.text.primary,
                            )
                        },
                        trailing = {
                            AppTintedIcon(
                                icon = AppIcons.Symbol.checkmark,
                                tint = AppTheme.colors.theme.primary,
                            )
                        },
                    )
                }
            }

            // Excludes downloads notice
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(ContinuousRoundedCornerShape(AppTheme.radius.lg))
                        .background(colors.nav.activeBackground.copy(alpha = 0.35f))
                        .padding(AppSpacing.base),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                verticalAlignment = Alignment.Top,
            ) {
                AppUiGlyphIcon(
                    glyph = AppUiGlyph.InfoCircle,
                    modifier = Modifier.size(AppSize.Icon.sm),
                    tint = colors.theme.primary,
                )
                // The caption may wrap to several lines; the row's Top alignment keeps the info
                // glyph beside the first line.
                AppText(
                    text = stringResource(Res.string.clear_cache_excludes_downloads),
                    style = typography.caption,
                    color = colors.text.secondary,
                )
            }

            // While isClearing is true the button is passed loading = true and enabled = false.
            // This stops further ClearClick events until the state clears the flag.
            AppButton(
                text = stringResource(Res.string.clear_cache_button),
                onClick = { onEvent(Event.ClearClick) },
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Primary,
                loading = state.isClearing,
                enabled = !state.isClearing,
            )
        }
    }

    // Confirm dialog
    AppDialog(
        visible = state.showConfirm,
        onDismissRequest = remember(onEvent) { { onEvent(Event.DismissConfirm) } },
        title = stringResource(Res.string.clear_cache_title),
        message = stringResource(Res.string.clear_cache_confirm),
        confirmText = stringResource(Res.string.confirm),
        onConfirm = remember(onEvent) { { onEvent(Event.ConfirmClear) } },
        cancelText = stringResource(Res.string.cancel),
        onCancel = remember(onEvent) { { onEvent(Event.DismissConfirm) } },
    )

    // Cleared result dialog
    state.clearedMessage?.let {
        // Unlike the confirm dialog, which is always composed and toggled through visible, this
        // one is composed only while clearedMessage is non-null, with visible fixed to true. Each
        // callback is remembered with onEvent as the key, so a lambda keeps its identity across
        // recompositions and is rebuilt only when the caller passes a different onEvent. Both
        // dismissing and confirming send DismissCleared.
        AppDialog(
            visible = true,
            onDismissRequest = remember(onEvent) { { onEvent(Event.DismissCleared) } },
            title = stringResource(Res.string.clear_cache_cleared),
            message =
                if (it == "0 B") {
                    // Only the exact string "0 B" picks the nothing-to-clear text. Any other
                    // value, for example "12.4 MB", is inserted into the detail text instead. Any
                    // other way of writing zero would therefore fall through to the detail branch.
                    stringResource(Res.string.clear_cache_cleared_empty)
                } else {
                    stringResource(Res.string.clear_cache_cleared_detail, it)
                },
            confirmText = stringResource(Res.string.confirm),
            onConfirm = remember(onEvent) { { onEvent(Event.DismissCleared) } },
        )
    }
}
