/*
 * Maps between domain upload models and API request and response bodies for each step of the
 * upload flow: a quick check by size and quick fingerprint, a full-hash confirmation,
 * quick-transfer completion, and preparing and finishing a direct upload through either the OSS or
 * the receiver endpoints. Request builders take naming and location from TargetFile and size and
 * hashes from FileIdentification. Response mappers copy snake_case fields into domain types. The
 * two prepare-response mappers also decide whether a direct upload is needed and, if so, build the
 * presigned URL and its headers.
 */
package com.syrolin.anymore.service.file.upload.data

import com.syrolin.anymore.service.file.upload.domain.DirectRechecked
import com.syrolin.anymore.service.file.upload.domain.DirectUploadParams
import com.syrolin.anymore.service.file.upload.domain.FileIdentification
import com.syrolin.anymore.service.file.upload.domain.FileUploaded
import com.syrolin.anymore.service.file.upload.domain.InitialChecked
import com.syrolin.anymore.service.file.upload.domain.InstantRechecked
import com.syrolin.anymore.service.file.upload.domain.TargetFile

fun FileIdentification.toQuickCheckApiRequest() = QuickCheckApi.Request(
    file_size = size,
    quick_fp = quickFingerprint
)

fun QuickCheckApi.Response.toInitialChecked() = InitialChecked(
    needUpload = need_upload,
    globalFileId = global_file_id
)

fun FileIdentification.toHashConfirmApiRequest() = HashConfirmApi.Request(
    file_size = size,
    quick_fp = quickFingerprint,
    file_hash = hash
)

fun HashConfirmApi.Response.toInstantRechecked() = InstantRechecked(
    needUpload = need_upload,
    globalFileId = global_file_id,
    confirmToken = confirm_token
)

/**
 * confirm_token comes from InstantRechecked, so this request can only be built after the
 * hash-confirm response has been mapped.
 */
fun toQuickTransferCompleteApiRequest(
    targetFile: TargetFile,
    identification: FileIdentification,
    rechecked: InstantRechecked
) = QuickTransferCompleteApi.Request(
    global_file_id = rechecked.globalFileId,
    file_hash = identification.hash,
    file_size = identification.size,
    confirm_token = rechecked.confirmToken,
    file_name = targetFile.name,
    file_path = targetFile.remotePath,
    zone = targetFile.zoneType.value
)

fun QuickTransferCompleteApi.Response.toFileUploaded() = FileUploaded(
    id = file_id,
    globalFileId = global_file_id,
    name = file_name,
    size = file_size
)

/**
 * storage_path from the response is dropped; only id, global id, name and size reach FileUploaded.
 */
fun OssUploadApi.Response.toFileUploaded() = FileUploaded(
    id = file_id,
    globalFileId = global_file_id,
    name = file_name,
    size = file_size
)

/**
 * Has the same fields as toReceiverPrepareApiRequest; only the request type differs.
 */
fun toOssPrepareApiRequest(
    targetFile: TargetFile,
    identification: FileIdentification
) = OssPrepareApi.Request(
    file_name = targetFile.name,
    file_size = identification.size,
    file_hash = identification.hash,
    quick_fp = identification.quickFingerprint,
    target_path = targetFile.remotePath,
    target_zone = targetFile.zoneType.value
)

fun OssPrepareApi.Response.toDirectRechecked(): DirectRechecked {
    // Both flags must be true to skip uploading: duplicate true with need_quick_transfer false
    // still yields upload params and needInstant false.
    val noOperation = duplicate && need_quick_transfer
    val directUploadParams = if (noOperation) null else {
        // Copied into a mutable map so the fields below can be added; each one overwrites any
        // server header with the same key.
        val headersMap = headers.toMutableMap()
        // An empty string counts as absent, so the header is not set and the server's headers stay
        // as they were.
        if (content_type.isNotEmpty()) {
            headersMap["Content-Type"] = content_type
        }
        // The callback settings go out as x-oss-callback headers, so they travel with the upload
        // request itself.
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
        needInstant = noOperation,
        uploadParams = directUploadParams
    )
}

fun toReceiverPrepareApiRequest(
    targetFile: TargetFile,
    identification: FileIdentification
) = ReceiverPrepareApi.Request(
    file_name = targetFile.name,
    file_size = identification.size,
    file_hash = identification.hash,
    quick_fp = identification.quickFingerprint,
    target_path = targetFile.remotePath,
    target_zone = targetFile.zoneType.value
)

/**
 * Uses the same skip rule as the OSS mapper but adds only Content-Type, with no callback headers.
 */
fun ReceiverPrepareApi.Response.toDirectRechecked(): DirectRechecked {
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
        needInstant = noOperation,
        uploadParams = directUploadParams
    )
}

fun ReceiverUploadApi.Response.toFileUploaded() = FileUploaded(
    id = file_id,
    globalFileId = global_file_id,
    name = file_name,
    size = file_size
)
