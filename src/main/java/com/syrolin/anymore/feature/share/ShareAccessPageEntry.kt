/*
 * Shows a share-access screen that goes straight to the file detail when a cached open result
 * exists for the given short URL and pickup code, and otherwise runs the open flow first. The
 * current phase is kept in remembered state keyed on shortUrl and pickupCode, so a change in
 * either reads the store again. When ShareAccessEntry reports success, the state becomes Detail
 * and the next recomposition hands off to ShareAccessDetailHost.
 */
package com.syrolin.anymore.feature.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.syrolin.anymore.service.share.domain.AppShareOpenResult

/**
 * 应用内分享访问入口。
 *
 * 1) 优先从 [PendingShareAccessStore] 取出已缓存的 [AppShareOpenResult]，直接展示文件详情；
 * 2) 取不到时回退到 [ShareAccessEntry]，打开成功后切换到文件详情。
 */
@Composable
fun ShareAccessPageEntry(
    shortUrl: String,
    pickupCode: String,
    autoDownload: Boolean,
    onBack: () -> Unit,
    onNavigateToFiles: () -> Unit = {},
    onNavigateToUserProfile: (String) -> Unit = {},
    onOpenPreview: (projectId: Int, filePath: String, readOnly: Boolean, historyCodeFilePath: String) -> Unit = { _, _, _, _ -> },
) {
    // The store is read only inside the remember initializer, so it runs once per key pair and not
    // on every recomposition.
    var pendingAccess by remember(shortUrl, pickupCode) {
        mutableStateOf<ShareAccessPagePhase?>(
            PendingShareAccessStore.take(shortUrl, pickupCode)?.let { ShareAccessPagePhase.Detail(it) },
        )
    }

    val access = pendingAccess
    if (access == null) {
        ShareAccessEntry(
            shortUrl = shortUrl,
            pickupCode = pickupCode,
            autoDownload = autoDownload,
            onDismiss = onBack,
            onOpenSuccess = { _, _, result ->
                pendingAccess = ShareAccessPagePhase.Detail(result)
            },
        )
    } else {
        // The when covers the sealed phase type exhaustively, so adding a new phase forces a new
        // branch here.
        when (access) {
            is ShareAccessPagePhase.Detail -> {
                ShareAccessDetailHost(
                    openResult = access.openResult,
                    autoDownload = autoDownload,
                    onBack = onBack,
                    onNavigateToFiles = onNavigateToFiles,
                    onNavigateToUserProfile = onNavigateToUserProfile,
                    onOpenPreview = onOpenPreview,
                )
            }
        }
    }
}

private sealed interface ShareAccessPagePhase {
    data class Detail(val openResult: AppShareOpenResult) : ShareAccessPagePhase
}
