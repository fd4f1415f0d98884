package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.access_limits
import anymore.feature_share.generated.resources.allow_download
import anymore.feature_share.generated.resources.allow_preview
import anymore.feature_share.generated.resources.max_downloads
import anymore.feature_share.generated.resources.max_visits
import anymore.feature_share.generated.resources.require_login
import anymore.feature_share.generated.resources.share_description_optional
import anymore.feature_share.generated.resources.share_permissions
import anymore.feature_share.generated.resources.share_title_label
import anymore.feature_share.generated.resources.unlimited_hint
import com.syrolin.anymore.feature.share.ExpireDaysRow
import com.syrolin.anymore.feature.share.ShareFileInfoRow
import com.syrolin.anymore.feature.share.ShareFormFields
import com.syrolin.anymore.feature.share.ShareFormTab
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.theme.AppColorScheme
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTypography
import org.jetbrains.compose.resources.stringResource

/**
 * Stateless form body for editing a share. Every field value and its change callback belong to the
 * caller; the only state written here is the selected tab in activeTab.
 */
@Composable
private fun shareEditDialogContent(
    isLoading: Boolean,
    ui: Contract.ShareItemUi,
    message: Contract.UserMessage?,
    scheme: AppColorScheme,
    typography: AppTypography,
    activeTab: MutableState<ShareFormTab>,
    expireDays: Int,
    onExpireDaysChange: (Int) -> Unit,
    maxVisits: Int,
    onMaxVisitsChange: (Int) -> Unit,
    maxDownloads: Int,
    onMaxDownloadsChange: (Int) -> Unit,
    allowDownload: Boolean,
    onAllowDownloadChange: (Boolean) -> Unit,
    allowPreview: Boolean,
    onAllowPreviewChange: (Boolean) -> Unit,
    requireLogin: Boolean,
    onRequireLoginChange: (Boolean) -> Unit,
    title: String,
    onTitleChange: (String) -> Unit,
    description: String,
    onDescriptionChange: (String) -> Unit,
) {
    // While loading, only the spinner is drawn. The form and any message are not shown until
    // loading ends.
    if (isLoading) {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            AppCircularProgress()
        }
    } else {
        // Read once here because it decides whether the preview permission is offered.
        val isFolder = ui.isFolder
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
            horizontalAlignment = Alignment.Start,
        ) {
            // Fall back to the share title when the file name is blank
            ShareFileInfoRow(
                fileName = ui.fileName.ifBlank { ui.title },
                isFolder = isFolder,
            )

            // Writing the selected tab back into the caller's MutableState keeps the choice
            // hoisted. Because of that, it survives this content switching to the spinner and
            // back.
            ShareFormFields(
                tab = activeTab.value,
                onTabChange = { activeTab.value = it },
                expireContent = {
                    ExpireDaysRow(expireDays, onExpireDaysChange)
                },
                limitsContent = {
                    AppText(
                        text = stringResource(Res.string.access_limits),
                        typography = typography.labelMedium,
                        color = scheme.text.secondary,
                    )
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Both limit columns take weight 1f, so they split the row width equally.
                        Column(Modifier.weight(1f)) {
                            AppText(
                                text = stringResource(Res.string.max_visits),
                                typography = typography.caption,
                                color = scheme.text.secondary,
                            )
                            // A limit of 0 or below shows as an empty field. Any text that does
                            // not parse as an Int is reported as 0, which the hint below presents
                            // as unlimited. This covers a cleared field, letters, or a number past
                            // Int range. Typing "12" sends 12, and clearing it sends 0. A negative
                            // entry such as "-3" is passed on as -3 but then shows as blank.
                            AppTextField(
                                value = if (maxVisits > 0) maxVisits.toString() else "",
                                onValueChange = { onMaxVisitsChange(it.toIntOrNull() ?: 0) },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                        Column(Modifier.weight(1f)) {
                            AppText(
                                text = stringResource(Res.string.max_downloads),
                                typography = typography.caption,
                                color = scheme.text.secondary,
                            )
                            // Same mapping as max visits: 0 or below shows blank, and any
                            // unparsable text becomes 0.
                            AppTextField(
                                value = if (maxDownloads > 0) maxDownloads.toString() else "",
                                onValueChange = { onMaxDownloadsChange(it.toIntOrNull() ?: 0) },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                    AppText(
                        text = stringResource(Res.string.unlimited_hint),
                        typography = typography.caption,
                        color = scheme.text.secondary,
                    )

                    AppText(
                        text = stringResource(Res.string.share_permissions),
                        typography = typography.labelMedium,
                        color = scheme.text.secondary,
                    )
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
                        verticalAlignment = Alignment.Top,
                    ) {
                        PermissionCheck(
                            label = stringResource(Res.string.allow_download),
                            checked = allowDownload,
                            onCheckedChange = onAllowDownloadChange,
                        )
                        // Preview only applies to single files
                        if (!isFolder) {
                            // Hiding this check for folders leaves allowPreview untouched.
                            // Whatever value the caller holds is still theirs to submit.
                            PermissionCheck(
                                label = stringResource(Res.string.allow_preview),
                                checked = allowPreview,
                                onCheckedChange = onAllowPreviewChange,
                            )
                        }
                        // This check is offered for files and folders alike, unlike preview.
                        PermissionCheck(
                            label = stringResource(Res.string.require_login),
                            checked = requireLogin,
                            onCheckedChange = onRequireLoginChange,
                        )
                    }
                },
                infoContent = {
                    AppText(
                        text = stringResource(Res.string.share_title_label),
                        typography = typography.labelMedium,
                        color = scheme.text.secondary,
                    )
                    AppTextField(
                        value = title,
                        onValueChange = onTitleChange,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    AppText(
                        text = stringResource(Res.string.share_description_optional),
                        typography = typography.labelMedium,
                        color = scheme.text.secondary,
                    )
                    AppTextField(
                        value = description,
                        onValueChange = onDescriptionChange,
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
            )

            // The message appears only when non-null and always uses the error color, below all
            // form fields.
            message?.let {
                AppText(
                    text = resolveUserMessage(it),
                    typography = typography.bodySmall,
                    color = scheme.fill.error,
                )
            }
        }
    }
}
