package com.syrolin.anymore.service.file.upload.data

import com.syrolin.anymore.service.file.upload.domain.DirectRechecked
import com.syrolin.anymore.service.file.upload.domain.DirectUploadParams
import com.syrolin.anymore.service.file.upload.domain.FileIdentification
import com.syrolin.anymore.service.file.upload.domain.FileUploaded
import com.syrolin.anymore.service.file.upload.domain.InitialChecked
import com.syrolin.anymore.service.file.upload.domain.InstantRechecked
import com.syrolin.anymore.service.file.upload.domain.TargetFile

/**
 * The first check sends only size and quick fingerprint; the full hash is sent later by
 * toHashConfirmApiRequest.
 */
fun FileIdentification.toQuickCheckApiRequest() = QuickCheckApi.Request(
    size = size,
    quickFingerprint = quickFingerprint
)

fun QuickCheckApi.Response.toInitialChecked() = InitialChecked(
    needUpload = need_upload,
    globalFileId = global_file_id
)

fun FileIdentification.toHashConfirmApiRequest() = HashConfirmApi.Request(
    size = size,
    quickFingerprint = quickFingerprint,
    hash = hash
)

fun HashConfirmApi.Response.toInstantRechecked() = InstantRechecked(
    needUpload = need_upload,
    globalFileId = global_file_id,
    confirmToken = confirm_token
)

/**
 * The globalFileId and confirmToken come from the hash recheck, so this request is valid only
 * after HashConfirmApi has answered.
 */
fun toQuickTransferCompleteApiRequest(
    targetFile: TargetFile,
    identification: FileIdentification,
    rechecked: InstantRechecked
) = QuickTransferCompleteApi.Request(
    globalFileId = rechecked.globalFileId,
    hash = identification.hash,
    size = identification.size,
    confirmToken = rechecked.confirmToken,
    fileName = targetFile.name,
    remotePath = targetFile.remotePath,
    zoneType = targetFile.zoneType.value
)

/**
 * All three upload paths map to the same FileUploaded shape.
 */
fun QuickTransferCompleteApi.Response.toFileUploaded() = FileUploaded(
    fileId = file_id,
    globalFileId = global_file_id,
    fileName = file_name,
    fileSize = file_size
)

fun OssUploadApi.Response.toFileUploaded() = FileUploaded(
    fileId = file_id,
    globalFileId = global_file_id,
    fileName = file_name,
    fileSize = file_size
)

fun toOssPrepareApiRequest(
    targetFile: TargetFile,
    identification: FileIdentification
) = OssPrepareApi.Request(
    fileName = targetFile.name,
    fileSize = identification.size,
    confirmHash = identification.hash,
    quickFingerprint = identification.quickFingerprint,
    remotePath = targetFile.remotePath,
    zoneType = targetFile.zoneType.value
)

fun OssPrepareApi.Response.toDirectRechecked(): DirectRechecked {
    // Skip the upload only when the file is both a duplicate and flagged for quick transfer; then
    // directUploadParams is null.
    val noOperation = duplicate && need_quick_transfer
    val directUploadParams = if (noOperation) null else {
        // Start from the server's headers, then let non-empty content_type, callback and
        // callbackVar overwrite same-named keys. Empty strings leave the sent headers unchanged.
        val headersMap = headers.toMutableMap()
        if (content_type.isNotEmpty()) {
            headersMap["Content-Type"] = content_type
        }
        if (callback.isNotEmpty()) {
            headersMap["x-oss-callback"] = callback
        }
        if (callbackVar.isNotEmpty()) {
            headersMap["x-oss-callback-var"] = callbackVar
        }
        DirectUploadParams(
            presignedUrl = presigned_url,
            headers = headersMap
        )
    }
    return DirectRechecked(
        noOperation = noOperation,
        directUploadParams = directUploadParams
    )
}

fun toReceiverPrepareApiRequest(
    targetFile: TargetFile,
    identification: FileIdentification
) = ReceiverPrepareApi.Request(
    fileName = targetFile.name,
    fileSize = identification.size,
    confirmHash = identification.hash,
    quickFingerprint = identification.quickFingerprint,
    remotePath = targetFile.remotePath,
    zoneType = targetFile.zoneType.value
)

fun ReceiverPrepareApi.Response.toDirectRechecked(): DirectRechecked {
    // Same rule as the OSS variant, but only Content-Type is added; no callback headers are set
    // here.
    val noOperation = duplicate && need_quick_transfer
    val directUploadParams = if (noOperation) null else {
        val headersMap = headers.toMutableMap()
        if (content_type.isNotEmpty()) {
            headersMap["Content-Type"] = content_type
        }
        DirectUploadParams(
            presignedUrl = presigned_url,
            headers = headersMap
        )
    }
    return DirectRechecked(
        noOperation = noOperation,
        directUploadParams = directUploadParams
    )
}

fun ReceiverUploadApi.Response.toFileUploaded() = FileUploaded(
    fileId = file_id,
    globalFileId = global_file_id,
    fileName = file_name,
    fileSize = file_size
)
