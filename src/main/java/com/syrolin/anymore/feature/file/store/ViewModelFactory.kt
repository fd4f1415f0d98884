/*
 * Builds the store screen's StoreViewModel for ViewModelProvider, wiring it to a store UseCase
 * plus file, share and membership use cases taken from the wiring objects. The repository and the
 * upload and download task managers are created lazily on the first create call and then reused
 * for every view model this factory instance produces. Requests for any other ViewModel class
 * throw IllegalArgumentException.
 */
package com.syrolin.anymore.feature.file.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrolin.anymore.feature.file.store.data.RepositoryImpl
import com.syrolin.anymore.feature.file.store.domain.LocalItemUploader
import com.syrolin.anymore.feature.file.store.domain.UseCase
import com.syrolin.anymore.feature.file.store.ui.store.StoreViewModel
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.file.FileWiring
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import com.syrolin.anymore.service.membership.MembershipWiring
import com.syrolin.anymore.service.share.ShareWiring
import com.syrolin.lib.file.pick.FilePicker
import kotlin.reflect.KClass

internal class ViewModelFactory: ViewModelProvider.Factory {

    /**
     * Each lazy value is built once per factory instance, so several StoreViewModels created by
     * the same factory share one repository and one pair of task managers.
     */
    private val repository: RepositoryImpl by lazy { RepositoryImpl(BusinessApiProvider.apiClient, FilePicker) }
    private val uploadTaskManager: UploadTaskManager by lazy { UploadTaskManager.init(fileStoreScope) }
    private val downloadTaskManager: DownloadTaskManager by lazy { DownloadTaskManager.init(fileStoreScope) }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {

        // The match compares KClass values for equality, so a subclass of StoreViewModel falls
        // through to the exception branch.
        return when (modelClass) {
            StoreViewModel::class -> {
                val useCase = UseCase(repository)
                // The uploader gets the same uploadTaskManager instance that is also handed to the
                // view model below.
                val uploader = LocalItemUploader(
                    FileWiring.createFolderUseCase,
                    FileWiring.listFoldersUseCase,
                    uploadTaskManager
                )
                // The unchecked cast to T holds here because this branch is reached only when
                // modelClass equals StoreViewModel::class.
                StoreViewModel(useCase,
                FileWiring.listFoldersUseCase,
                FileWiring.searchFilesUseCase,
                FileWiring.createFolderUseCase,
                FileWiring.extendFileUseCase,
                FileWiring.crossZoneCopyUseCase,
                FileWiring.getFileDetailUseCase,
                ShareWiring.createShareUseCase,
                ShareWiring.createFolderShareUseCase,
                FileWiring.deleteFileUseCase,
                FileWiring.renameFileUseCase,
                FileWiring.moveFileUseCase,
                FileWiring.copyFileUseCase,
                FileWiring.batchFileOperationUseCase,
                uploadTaskManager, downloadTaskManager,
                MembershipWiring.getCurrentMembershipUseCase,
                uploader) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
        }
    }
}
