/*
 * Renders the account settings page entirely from a Contract.State snapshot and reports every user
 * action back as a Contract.Event, so the caller's state holder owns all changes. The page is
 * built from stacked section cards: an avatar header, editable profile fields with a save button,
 * contact info, security, and a delete link below the scroll area. The editable fields show the
 * edit* values from the state, while the header shows the stored nickname and username. Two
 * dialogs sit outside the page and appear only while their state fields are set. Events such as
 * DismissMessage or CloseDeleteConfirm must clear those fields, or the dialogs stay on screen.
 */
package com.syrolin.anymore.feature.account.ui.settings

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import anymore.feature_account.generated.resources.*

import com.syrolin.anymore.feature.account.ui.hero.AvatarImage
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppRadioIndicator
import com.syrolin.anymore.ui.component.AppSettingsInfoRow
import com.syrolin.anymore.ui.component.AppSettingsRow
import com.syrolin.anymore.ui.component.AppSettingsSectionCard
import com.syrolin.anymore.ui.component.AppSettingsTabPage
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

/**
 * These raw strings are both the values sent through GenderChange and the values editGender is
 * compared against, so changing one changes what the state holder receives.
 */
private const val GENDER_UNKNOWN = "unknown"
private const val GENDER_MALE = "male"
private const val GENDER_FEMALE = "female"

@Composable
fun AccountSettingsScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // The scope belongs to this composition, so an avatar pick still running when the screen
    // leaves composition is cancelled with it.
    val scope = rememberCoroutineScope()
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    // The same host is passed to the page and to pickAvatar, so snackbars raised during picking
    // appear on this page.
    val snackbarHostState = rememberAppSnackbarHostState()

    AppSettingsTabPage(
        title = stringResource(Res.string.account_title),
        isLoading = state.isLoading,
        contentWidth = AppPageWidth.Standard,
        snackbarHostState = snackbarHostState,
    ) {
        // weight(1f) lets this scrolling column take only the height left after the delete text
        // below it, so the delete link stays visible outside the scroll.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
        ) {
            AppSettingsSectionCard {
                // The header shows the stored nickname, not editNickname, so typing in the field
                // below does not change it. A blank nickname falls back to the username, e.g.
                // nickname "  " and username "alice" gives "alice".
                AvatarRow(
                    avatarUrl = state.avatarUrl,
                    displayName = state.nickname.ifBlank { state.username },
                    username = state.username,
                    isUploading = state.isUploadingAvatar,
                    onPickAvatar = {
                        // The picked file goes to the crop route through OpenAvatarCrop; an
                        // unsupported format only shows a snackbar.
                        scope.launch { pickAvatar(snackbarHostState, onEvent) }
                    },
                )
            }

            AppSettingsSectionCard {
                SectionTitle(text = stringResource(Res.string.account_section_basic_info))
                AppSettingsInfoRow(
                    label = stringResource(Res.string.account_username),
                    value = state.username,
                )
                AppDivider(modifier = Modifier.padding(horizontal = AppSpacing.base))
                Column(
                    modifier = Modifier.fillMaxWidth().padding(AppSpacing.base),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.sm)) {
                        AppText(
                            text = stringResource(Res.string.account_nickname),
                            style = typography.bodyMedium,
                            color = colors.text.secondary,
                        )
                        // The field shows state.editNickname, so each keystroke only appears once
                        // NicknameChange has updated the state and the screen recomposes.
                        AppTextField(
                            value = state.editNickname,
                            onValueChange = { onEvent(Contract.Event.NicknameChange(it)) },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(Res.string.account_nickname_hint),
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.sm)) {
                        AppText(
                            text = stringResource(Res.string.account_full_name),
                            style = typography.bodyMedium,
                            color = colors.text.secondary,
                        )
                        // Family name comes before given name, and each field sends its own event,
                        // so the state holds the two parts separately.
                        AppTextField(
                            value = state.editFamilyName,
                            onValueChange = { onEvent(Contract.Event.FamilyNameChange(it)) },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(Res.string.account_family_name),
                        )
                        AppTextField(
                            value = state.editGivenName,
                            onValueChange = { onEvent(Contract.Event.GivenNameChange(it)) },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(Res.string.account_given_name),
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.sm)) {
                        AppText(
                            text = stringResource(Res.string.account_gender),
                            style = typography.bodyMedium,
                            color = colors.text.secondary,
                        )
                        // The raw editGender string is passed on; GenderRadioGroup maps unexpected
                        // values to the unknown option for display only.
                        GenderRadioGroup(
                            selectedGender = state.editGender,
                            onGenderSelected = { onEvent(Contract.Event.GenderChange(it)) },
                        )
                    }
                    // Disabling the button while isSaving is true keeps repeated taps from sending
                    // more than one SaveProfile during a save.
                    AppButton(
                        text = stringResource(Res.string.account_save),
                        onClick = { onEvent(Contract.Event.SaveProfile) },
                        modifier = Modifier.fillMaxWidth(),
                        style = AppButtonStyle.Primary,
                        loading = state.isSaving,
                        enabled = !state.isSaving,
                    )
                }
            }

            AppSettingsSectionCard {
                SectionTitle(text = stringResource(Res.string.account_section_contact))
                // A blank phone, including one that is only whitespace, makes the row tappable to
                // start binding. A bound phone is shown read-only, with no way to change it from
                // this screen.
                if (state.phone.isBlank()) {
                    AppSettingsRow(
                        title = stringResource(Res.string.account_phone),
                        onClick = { onEvent(Contract.Event.NavigateBindPhone) },
                        trailing = {
                            AppText(
                                text = stringResource(Res.string.account_phone_unbound),
                                style = typography.bodyMedium,
                                color = colors.text.secondary,
                            )
                        },
                    )
                } else {
                    AppSettingsInfoRow(
                        label = stringResource(Res.string.account_phone),
                        value = state.phone,
                    )
                }
            }

            AppSettingsSectionCard {
                SectionTitle(text = stringResource(Res.string.account_section_security))
                AppSettingsRow(
                    title = stringResource(Res.string.account_change_password),
                    onClick = { onEvent(Contract.Event.NavigateChangePassword) },
                )
            }

        }
        // Tapping only opens the confirmation dialog; nothing is deleted from this screen.
        AppText(
            modifier = Modifier.fillMaxWidth().clickable { onEvent(Contract.Event.OpenDeleteConfirm) },
            text = stringResource(Res.string.account_delete),
            style = typography.bodyLarge,
            color = colors.fill.error,
            textAlign = TextAlign.Center,
        )
    }

    // Confirming only sends NavigateDeletion. Dismissing and cancelling both send
    // CloseDeleteConfirm, so the state holder must clear showDeleteConfirmDialog for either path.
    if (state.showDeleteConfirmDialog) {
        AppDialog(
            visible = true,
            onDismissRequest = { onEvent(Contract.Event.CloseDeleteConfirm) },
            title = stringResource(Res.string.account_delete_confirm_title),
            message = stringResource(Res.string.account_delete_confirm_message),
            confirmText = stringResource(Res.string.confirm),
            onConfirm = { onEvent(Contract.Event.NavigateDeletion) },
            cancelText = stringResource(Res.string.cancel),
            onCancel = { onEvent(Contract.Event.CloseDeleteConfirm) },
        )
    }

    // Any non-null userMessage shows a single-button dialog. Both dismiss and confirm send
    // DismissMessage, so the state holder must null the message or the dialog reappears on every
    // recomposition.
    state.userMessage?.let { message ->
        AppDialog(
            visible = true,
            onDismissRequest = { onEvent(Contract.Event.DismissMessage) },
            title = stringResource(Res.string.account_title),
            message = message.resolve(),
            confirmText = stringResource(Res.string.confirm),
            onConfirm = { onEvent(Contract.Event.DismissMessage) },
        )
    }
}

/**
 * Every section card uses this header: semibold text padded on three sides with a smaller bottom
 * gap, then an inset divider.
 */
@Composable
private fun SectionTitle(text: String) {
    AppText(
        text = text,
        style = AppFont.bodySemibold,
        color = AppTheme.colors.text.primary,
        modifier = Modifier.padding(
            start = AppSpacing.base,
            top = AppSpacing.base,
            end = AppSpacing.base,
            bottom = AppSpacing.sm,
        ),
    )
    AppDivider(modifier = Modifier.padding(horizontal = AppSpacing.base))
}

/**
 * The header row shows the avatar, names and a hint, with a change button at the end that gives
 * way to a spinner while an upload runs.
 */
@Composable
private fun AvatarRow(
    avatarUrl: String,
    displayName: String,
    username: String,
    isUploading: Boolean,
    onPickAvatar: () -> Unit,
) {
    val typography = AppTheme.typography
    Row(
        modifier = Modifier.fillMaxWidth().padding(AppSpacing.base),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.base),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The border uses the theme's default border color at half its own alpha, e.g. an alpha of
        // 0.8 becomes 0.4. The clip makes the image itself round, not just its border.
        AvatarImage(
            url = avatarUrl,
            displayName = displayName,
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .border(
                    width = 1.dp,
                    color = AppTheme.colors.border.default.copy(alpha = AppTheme.colors.border.default.alpha * 0.5f),
                    shape = CircleShape,
                ),
            contentDescription = stringResource(Res.string.account_avatar),
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        ) {
            AppText(
                text = displayName,
                style = AppFont.calloutSemibold,
                color = AppTheme.colors.text.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The "@" handle is shown only for a non-blank username, so an empty one does not
            // leave a bare "@".
            if (username.isNotBlank()) {
                AppText(
                    text = "@$username",
                    style = typography.caption,
                    color = AppTheme.colors.text.secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            AppText(
                text = stringResource(Res.string.account_avatar_hint),
                style = typography.bodySmall,
                color = AppTheme.colors.text.tertiary,
            )
        }
        // While uploading, the button is replaced by a spinner, so the user cannot start a second
        // pick until isUploadingAvatar turns false.
        if (isUploading) {
            AppCircularProgress(modifier = Modifier.size(AppSpacing.lg))
        } else {
            AppButton(
                text = stringResource(Res.string.account_change_avatar),
                onClick = onPickAvatar,
                style = AppButtonStyle.Secondary,
                size = AppButtonSize.Small,
            )
        }
    }
}

@Composable
private fun GenderRadioGroup(
    selectedGender: String,
    onGenderSelected: (String) -> Unit,
) {
    // Any value other than the male and female constants is shown as unknown, e.g. "" or "other"
    // selects the third option. State is not rewritten until the user taps an option.
    val safeSelected = if (selectedGender != GENDER_MALE && selectedGender != GENDER_FEMALE) {
        GENDER_UNKNOWN
    } else {
        selectedGender
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        // The options share the row width equally through weight(1f), so the labels keep the same
        // widths whatever their text.
        GenderRadioOption(
            value = GENDER_MALE,
            label = stringResource(Res.string.account_gender_male),
            selectedGender = safeSelected,
            modifier = Modifier.weight(1f),
            onGenderSelected = onGenderSelected,
        )
        GenderRadioOption(
            value = GENDER_FEMALE,
            label = stringResource(Res.string.account_gender_female),
            selectedGender = safeSelected,
            modifier = Modifier.weight(1f),
            onGenderSelected = onGenderSelected,
        )
        GenderRadioOption(
            value = GENDER_UNKNOWN,
            label = stringResource(Res.string.account_gender_unknown),
            selectedGender = safeSelected,
            modifier = Modifier.weight(1f),
            onGenderSelected = onGenderSelected,
        )
    }
}

@Composable
private fun GenderRadioOption(
    value: String,
    label: String,
    selectedGender: String,
    modifier: Modifier = Modifier,
    onGenderSelected: (String) -> Unit,
) {
    // The whole row is the tap target, not just the indicator. Tapping an option that is already
    // selected still sends its value again.
    Row(
        modifier = modifier.clickable { onGenderSelected(value) },
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppRadioIndicator(selected = selectedGender == value)
        AppText(text = label)
    }
}

/**
 * The when has no else branch, so adding a new UserMessage case stops this from compiling until it
 * gets a branch here.
 */
@Composable
private fun Contract.UserMessage.resolve(): String {
    val message = this
    return when (message) {
        Contract.UserMessage.UploadFailed -> stringResource(Res.string.account_upload_failed)
        Contract.UserMessage.CropFailed -> stringResource(Res.string.account_crop_failed)
        Contract.UserMessage.AvatarPending -> stringResource(Res.string.account_avatar_pending)
        Contract.UserMessage.LoadFailed -> stringResource(Res.string.account_load_failed)
        is Contract.UserMessage.RemoteError -> message.text.ifBlank { stringResource(Res.string.account_load_failed) }
        Contract.UserMessage.SaveSuccess -> stringResource(Res.string.account_save_success)
        Contract.UserMessage.SaveFailed -> stringResource(Res.string.account_save_failed)
        Contract.UserMessage.AvatarUpdated -> stringResource(Res.string.account_avatar_updated)
        is Contract.UserMessage.SaveInfo -> message.text.ifBlank { stringResource(Res.string.account_save_success) }
    }
}
