package com.syrolin.anymore.feature.file.store.ui.store

import com.syrolin.anymore.service.file.domain.FileDetail

/**
 * Holds the state holders for the file detail sheet, the folder option, the path picker and
 * the rename dialog.
 *
 * @see FileCardState
 * @see UserMessage
 */
class StoreContract {
    /**
     * A new sheet defaults to loading with detail null, while the file card state is always
     * required.
     */
    data class FileDetailSheetState(
        val file: FileCardState,
        val detail: FileDetail? = null,
        val isLoading: Boolean = true,
        val errorMessage: UserMessage? = null,
    )

    data class FolderOption(
        val path: String,
        val name: String,
    )

    enum class PathPickerPurpose {
        Move,
        Copy,
        BatchMove,
        Mirror,
    }

    /**
     * The defaults place the picker at the root path "/" with an empty folder list and isLoading
     * false.
     */
    data class PathPickerState(
        val purpose: PathPickerPurpose,
        val targetFileIds: List<Int>,
        val sourcePaths: List<String> = emptyList(),
        val sourceIsFolders: List<Boolean> = emptyList(),
        val targetFileNames: List<String> = emptyList(),
        val zone: String? = null,
        val currentPath: String = "/",
        val folders: List<FolderOption> = emptyList(),
        val isLoading: Boolean = false,
        val errorMessage: UserMessage? = null,
    )

    /**
     * newName is held apart from currentName, so the edited text and the original name can both be
     * read.
     */
    data class RenameDialogState(
        val fileId: Int,
        val currentName: String,
        val newName: String,
        val isSubmitting: Boolean = false,
        val errorMessage: UserMessage? = null,
    )
}
