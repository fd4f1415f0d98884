/*
 * Builds ShareAccessViewModel from the open result and auto-download flag given to the factory.
 * Its use cases come from the ShareWiring and FileWiring objects, and its download manager from
 * DownloadTaskManager once DownloadTaskWiring has been initialized. Any other requested ViewModel
 * class is rejected.
 */
package com.syrolin.anymore.feature.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.syrolin.anymore.feature.share.ui.access.ShareAccessViewModel
import com.syrolin.anymore.service.file.FileWiring
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.DownloadTaskWiring
import com.syrolin.anymore.service.share.ShareWiring
import com.syrolin.anymore.service.share.domain.AppShareOpenResult

import kotlin.reflect.KClass

/**
 * [ShareAccessViewModel] 需要业务入参，无法用默认工厂创建；在此手工取得依赖并注入。
 */
class ShareAccessDetailViewModelFactory(
    private val openResult: AppShareOpenResult,
    private val autoDownload: Boolean,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because T is tied to ShareAccessViewModel only by the class comparison
     * below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        if (modelClass == ShareAccessViewModel::class) {
            return ShareAccessViewModel(
                openResult = openResult,
                autoDownload = autoDownload,
                appTransferShareUseCase = ShareWiring.appTransferShareUseCase,
                appSharePreviewUseCase = ShareWiring.appSharePreviewUseCase,
                listFoldersUseCase = FileWiring.listFoldersUseCase,
                downloadTaskManager = run {
                    // ensureInitialized runs before getInstance, so the manager is set up before
                    // it is handed to the ViewModel.
                    DownloadTaskWiring.ensureInitialized()
                    DownloadTaskManager.getInstance()
                },
            ) as T
        }
        // Throws for every class other than ShareAccessViewModel and names that class in the
        // message.
        throw IllegalArgumentException(
            "Unknown ViewModel: ${modelClass.simpleName}",
        )
    }
}
