/*
 * Turns store-screen events and expiry times into localized text for display. resolveUserMessage
 * maps each StoreContract.UserMessage to a string resource and passes any values the message
 * carries into that resource's placeholders. formatRemainingTime compares an expiry timestamp in
 * seconds with the current time from Utils.time and builds a prefixed label in whole days or
 * hours. Both functions are @Composable because stringResource can only be read during
 * composition, so callers must resolve messages inside a composable rather than in view-model
 * code.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.runtime.Composable
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.batch_delete_paid_only
import anymore.feature_file_store.generated.resources.copied
import anymore.feature_file_store.generated.resources.msg_batch_delete_failed
import anymore.feature_file_store.generated.resources.msg_batch_delete_partial
import anymore.feature_file_store.generated.resources.msg_batch_move_complete
import anymore.feature_file_store.generated.resources.msg_batch_move_failed
import anymore.feature_file_store.generated.resources.msg_copy_failed
import anymore.feature_file_store.generated.resources.msg_copy_success
import anymore.feature_file_store.generated.resources.msg_delete_failed
import anymore.feature_file_store.generated.resources.msg_delete_success
import anymore.feature_file_store.generated.resources.msg_expired_cannot_share
import anymore.feature_file_store.generated.resources.msg_extend_failed
import anymore.feature_file_store.generated.resources.msg_extend_success
import anymore.feature_file_store.generated.resources.msg_file_info_unavailable
import anymore.feature_file_store.generated.resources.msg_folder_create_failed
import anymore.feature_file_store.generated.resources.msg_folder_create_success
import anymore.feature_file_store.generated.resources.msg_folder_name_required
import anymore.feature_file_store.generated.resources.msg_load_directory_failed
import anymore.feature_file_store.generated.resources.msg_local_file_missing_download_first
import anymore.feature_file_store.generated.resources.msg_mirror_failed
import anymore.feature_file_store.generated.resources.msg_mirror_success
import anymore.feature_file_store.generated.resources.msg_move_failed
import anymore.feature_file_store.generated.resources.msg_move_success
import anymore.feature_file_store.generated.resources.msg_move_to_subfolder_forbidden
import anymore.feature_file_store.generated.resources.msg_preview_not_supported
import anymore.feature_file_store.generated.resources.msg_rename_failed
import anymore.feature_file_store.generated.resources.msg_rename_name_required
import anymore.feature_file_store.generated.resources.msg_rename_success
import anymore.feature_file_store.generated.resources.msg_search_failed
import anymore.feature_file_store.generated.resources.msg_share_create_failed
import anymore.feature_file_store.generated.resources.msg_share_folder_storage_only
import anymore.feature_file_store.generated.resources.msg_share_folder_system_blocked
import anymore.feature_file_store.generated.resources.msg_share_need_download_or_preview
import anymore.feature_file_store.generated.resources.msg_transfer_enqueued
import anymore.feature_file_store.generated.resources.msg_upload_folder_create_failed
import anymore.feature_file_store.generated.resources.msg_upload_read_file_info_failed
import anymore.feature_file_store.generated.resources.msg_upload_skipped_too_large
import anymore.feature_file_store.generated.resources.remaining_days
import anymore.feature_file_store.generated.resources.remaining_hours
import anymore.feature_file_store.generated.resources.remaining_prefix
import anymore.feature_file_store.generated.resources.remaining_zero_hours
import com.syrolin.lib.utils.Utils
import org.jetbrains.compose.resources.stringResource

/**
 * This `when` is an expression with no else branch, so the compiler requires it to cover every
 * UserMessage type. Adding a new message type will not compile until it gets a branch here.
 */
@Composable
internal fun resolveUserMessage(message: StoreContract.UserMessage): String = when (message) {
    StoreContract.UserMessage.SearchFailed -> stringResource(Res.string.msg_search_failed)
    StoreContract.UserMessage.FolderNameRequired -> stringResource(Res.string.msg_folder_name_required)
    is StoreContract.UserMessage.FolderCreateSuccess -> stringResource(Res.string.msg_folder_create_success, message.folderName)
    StoreContract.UserMessage.FolderCreateFailed -> stringResource(Res.string.msg_folder_create_failed)
    StoreContract.UserMessage.PreviewNotSupported -> stringResource(Res.string.msg_preview_not_supported)
    StoreContract.UserMessage.FileInfoUnavailable -> stringResource(Res.string.msg_file_info_unavailable)
    StoreContract.UserMessage.LocalFileMissingDownloadFirst ->
        stringResource(Res.string.msg_local_file_missing_download_first)
    is StoreContract.UserMessage.ExtendSuccess -> stringResource(Res.string.msg_extend_success, message.days)
    StoreContract.UserMessage.ExtendFailed -> stringResource(Res.string.msg_extend_failed)
    StoreContract.UserMessage.MirrorSuccess -> stringResource(Res.string.msg_mirror_success)
    StoreContract.UserMessage.MirrorFailed -> stringResource(Res.string.msg_mirror_failed)
    StoreContract.UserMessage.ShareCreateFailed -> stringResource(Res.string.msg_share_create_failed)
    StoreContract.UserMessage.ShareNeedDownloadOrPreview ->
        stringResource(Res.string.msg_share_need_download_or_preview)
    StoreContract.UserMessage.ShareFolderStorageOnly ->
        stringResource(Res.string.msg_share_folder_storage_only)
    StoreContract.UserMessage.ShareFolderSystemBlocked ->
        stringResource(Res.string.msg_share_folder_system_blocked)
    StoreContract.UserMessage.ExpiredCannotShare -> stringResource(Res.string.msg_expired_cannot_share)
    StoreContract.UserMessage.RenameNameRequired ->
        stringResource(Res.string.msg_rename_name_required)
    StoreContract.UserMessage.RenameSuccess -> stringResource(Res.string.msg_rename_success)
    StoreContract.UserMessage.RenameFailed -> stringResource(Res.string.msg_rename_failed)
    StoreContract.UserMessage.DeleteSuccess -> stringResource(Res.string.msg_delete_success)
    StoreContract.UserMessage.DeleteFailed -> stringResource(Res.string.msg_delete_failed)
    is StoreContract.UserMessage.BatchDeletePartial ->
        stringResource(Res.string.msg_batch_delete_partial, message.success, message.failed)
    StoreContract.UserMessage.BatchDeleteFailed -> stringResource(Res.string.msg_batch_delete_failed)
    StoreContract.UserMessage.BatchDeletePaidOnly -> stringResource(Res.string.batch_delete_paid_only)
    StoreContract.UserMessage.LoadDirectoryFailed ->
        stringResource(Res.string.msg_load_directory_failed)
    StoreContract.UserMessage.MoveToSubfolderForbidden ->
        stringResource(Res.string.msg_move_to_subfolder_forbidden)
    StoreContract.UserMessage.MoveSuccess -> stringResource(Res.string.msg_move_success)
    StoreContract.UserMessage.MoveFailed -> stringResource(Res.string.msg_move_failed)
    StoreContract.UserMessage.BatchMoveComplete ->
        stringResource(Res.string.msg_batch_move_complete)
    StoreContract.UserMessage.BatchMoveFailed ->
        stringResource(Res.string.msg_batch_move_failed)
    StoreContract.UserMessage.CopySuccess -> stringResource(Res.string.msg_copy_success)
    StoreContract.UserMessage.CopyFailed -> stringResource(Res.string.msg_copy_failed)
    // A copied link shows the shared `copied` resource rather than a msg_ string.
    StoreContract.UserMessage.LinkCopied -> stringResource(Res.string.copied)
    StoreContract.UserMessage.TransferEnqueued -> stringResource(Res.string.msg_transfer_enqueued)
    StoreContract.UserMessage.UploadFolderCreateFailed ->
        stringResource(Res.string.msg_upload_folder_create_failed)
    is StoreContract.UserMessage.UploadSkippedTooLarge ->
        stringResource(Res.string.msg_upload_skipped_too_large, message.count)
    StoreContract.UserMessage.UploadReadFileInfoFailed ->
        stringResource(Res.string.msg_upload_read_file_info_failed)
    is StoreContract.UserMessage.RemoteError ->
        message.text.ifBlank { stringResource(Res.string.msg_folder_create_failed) }
}

/**
 * 格式化剩余时间 — 接收 Long 时间戳。
 */
@Composable
internal fun formatRemainingTime(expireTimestamp: Long): String {
    // A zero or negative timestamp returns an empty string before any resource lookup, so callers
    // get no label at all, not even the prefix.
    if (expireTimestamp <= 0L) return ""
    // The expiry value must be in seconds, the same unit as getCurrentTimestampSeconds, for this
    // difference to be the remaining seconds.
    val remainingSec = expireTimestamp - Utils.time.getCurrentTimestampSeconds()
    // An expiry at or before now shows the zero-hours text instead of a negative count.
    val text = if (remainingSec <= 0L) {
        stringResource(Res.string.remaining_zero_hours)
    } else {
        // Integer division rounds down. For example, 90000 s gives hours = 25 and days = 1, while
        // 3599 s gives hours = 0 and shows remaining_hours with 0 rather than the zero-hours text.
        val hours = remainingSec / 3600
        val days = hours / 24
        // hours >= 24 is the same test as days >= 1. At 86399 s hours is 23, so the hours form is
        // used; at 86400 s it switches to 1 day.
        if (hours >= 24) {
            // The Long counts are narrowed with toInt because the resource placeholders take Int
            // values.
            stringResource(Res.string.remaining_days, days.toInt())
        } else {
            stringResource(Res.string.remaining_hours, hours.toInt())
        }
    }
    // Every non-empty result, including the expired case, is wrapped in remaining_prefix, which
    // receives the day or hour text as its single argument.
    return stringResource(Res.string.remaining_prefix, text)
}
