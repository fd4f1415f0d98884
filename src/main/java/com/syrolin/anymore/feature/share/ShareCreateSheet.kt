package com.syrolin.anymore.feature.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.action_copy_link
import anymore.feature_share.generated.resources.allow_download
import anymore.feature_share.generated.resources.allow_preview
import anymore.feature_share.generated.resources.confirm_create
import anymore.feature_share.generated.resources.copy_link_and_code
import anymore.feature_share.generated.resources.create_another
import anymore.feature_share.generated.resources.create_share_success
import anymore.feature_share.generated.resources.create_share_title
import anymore.feature_share.generated.resources.custom_title
import anymore.feature_share.generated.resources.description_placeholder
import anymore.feature_share.generated.resources.done
import anymore.feature_share.generated.resources.expire_1_day
import anymore.feature_share.generated.resources.expire_30_days
import anymore.feature_share.generated.resources.expire_7_days
import anymore.feature_share.generated.resources.expire_90_days
import anymore.feature_share.generated.resources.expires_days_label
import anymore.feature_share.generated.resources.file_id_hint
import anymore.feature_share.generated.resources.file_id_label
import anymore.feature_share.generated.resources.max_downloads
import anymore.feature_share.generated.resources.max_visits
import anymore.feature_share.generated.resources.no_file_selected
import anymore.feature_share.generated.resources.password_auto_hint
import anymore.feature_share.generated.resources.pick_from_drive
import anymore.feature_share.generated.resources.pickup_code
import anymore.feature_share.generated.resources.repick_files
import anymore.feature_share.generated.resources.require_login
import anymore.feature_share.generated.resources.share_copy_phrase
import anymore.feature_share.generated.resources.share_created_banner
import anymore.feature_share.generated.resources.share_description
import anymore.feature_share.generated.resources.share_icon_file
import anymore.feature_share.generated.resources.share_icon_folder
import anymore.feature_share.generated.resources.share_link
import anymore.feature_share.generated.resources.share_title_optional
import anymore.feature_share.generated.resources.unlimited_hint
import com.syrolin.anymore.ui.component.AppBottomSheet
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppChip
import com.syrolin.anymore.ui.component.AppFormFieldRow
import com.syrolin.anymore.ui.component.AppSettingsToggleRow
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.rememberExpandedAppBottomSheetState
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Sheet that shares one or more files or a folder, opened from My Shares and from the Files tab.
 * On [ShareCreateStep.Form] it shows the targets and the form; on [ShareCreateStep.Result] the
 * link, pickup code and phrase, each copied through [onCopyResultItem]. A folder target offers no
 * preview permission.
 */
@Composable
fun ShareCreateSheet(
    fileTargets: List<ShareCreateFileTarget>,
    form: ShareCreateFormState,
    createStep: ShareCreateStep,
    createResult: ShareCreateResultUi?,
    isCreatingShare: Boolean,
    createErrorMessage: String?,
    onFormChange: (ShareCreateFormState) -> Unit,
    onSubmit: () -> Unit,
    onCreateAnother: () -> Unit,
    onDismiss: () -> Unit,
    onCopyResultItem: (String) -> Unit,
    isFileIdInputEnabled: Boolean = false,
    fileIdInput: String = "",
    onFileIdInputChange: (String) -> Unit = {},
    onChooseFile: (() -> Unit)? = null,
) {
    var tab by remember { mutableStateOf(ShareFormTab.Basic) }
    val isFolder = fileTargets.singleOrNull()?.isFolder == true
    AppBottomSheet(state = rememberExpandedAppBottomSheetState(), onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
        ) {
            val result = createResult
            if (createStep == ShareCreateStep.Result && result != null) {
                AppText(text = stringResource(Res.string.create_share_success), style = AppTheme.typography.titleSmall)
                ShareCreateResultContent(fileTargets, result, onCopyResultItem)
                AppButton(text = stringResource(Res.string.create_another), onClick = onCreateAnother, style = AppButtonStyle.Secondary)
                AppButton(text = stringResource(Res.string.done), onClick = onDismiss)
                return@Column
            }
            AppText(text = stringResource(Res.string.create_share_title), style = AppTheme.typography.titleSmall)
            if (fileTargets.isEmpty()) {
                AppText(text = stringResource(Res.string.no_file_selected), color = AppTheme.colors.text.secondary)
            }
            fileTargets.forEach { ShareFileInfoRow(fileName = it.fileName, isFolder = it.isFolder) }
            if (isFileIdInputEnabled) {
                AppFormFieldRow(
                    label = stringResource(Res.string.file_id_label),
                    value = fileIdInput,
                    onValueChange = onFileIdInputChange,
                    placeholder = stringResource(Res.string.file_id_hint),
                )
            }
            onChooseFile?.let {
                AppButton(
                    text = stringResource(if (fileTargets.isEmpty()) Res.string.pick_from_drive else Res.string.repick_files),
                    onClick = it,
                    style = AppButtonStyle.Secondary,
                )
            }
            ShareFormFields(
                selectedTab = tab,
                onSelectedTabChange = { tab = it },
                basic = {
                    ExpireDaysRow(form.expiresDays) { onFormChange(form.copy(expiresDays = it)) }
                    AppFormFieldRow(
                        label = stringResource(Res.string.share_title_optional),
                        value = form.title,
                        onValueChange = { onFormChange(form.copy(title = it)) },
                        placeholder = stringResource(Res.string.custom_title),
                    )
                },
                access = {
                    AppSettingsToggleRow(
                        title = stringResource(Res.string.allow_download),
                        checked = form.allowDownload,
                        onCheckedChange = { onFormChange(form.copy(allowDownload = it)) },
                    )
                    if (!isFolder) {
                        AppSettingsToggleRow(
                            title = stringResource(Res.string.allow_preview),
                            checked = form.allowPreview,
                            onCheckedChange = { onFormChange(form.copy(allowPreview = it)) },
                        )
                    }
                    AppSettingsToggleRow(
                        title = stringResource(Res.string.require_login),
                        checked = form.requireLogin,
                        onCheckedChange = { onFormChange(form.copy(requireLogin = it)) },
                    )
                    AppFormFieldRow(
                        label = stringResource(Res.string.max_visits),
                        value = form.maxVisits,
                        onValueChange = { onFormChange(form.copy(maxVisits = it.filter(Char::isDigit))) },
                    )
                    AppFormFieldRow(
                        label = stringResource(Res.string.max_downloads),
                        value = form.maxDownloads,
                        onValueChange = { onFormChange(form.copy(maxDownloads = it.filter(Char::isDigit))) },
                    )
                    AppText(text = stringResource(Res.string.unlimited_hint), style = AppTheme.typography.bodySmall, color = AppTheme.colors.text.secondary)
                },
                meta = {
                    AppFormFieldRow(
                        label = stringResource(Res.string.share_description),
                        value = form.description,
                        onValueChange = { onFormChange(form.copy(description = it)) },
                        placeholder = stringResource(Res.string.description_placeholder),
                        singleLine = false,
                    )
                },
            )
            createErrorMessage?.let { AppText(text = it, color = AppTheme.colors.fill.error) }
            AppText(text = stringResource(Res.string.password_auto_hint), style = AppTheme.typography.bodySmall, color = AppTheme.colors.text.secondary)
            AppButton(
                text = stringResource(Res.string.confirm_create),
                onClick = onSubmit,
                loading = isCreatingShare,
                enabled = fileTargets.isNotEmpty() || fileIdInput.isNotBlank(),
            )
        }
    }
}

// The created link, code and phrase, with the texts a user sends on.
@Composable
private fun ShareCreateResultContent(
    fileTargets: List<ShareCreateFileTarget>,
    result: ShareCreateResultUi,
    onCopyResultItem: (String) -> Unit,
) {
    val fileName = fileTargets.primaryTarget()?.fileName.orEmpty()
    AppText(text = stringResource(Res.string.share_created_banner), color = AppTheme.colors.text.secondary)
    ShareResultLine(stringResource(Res.string.share_link), result.shortUrl)
    ShareResultLine(stringResource(Res.string.pickup_code), result.sharePassword)
    val phrase = wrapPickupPhrase(result.pickupPhrase)
    if (phrase.isNotEmpty()) ShareResultLine("", phrase)
    val comboText = buildShareCopyText(result.shortUrl, result.sharePassword, fileName, rememberSharerName())
    AppButton(text = stringResource(Res.string.copy_link_and_code), onClick = { onCopyResultItem(comboText) })
    AppButton(text = stringResource(Res.string.action_copy_link), onClick = { onCopyResultItem(result.shortUrl) }, style = AppButtonStyle.Secondary)
    if (phrase.isNotEmpty()) {
        val phraseText = buildPhraseOnlyShareText(fileName, result.pickupPhrase)
        AppButton(text = stringResource(Res.string.share_copy_phrase), onClick = { onCopyResultItem(phraseText) }, style = AppButtonStyle.Secondary)
    }
}

@Composable
private fun ShareResultLine(label: String, value: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm), verticalAlignment = Alignment.CenterVertically) {
        if (label.isNotEmpty()) AppText(text = label, color = AppTheme.colors.text.secondary)
        AppText(text = value)
    }
}

/** The shared item's kind mark and name. */
@Composable
fun ShareFileInfoRow(fileName: String, isFolder: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm), verticalAlignment = Alignment.CenterVertically) {
        AppText(text = stringResource(if (isFolder) Res.string.share_icon_folder else Res.string.share_icon_file))
        AppText(text = fileName, maxLines = 1)
    }
}

private val ExpireDayOptions: List<Pair<Int, StringResource>> = listOf(
    1 to Res.string.expire_1_day,
    7 to Res.string.expire_7_days,
    30 to Res.string.expire_30_days,
    90 to Res.string.expire_90_days,
)

/** Expiry choice in days. */
@Composable
fun ExpireDaysRow(expiresDays: Int, onExpiresDaysChange: (Int) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.xs)) {
        AppText(text = stringResource(Res.string.expires_days_label), style = AppTheme.typography.bodySmall, color = AppTheme.colors.text.secondary)
        Row(modifier = Modifier.padding(bottom = AppSpacing.xs), horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm)) {
            ExpireDayOptions.forEach { (days, label) ->
                AppChip(text = stringResource(label), isSelected = days == expiresDays, onClick = { onExpiresDaysChange(days) })
            }
        }
    }
}
