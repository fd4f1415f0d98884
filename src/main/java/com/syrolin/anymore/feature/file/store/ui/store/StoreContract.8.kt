package com.syrolin.anymore.feature.file.store.ui.store

class StoreContract {

    /**
     * Sealed, so every exhaustive when over UserMessage must handle each case; adding a message
     * breaks those call sites until they cover it.
     */
    sealed interface UserMessage {
        data object LoadDirectoryFailed : UserMessage
        data object SearchFailed : UserMessage
        data object FileInfoUnavailable : UserMessage
        data object PreviewNotSupported : UserMessage
        data object UploadReadFileInfoFailed : UserMessage
        /**
         * The few cases that carry a value are data classes, so two messages compare equal only
         * when their values match; the rest are singletons.
         */
        data class UploadSkippedTooLarge(val count: Int) : UserMessage
        /**
         * Holds free text rather than a fixed case.
         */
        data class RemoteError(val text: String) : UserMessage
        data object UploadFolderCreateFailed : UserMessage
        data object ShareCreateFailed : UserMessage
        data object LocalFileMissingDownloadFirst : UserMessage
        data object ShareNeedDownloadOrPreview : UserMessage
        data object ExpiredCannotShare : UserMessage
        data object ShareFolderStorageOnly : UserMessage
        data object ShareFolderSystemBlocked : UserMessage
        data object TransferEnqueued : UserMessage
        data object FolderCreateFailed : UserMessage
        data class FolderCreateSuccess(val folderName: String) : UserMessage
        data object MirrorFailed : UserMessage
        data object MirrorSuccess : UserMessage
        data object MoveFailed : UserMessage
        data object MoveSuccess : UserMessage
        data object RenameFailed : UserMessage
        data object RenameSuccess : UserMessage
        data object FolderNameRequired : UserMessage
        data object RenameNameRequired : UserMessage
        data object MoveToSubfolderForbidden : UserMessage
        data object LinkCopied : UserMessage
        data object ExtendFailed : UserMessage
        data class ExtendSuccess(val days: Int) : UserMessage
    }
}
