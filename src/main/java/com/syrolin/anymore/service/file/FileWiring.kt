/*
 * Builds one shared repository over the business API client and hands it to a fixed set of file
 * use cases, exposed as singleton properties for callers to reach without their own wiring. Every
 * use case here wraps the same repository instance, so any state the repository keeps is shared
 * across them.
 */
package com.syrolin.anymore.service.file

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.file.data.RepositoryImpl
import com.syrolin.anymore.service.file.domain.BatchFileOperationUseCase
import com.syrolin.anymore.service.file.domain.CopyFileUseCase
import com.syrolin.anymore.service.file.domain.CreateFolderUseCase
import com.syrolin.anymore.service.file.domain.CrossZoneCopyUseCase
import com.syrolin.anymore.service.file.domain.DeleteFileUseCase
import com.syrolin.anymore.service.file.domain.ExtendFileUseCase
import com.syrolin.anymore.service.file.domain.GetFileDetailUseCase
import com.syrolin.anymore.service.file.domain.ListFilesUseCase
import com.syrolin.anymore.service.file.domain.ListFoldersUseCase
import com.syrolin.anymore.service.file.domain.MoveFileUseCase
import com.syrolin.anymore.service.file.domain.RenameFileUseCase
import com.syrolin.anymore.service.file.domain.SearchFilesUseCase

object FileWiring {

    /**
     * The lazy delegate is synchronized by default, so only one instance is built.
     * BusinessApiProvider.apiClient must be usable by the time FileWiring is first touched.
     */
    private val repository: RepositoryImpl by lazy {
        RepositoryImpl(BusinessApiProvider.apiClient)
    }

    /**
     * The use-case properties initialize eagerly, in declaration order. Their first read of
     * repository runs the lazy block during FileWiring's own initialization, not on the first
     * use-case call.
     */
    val listFilesUseCase: ListFilesUseCase = ListFilesUseCase(repository)

    val listFoldersUseCase: ListFoldersUseCase = ListFoldersUseCase(repository)

    val searchFilesUseCase: SearchFilesUseCase = SearchFilesUseCase(repository)

    val getFileDetailUseCase: GetFileDetailUseCase = GetFileDetailUseCase(repository)

    val createFolderUseCase: CreateFolderUseCase = CreateFolderUseCase(repository)

    val extendFileUseCase: ExtendFileUseCase = ExtendFileUseCase(repository)

    val crossZoneCopyUseCase: CrossZoneCopyUseCase = CrossZoneCopyUseCase(repository)

    val deleteFileUseCase: DeleteFileUseCase = DeleteFileUseCase(repository)

    val renameFileUseCase: RenameFileUseCase = RenameFileUseCase(repository)

    val moveFileUseCase: MoveFileUseCase = MoveFileUseCase(repository)

    val batchFileOperationUseCase: BatchFileOperationUseCase = BatchFileOperationUseCase(repository)

    val copyFileUseCase: CopyFileUseCase = CopyFileUseCase(repository)
}
