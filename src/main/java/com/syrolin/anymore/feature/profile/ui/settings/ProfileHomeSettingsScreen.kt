package com.syrolin.anymore.feature.profile.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import anymore.feature_profile.generated.resources.*
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.service.user.domain.ProfileTheme
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppSegmentedControl
import com.syrolin.anymore.ui.component.AppSettingsInfoRow
import com.syrolin.anymore.ui.component.AppSettingsPage
import com.syrolin.anymore.ui.component.AppSettingsRow
import com.syrolin.anymore.ui.component.AppSettingsSectionCard
import com.syrolin.anymore.ui.component.AppSettingsToggleRow
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * The settings page frame of the profile settings screens: a settings page whose snackbar shows
 * the state's message (an error first) and then sends onDismissMessage.
 */
@Composable
internal fun SettingsScaffold(
    state: Contract.State,
    title: String,
    onDismissMessage: () -> Unit,
    content: @Composable () -> Unit,
) {
    val snackbarHostState = rememberAppSnackbarHostState()
    (state.errorMessage ?: state.message)?.let { message ->
        val text = resolveUserMessage(message)
        LaunchedEffect(message) {
            snackbarHostState.showSnackbar(text)
            onDismissMessage()
        }
    }
    AppSettingsPage(
        title = title,
        isLoading = state.isLoading,
        snackbarHostState = snackbarHostState,
        content = content,
    )
}

/**
 * My homepage settings: the profile link and its QR poster, the visit stats, the banner theme, the
 * bio, followers-only access and the pinned files.
 */
@Composable
internal fun ProfileHomeSettingsScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    val actions = rememberPlatformActions()
    val labels = themeLabels
    val colors = AppTheme.colors
    SettingsScaffold(
        state = state,
        title = stringResource(Res.string.profile_home_title),
        onDismissMessage = { onEvent(Contract.Event.DismissMessage) },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.base)) {
            AppText(
                text = stringResource(Res.string.profile_home_subtitle),
                color = colors.text.secondary,
            )
            AppSettingsSectionCard {
                AppSettingsInfoRow(stringResource(Res.string.profile_link), state.profileUrl)
                AppDivider()
                AppSettingsRow(
                    title = stringResource(Res.string.profile_copy_link),
                    onClick = {
                        actions.copyText(state.profileUrl)
                        onEvent(Contract.Event.CopyProfileLink)
                    },
                )
                AppDivider()
                AppSettingsRow(
                    title = stringResource(Res.string.profile_preview_home),
                    onClick = { onEvent(Contract.Event.PreviewProfile) },
                )
                AppDivider()
                AppSettingsRow(
                    title = stringResource(Res.string.profile_save_qr),
                    onClick = { if (!state.isExportingQr) onEvent(Contract.Event.SaveQrPoster) },
                )
                if (state.supportsQrShare) {
                    AppDivider()
                    AppSettingsRow(
                        title = stringResource(Res.string.profile_share_qr),
                        onClick = { if (!state.isExportingQr) onEvent(Contract.Event.ShareQrPoster) },
                    )
                }
            }
            AppSettingsSectionCard {
                AppSettingsInfoRow(stringResource(Res.string.profile_stats_days, state.statsDays), "")
                AppSettingsInfoRow(stringResource(Res.string.profile_stats_views), state.views.toString())
                AppSettingsInfoRow(stringResource(Res.string.profile_stats_downloads), state.downloads.toString())
                AppSettingsInfoRow(stringResource(Res.string.profile_stats_transfers), state.transfers.toString())
            }
            AppText(text = stringResource(Res.string.profile_theme), style = AppTheme.typography.labelMedium)
            AppSegmentedControl(
                options = ProfileTheme.entries,
                selectedOption = state.theme,
                onSelectedOptionChange = { onEvent(Contract.Event.ThemeChange(it)) },
                enabled = !state.isSaving,
                text = { theme -> labels.getValue(theme) },
            )
            AppText(text = stringResource(Res.string.profile_signature), style = AppTheme.typography.labelMedium)
            AppTextField(
                value = state.signature,
                onValueChange = { onEvent(Contract.Event.SignatureChange(it)) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(Res.string.profile_signature_placeholder),
                singleLine = false,
            )
            AppButton(
                text = stringResource(Res.string.profile_save),
                onClick = { onEvent(Contract.Event.SaveSignature) },
                loading = state.isSavingSignature,
                enabled = state.isSignatureDirty && !state.isSavingSignature,
            )
            AppSettingsSectionCard {
                AppSettingsToggleRow(
                    title = stringResource(Res.string.profile_require_follow),
                    checked = state.requireFollow,
                    onCheckedChange = { onEvent(Contract.Event.RequireFollowChange(it)) },
                    subtitle = stringResource(Res.string.profile_require_follow_hint),
                )
            }
            AppText(text = stringResource(Res.string.profile_pinned_files), style = AppTheme.typography.labelMedium)
            AppSettingsSectionCard {
                if (state.pinnedFiles.isEmpty()) {
                    AppText(
                        text = stringResource(Res.string.empty_pinned_files),
                        color = colors.text.secondary,
                        modifier = Modifier.padding(AppSpacing.base),
                    )
                }
                state.pinnedFiles.forEach { pin ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        AppSettingsRow(
                            title = resolvePinnedFileName(pin.id, pin.displayName),
                            modifier = Modifier.weight(1f),
                            showChevron = false,
                        )
                        AppButton(
                            text = stringResource(Res.string.cancel),
                            onClick = { onEvent(Contract.Event.RemovePinnedFile(pin.id)) },
                            style = AppButtonStyle.Text,
                            enabled = !state.isSavingPins,
                        )
                    }
                    AppDivider()
                }
                if (state.pinnedFiles.size < Contract.MAX_PINNED_FILES) {
                    AppSettingsRow(
                        title = stringResource(Res.string.profile_pins_add),
                        onClick = { onEvent(Contract.Event.OpenPinDialog) },
                    )
                }
            }
        }
    }
    PinFilesDialog(state, onEvent)
}

private val themeLabels: Map<ProfileTheme, String>
    @Composable get() = mapOf(
        ProfileTheme.Spring to stringResource(Res.string.profile_theme_spring),
        ProfileTheme.Summer to stringResource(Res.string.profile_theme_summer),
        ProfileTheme.Autumn to stringResource(Res.string.profile_theme_autumn),
        ProfileTheme.Winter to stringResource(Res.string.profile_theme_winter),
    )

@Composable
private fun PinFilesDialog(state: Contract.State, onEvent: (Contract.Event) -> Unit) {
    AppDialog(
        visible = state.showPinDialog,
        onDismissRequest = { onEvent(Contract.Event.DismissPinDialog) },
        title = stringResource(Res.string.profile_pin_dialog_title),
        confirmText = stringResource(Res.string.profile_pin_save),
        onConfirm = { onEvent(Contract.Event.SavePins) },
        confirmEnabled = !state.isSavingPins,
        cancelText = stringResource(Res.string.cancel),
        onCancel = { onEvent(Contract.Event.DismissPinDialog) },
    ) {
        Column {
            if (state.pickerLoading) {
                AppText(text = stringResource(Res.string.loading_profile))
            } else if (state.pickerFiles.isEmpty()) {
                AppText(text = stringResource(Res.string.empty_files))
            }
            state.pickerFiles.forEach { file ->
                AppSettingsToggleRow(
                    title = file.name,
                    checked = file.id in state.pickerSelectedIds,
                    onCheckedChange = { onEvent(Contract.Event.TogglePinFile(file.id)) },
                    subtitle = file.path,
                )
            }
        }
    }
}
