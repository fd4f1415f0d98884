package com.syrolin.anymore.feature.file.store.ui.store

import com.syrolin.anymore.ui.component.AppFileCover
import com.syrolin.anymore.ui.component.AppFileType

// Upload event types, the extend-dialog state and the file card state variants used by the store screen.
class StoreContract {

    /**
     * Sealed, so a `when` over events must handle both uploads; only the local variant carries
     * absolute file paths.
     */
    sealed interface Event {
        data class UploadLocalItems(val absolutePaths: List<String>) : Event
        data object UploadMedia : Event
    }

    /**
     * The loading and submitting flags default to false and errorMessage to null, so a newly built
     * dialog starts idle with no error.
     */
    data class ExtendDialogState(
        val fileId: Int,
        val fileName: String,
        val expireTimestamp: Long,
        val selectedDays: Int,
        val maxExtendDays: Int,
        val isLoadingMembership: Boolean = false,
        val isSubmitting: Boolean = false,
        val errorMessage: StoreContract.UserMessage? = null,
    )

    /**
     * Sealed with shared fields, so list code reads id, name or cover without casting and branches
     * only for variant data.
     */
    sealed interface FileCardState {
        val id: Int
        val name: String
        val size: String
        val isFolder: Boolean
        val fileType: AppFileType
        val filePath: String
        val cover: AppFileCover?

        data class Storage(
            override val id: Int,
            override val name: String,
            override val size: String,
            override val isFolder: Boolean,
            override val fileType: AppFileType,
            override val filePath: String,
            override val cover: AppFileCover? = null,
            val createDate: String,
            val highlight: String? = null,
        ) : FileCardState

        /**
         * Unlike Storage, every date field here has a default, so a Temp card can be built from
         * the shared fields alone.
         */
        data class Temp(
            override val id: Int,
            override val name: String,
            override val size: String,
            override val isFolder: Boolean,
            override val fileType: AppFileType,
            override val filePath: String,
            override val cover: AppFileCover? = null,
            val expireTimestamp: Long = 0,
            val createdTimestamp: Long = 0,
            val createDate: String = "",
            val showContinue: Boolean = false,
            val highlight: String? = null,
        ) : FileCardState
    }

}
