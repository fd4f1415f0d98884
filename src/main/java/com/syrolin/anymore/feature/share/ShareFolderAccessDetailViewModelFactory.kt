/*
 * Builds the folder-access view model for one opened share. It passes in the open result it was
 * constructed with and takes its use cases from the share and file wiring objects. Asking for any
 * other class fails through require.
 */
package com.syrolin.anymore.feature.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrolin.anymore.feature.share.ui.folder.ShareFolderAccessViewModel
import com.syrolin.anymore.service.file.FileWiring
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.DownloadTaskWiring
import com.syrolin.anymore.service.share.ShareWiring
import com.syrolin.anymore.service.share.domain.AppShareOpenResult
import kotlin.reflect.KClass

internal class ShareFolderAccessDetailViewModelFactory(
    private val openResult: AppShareOpenResult,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // The check runs before construction, so the unchecked cast below only ever casts a
        // ShareFolderAccessViewModel.
        require(modelClass == ShareFolderAccessViewModel::class) {
            "Unknown ViewModel: ${modelClass.simpleName}"
        }
        @Suppress("UNCHECKED_CAST")
        return ShareFolderAccessViewModel(
            openResult = openResult,
            listShareFolderUseCase = ShareWiring.appListShareFolderUseCase,
            transferShareFolderUseCase = ShareWiring.appTransferShareFolderUseCase,
            appReportShareUseCase = ShareWiring.appReportShareUseCase,
            listFoldersUseCase = FileWiring.listFoldersUseCase,
            downloadTaskManager = run {
                // Initialization runs before the singleton is fetched, on every create call.
                DownloadTaskWiring.ensureInitialized()
                DownloadTaskManager.getInstance()
            },
        ) as T
    }
}
