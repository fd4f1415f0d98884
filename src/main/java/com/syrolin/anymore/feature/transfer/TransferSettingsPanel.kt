/*
 * Renders the transfer settings screen as a scrolling column of setting cards: toggles for
 * Wi-Fi-only and night resume, steppers for the speed limit and concurrent download and upload
 * counts, a clear-completed action and a closing hint. Each value is read from AppPreferences once
 * into remembered Compose state. Each control's callback updates that local state first, so the
 * row recomposes, and then writes the same value back to AppPreferences. The steppers clamp every
 * new value to a fixed range and disable their buttons at the ends. The caller supplies both the
 * clear action and whether it is enabled.
 */
package com.syrolin.anymore.feature.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import anymore.feature_transfer.generated.resources.Res
import anymore.feature_transfer.generated.resources.preferences_max_downloads
import anymore.feature_transfer.generated.resources.preferences_max_uploads
import anymore.feature_transfer.generated.resources.preferences_night_resume
import anymore.feature_transfer.generated.resources.preferences_night_resume_desc
import anymore.feature_transfer.generated.resources.preferences_speed_limit
import anymore.feature_transfer.generated.resources.preferences_speed_limit_unlimited
import anymore.feature_transfer.generated.resources.preferences_speed_limit_value
import anymore.feature_transfer.generated.resources.preferences_transfer
import anymore.feature_transfer.generated.resources.preferences_transfer_hint
import anymore.feature_transfer.generated.resources.preferences_wifi_only
import anymore.feature_transfer.generated.resources.preferences_wifi_only_desc
import anymore.feature_transfer.generated.resources.transfer_action_clear

import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppSettingsRow
import com.syrolin.anymore.ui.component.AppSettingsSectionCard
import com.syrolin.anymore.ui.component.AppSettingsStepperRow
import com.syrolin.anymore.ui.component.AppSettingsToggleRow
import com.syrolin.anymore.ui.component.AppSidebarSectionHeader
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * Caps the column's width so the cards stay narrow on wide windows; narrower windows are
 * unaffected.
 */
private val TransferSettingsMaxWidth = 560.dp

@Composable
fun TransferSettingsPanel(
    onClearCompleted: () -> Unit,
    clearEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Because remember has no keys, these initial reads happen only on first composition. A
    // preference changed elsewhere while the panel stays composed is not shown until it leaves and
    // re-enters composition.
    var wifiOnly by remember { mutableStateOf(AppPreferences.wifiOnlyTransfer) }
    var speedKbps by remember { mutableIntStateOf(AppPreferences.speedLimitKbps) }
    var nightResume by remember { mutableStateOf(AppPreferences.nightResumeEnabled) }
    var maxDownloads by remember { mutableIntStateOf(AppPreferences.maxConcurrentDownloads) }
    var maxUploads by remember { mutableIntStateOf(AppPreferences.maxConcurrentUploads) }
    val radii = AppTheme.radius

    // widthIn comes after verticalScroll, so only the scrolled content is width-limited. The
    // bottom padding sits inside the scroll and adds space after the last child.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .widthIn(max = TransferSettingsMaxWidth)
                .padding(bottom = AppSpacing.base),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.lg),
    ) {
        AppSidebarSectionHeader(
            title = stringResource(Res.string.preferences_transfer),
            isFirst = true,
        )

        AppSettingsSectionCard(cornerRadius = radii.lg) {
            AppSettingsToggleRow(
                title = stringResource(Res.string.preferences_wifi_only),
                checked = wifiOnly,
                onCheckedChange = {
                    wifiOnly = it
                    AppPreferences.wifiOnlyTransfer = it
                },
                subtitle = stringResource(Res.string.preferences_wifi_only_desc),
            )
            SettingsCardDivider()
            AppSettingsToggleRow(
                title = stringResource(Res.string.preferences_night_resume),
                checked = nightResume,
                onCheckedChange = {
                    nightResume = it
                    AppPreferences.nightResumeEnabled = it
                },
                subtitle = stringResource(Res.string.preferences_night_resume_desc),
            )
            SettingsCardDivider()
            // Speed steps by 512 kbps within 0 to 100 * 1024 (102400), with 0 meaning unlimited.
            // For example, from 256 a decrement gives -256, which is clamped to 0. From 102000 an
            // increment gives 102512, which is clamped to 102400.
            AppSettingsStepperRow(
                title = stringResource(Res.string.preferences_speed_limit),
                valueLabel = formatSpeedLimitLabel(speedKbps),
                onDecrement = {
                    val next = (speedKbps - 512).coerceAtLeast(0)
                    speedKbps = next
                    AppPreferences.speedLimitKbps = next
                },
                onIncrement = {
                    val next = (speedKbps + 512).coerceAtMost(100 * 1024)
                    speedKbps = next
                    AppPreferences.speedLimitKbps = next
                },
                decrementEnabled = speedKbps > 0,
                incrementEnabled = speedKbps < 100 * 1024,
            )
        }

        AppSettingsSectionCard(cornerRadius = radii.lg) {
            // The download count stays within 1 to 8. At 1 the decrement is disabled, and the
            // coerceAtLeast(1) guard also catches a stored value below range on the next press.
            AppSettingsStepperRow(
                title = stringResource(Res.string.preferences_max_downloads),
                valueLabel = maxDownloads.toString(),
                onDecrement = {
                    val next = (maxDownloads - 1).coerceAtLeast(1)
                    maxDownloads = next
                    AppPreferences.maxConcurrentDownloads = next
                },
                onIncrement = {
                    val next = (maxDownloads + 1).coerceAtMost(8)
                    maxDownloads = next
                    AppPreferences.maxConcurrentDownloads = next
                },
                decrementEnabled = maxDownloads > 1,
                incrementEnabled = maxDownloads < 8,
            )
            SettingsCardDivider()
            // Uploads follow the same 1 to 8 rule as downloads, but they are stored in their own
            // preference.
            AppSettingsStepperRow(
                title = stringResource(Res.string.preferences_max_uploads),
                valueLabel = maxUploads.toString(),
                onDecrement = {
                    val next = (maxUploads - 1).coerceAtLeast(1)
                    maxUploads = next
                    AppPreferences.maxConcurrentUploads = next
                },
                onIncrement = {
                    val next = (maxUploads + 1).coerceAtMost(8)
                    maxUploads = next
                    AppPreferences.maxConcurrentUploads = next
                },
                decrementEnabled = maxUploads > 1,
                incrementEnabled = maxUploads < 8,
            )
        }

        AppSettingsSectionCard(cornerRadius = radii.lg) {
            AppSettingsRow(
                title = stringResource(Res.string.transfer_action_clear),
                onClick = if (clearEnabled) onClearCompleted else null,
                showChevron = false,
            )
        }

        TransferSettingsHint(stringResource(Res.string.preferences_transfer_hint))
    }
}

@Composable
private fun TransferSettingsHint(text: String) {
    val colors = AppTheme.colors
    // The same rounded shape is used for clip and background, so the tinted fill and any overflow
    // share the large theme radius. The fill is the nav active background at 35% alpha.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(ContinuousRoundedCornerShape(AppTheme.radius.lg))
                .background(
                    colors.nav.activeBackground.copy(alpha = 0.35f),
                    ContinuousRoundedCornerShape(AppTheme.radius.lg),
                )
                .padding(AppSpacing.base),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        verticalAlignment = Alignment.Top,
    ) {
        // A fixed glyph in the accent color serves as an info marker. The text beside it takes the
        // remaining width through weight(1f), so long hints wrap next to the glyph instead of
        // pushing it away.
        AppText(text = "ⓘ", style = AppTheme.typography.caption, color = colors.nav.accent)
        AppText(
            text = text,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.caption,
            color = colors.text.secondary,
        )
    }
}

@Composable
private fun formatSpeedLimitLabel(kbps: Int): String =
    if (kbps == 0) {
        stringResource(Res.string.preferences_speed_limit_unlimited)
    } else {
        stringResource(Res.string.preferences_speed_limit_value, kbps)
    }

@Composable
private fun SettingsCardDivider() {
    // Insets the divider horizontally to match the card's row padding, so it does not run edge to
    // edge.
    AppDivider(modifier = Modifier.padding(horizontal = AppSpacing.base))
}
