package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.close
import anymore.feature_share.generated.resources.edit_share_title
import anymore.feature_share.generated.resources.save
import anymore.feature_share.generated.resources.share_detail_failed
import com.syrolin.anymore.feature.share.ShareFormTab
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppLoadingIndicator
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * Form values are hoisted to the caller; only the selected tab is held here.
 */
@Composable
private fun ShareEditDialog(
    item: Contract.ShareItemUi?,
    title: String,
    description: String,
    expiresDays: Int,
    maxVisits: Int,
    maxDownloads: Int,
    allowDownload: Boolean,
    allowPreview: Boolean,
    requireLogin: Boolean,
    isLoadingDetail: Boolean,
    isSaving: Boolean,
    errorMessage: Contract.UserMessage?,
    onTitleChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onExpiresDaysChange: (Int) -> Unit,
    onMaxVisitsChange: (Int) -> Unit,
    onMaxDownloadsChange: (Int) -> Unit,
    onAllowDownloadChange: (Boolean) -> Unit,
    onAllowPreviewChange: (Boolean) -> Unit,
    onRequireLoginChange: (Boolean) -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // Plain remember, not rememberSaveable, so the selected tab resets to Basic whenever the
    // dialog leaves composition and is shown again.
    var tab by remember { mutableStateOf(ShareFormTab.Basic) }

    // show is fixed to true, so the caller controls visibility by composing or dropping this
    // dialog; both dismiss paths call onDismiss.
    AppDialog(
        show = true,
        onDismiss = onDismiss,
        title = stringResource(Res.string.edit_share_title),
        confirmText = stringResource(Res.string.save),
        onConfirm = onSave,
        dismissText = stringResource(Res.string.close),
        onDismissBtn = onDismiss,
        content = {
            if (isLoadingDetail) {
                AppLoadingIndicator()
                // Exits only the content lambda, so neither the error box nor the form is drawn
                // while detail is loading.
                return@AppDialog
            }
            val detail = item
            if (detail == null) {
                // Reached when loading has finished but item is still null; the 200dp minimum
                // height keeps the dialog from collapsing around one line of text.
                Box(
                    modifier = Modifier.fillMaxWidth().heightIn(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // A resolved errorMessage takes priority; the generic failure text appears
                    // only when it is null.
                    AppText(
                        text = errorMessage?.resolve() ?: stringResource(Res.string.share_detail_failed),
                        style = typography.bodyMedium,
                        color = colors.error
                    )
                }
                return@AppDialog
            }
            ShareFormPager(
                currentTab = tab,
            onTabChange = { tab = it },
            detail = detail,
            title = title,
            description = description,
            expiresDays = expiresDays,
            maxVisits = maxVisits,
            maxDownloads = maxDownloads,
            allowDownload = allowDownload,
            allowPreview = allowPreview,
            requireLogin = requireLogin,
            onTitleChange = onTitleChange,
            onDescriptionChange = onDescriptionChange,
            onExpiresDaysChange = onExpiresDaysChange,
            onMaxVisitsChange = onMaxVisitsChange,
            onMaxDownloadsChange = onMaxDownloadsChange,
            onAllowDownloadChange = onAllowDownloadChange,
            onAllowPreviewChange = onAllowPreviewChange,
            onRequireLoginChange = onRequireLoginChange,
        )
        }
    )
}
