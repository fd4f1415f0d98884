package com.syrolin.anymore.service.account.data

import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.service.account.PhoneBindingReminder
import com.syrolin.anymore.service.account.domain.AccountInfo
import com.syrolin.anymore.service.account.domain.AccountTaskClaimResult
import com.syrolin.anymore.service.account.domain.AccountTaskKind
import com.syrolin.anymore.service.account.domain.AccountTaskList
import com.syrolin.anymore.service.account.domain.AccountTaskStatus
import com.syrolin.anymore.service.account.domain.AppLocale
import com.syrolin.anymore.service.account.domain.DeletionCheck
import com.syrolin.anymore.service.account.domain.DeletionRequestResult
import com.syrolin.anymore.service.account.domain.IdentityStatus
import com.syrolin.anymore.service.account.domain.IdentityVerificationDetail
import com.syrolin.anymore.service.account.domain.KickDeviceInput
import com.syrolin.anymore.service.account.domain.LoginDevice
import com.syrolin.anymore.service.account.domain.ProfileUpdateInput
import com.syrolin.anymore.service.account.domain.Repository
import com.syrolin.anymore.service.account.domain.UpdateAvatarResult
import com.syrolin.anymore.service.account.domain.UpdatePasswordInput
import com.syrolin.anymore.service.account.domain.UpdateProfileResult
import com.syrolin.anymore.service.account.domain.VerifyDocumentType
import com.syrolin.anymore.service.account.domain.VerifyInfoInput
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.MultipartField
import com.syrolin.lib.api.core.MultipartFilePart
import com.syrolin.lib.api.core.postMultipart
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

import io.ktor.http.ContentType

internal class RepositoryImpl(private val apiClient: ApiClient) : Repository {
    override suspend fun getAccountInfo(): AppResult<AccountInfo, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<UserInfoApi.Response>, Unit>("/api/user/info"),
        )
            .map {
                BusinessSession.updateCachedPhone(it.phone)
                val info = it.toDomain()
                info?.let { account ->
                    PhoneBindingReminder.evaluate(account.userId, account.phone)
                }
                // Success never carries null: an unmappable payload becomes a placeholder with
                // userId 0 and every text field empty.
                info ?: AccountInfo(0, "", "", "", "", "", "", "", "", "")
            }
    }

    override suspend fun updateProfile(input: ProfileUpdateInput): AppResult<UpdateProfileResult, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<UpdateProfileApi.Response>, Unit>(
                "/api/user/updateProfile",
                body = UpdateProfileApi.Request(
                    nickname = input.nickname,
                    gender = input.gender,
                    family_name = input.familyName,
                    given_name = input.givenName,
                ),
            ),
        )
            .map { it.toDomain("保存成功") ?: UpdateProfileResult("保存成功", false) }
    }

    override suspend fun updateAvatar(filePath: String): AppResult<UpdateAvatarResult, String> {
        // An unreadable file fails here with a message, before any upload is attempted.
        val bytes = runCatching { LocalFileReader.readBytes(filePath) }
            .getOrElse { return AppResult.Failure("无法读取文件") }
        val fileName = LocalFileReader.fileName(filePath)
        // The type is inferred from the extension alone, ignoring case: "a.JPEG" becomes
        // image/jpeg. Any other extension is sent as application/octet-stream.
        val contentType = when {
            fileName.endsWith(".png", ignoreCase = true) -> ContentType.Image.PNG
            fileName.endsWith(".jpg", ignoreCase = true) || fileName.endsWith(".jpeg", ignoreCase = true) -> ContentType.Image.JPEG
            fileName.endsWith(".webp", ignoreCase = true) -> ContentType("image", "webp")
            else -> ContentType.Application.OctetStream
        }

        return BusinessSession.toStandardUnwrapResult(
            apiClient.postMultipart<BusinessSession.ResponseDto<AvatarApi.Response>, Unit>(
                "/api/user/updateAvatar",
                files = listOf(
                    MultipartFilePart(
                        fieldName = "avatar",
                        fileName = fileName,
                        bytes = bytes,
                        contentType = contentType,
                    ),
                ),
            ),
        )
            .map {
                // A missing avatar_url becomes "". Review is pending only for the exact value
                // "pending"; anything else, including null, counts as not pending.
                UpdateAvatarResult(
                    avatarUrl = it.avatar_url.orEmpty(),
                    reviewPending = it.avatar_review_status == "pending",
                )
            }
    }

    override suspend fun sendBindCode(mobile: String): AppResult<Unit, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<List<Any?>>, Unit>(
                "/api/account_mobile/sendBindCode",
                body = BindMobileApi.SendCodeRequest(
                    mobile = mobile,
                    device_id = LightDatabase.deviceId,
                ),
            ),
        )
            .map { }
    }

    override suspend fun bindMobile(mobile: String, code: String): AppResult<Unit, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<List<Any?>>, Unit>(
                "/api/account_mobile/bindMobile",
                body = BindMobileApi.BindRequest(mobile, code),
            ),
        )
            .map {
                // Runs only on success. It caches the number the caller sent rather than a server
                // echo, then cancels the pending reminder since the phone is now bound.
                BusinessSession.updateCachedPhone(mobile)
                PhoneBindingReminder.cancel()
            }
    }

    override suspend fun updatePassword(input: UpdatePasswordInput): AppResult<Unit, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<List<Any?>>, Unit>(
                "/api/account_password/updatePassword",
                body = input.toApiRequest(),
            ),
        )
            .map { }
    }

    override suspend fun getDeletionCheck(): AppResult<DeletionCheck, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<DeletionApi.CheckResponse>, Unit>("/api/account_deletion/getDeletionCheck"),
        )
            .map { it.toDomain() ?: DeletionCheck(false, "无法获取注销状态", null, false, false, null, null) }
    }

    override suspend fun requestDeletion(password: String): AppResult<DeletionRequestResult, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<DeletionApi.RequestResponse>, Unit>(
                "/api/account_deletion/requestDeletion",
                body = DeletionApi.RequestBody(password),
            ),
        )
            .map { DeletionRequestResult(it.scheduled_at, it.daysLeft) }
    }

    override suspend fun cancelDeletion(): AppResult<Unit, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<List<Any?>>, Unit>("/api/account_deletion/cancelDeletion"),
        )
            .map { }
    }

    override suspend fun getVerifyStatus(): AppResult<IdentityVerificationDetail, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<IdentityApi.DetailResponse>, Unit>("/api/account_identity/getVerifyStatus"),
        )
            .map { it.toDomain() }
    }

    override suspend fun submitVerifyInfo(input: VerifyInfoInput): AppResult<IdentityStatus, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<IdentityApi.StatusResponse>, Unit>(
                "/api/account_identity/submitVerifyInfo",
                body = IdentityApi.SubmitInfoRequest(
                    name = input.name,
                    id_card_number = input.idCardNumber,
                ),
            ),
        )
            .map { IdentityStatus.fromApi(it.status ?: "") }
    }

    override suspend fun saveVerifyDocument(type: VerifyDocumentType, filePath: String): AppResult<String, String> {
        val bytes = runCatching { LocalFileReader.readBytes(filePath) }
            .getOrElse { return AppResult.Failure("无法读取文件") }
        val fileName = LocalFileReader.fileName(filePath)
        // This upload accepts video: .mp4 maps to video/mp4. Unlike the avatar, .webp is not
        // listed and goes as octet-stream.
        val contentType = when {
            fileName.endsWith(".png", ignoreCase = true) -> ContentType.Image.PNG
            fileName.endsWith(".jpg", ignoreCase = true) || fileName.endsWith(".jpeg", ignoreCase = true) -> ContentType.Image.JPEG
            fileName.endsWith(".mp4", ignoreCase = true) -> ContentType("video", "mp4")
            else -> ContentType.Application.OctetStream
        }
        return BusinessSession.toStandardUnwrapResult(
            apiClient.postMultipart<BusinessSession.ResponseDto<IdentityApi.SaveDocumentResponse>, Unit>(
                "/api/account_identity/saveVerifyDocument",
                fields = listOf(MultipartField("type", type.apiValue)),
                files = listOf(
                    MultipartFilePart(
                        fieldName = "file",
                        fileName = fileName,
                        bytes = bytes,
                        contentType = contentType,
                    ),
                ),
            ),
        )
            .map { it.url ?: "" }
    }

    override suspend fun confirmVerifyDocuments(): AppResult<IdentityStatus, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<IdentityApi.StatusResponse>, Unit>("/api/account_identity/confirmVerifyDocuments"),
        )
            .map { IdentityStatus.fromApi(it.status ?: "") }
    }

    override suspend fun submitVerifyReview(): AppResult<IdentityStatus, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<IdentityApi.StatusResponse>, Unit>("/api/account_identity/submitVerifyReview"),
        )
            .map { IdentityStatus.fromApi(it.status ?: "") }
    }

    override suspend fun updateLocale(locale: AppLocale): AppResult<Unit, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<UpdateLocaleApi.Response>, Unit>(
                "/api/user/update_locale",
                body = UpdateLocaleApi.Request(locale.apiValue),
            ),
        )
            .map { }
    }

    override suspend fun getLoginDevices(): AppResult<List<LoginDevice>, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<DevicesApi.ListResponse>, Unit>("/api/user/devices"),
        )
            .map { (it.devices ?: emptyList()).toDomain() }
    }

    override suspend fun kickDevice(input: KickDeviceInput): AppResult<Unit, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<Unit>, Unit>(
                "/api/user/kickDevice",
                body = DevicesApi.KickRequest(session_id = input.sessionId),
            ),
        )
    }

    override suspend fun getAccountTaskList(): AppResult<AccountTaskList, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<AccountTaskApi.ListResponse>, Unit>("/api/account_task/list"),
        )
            .map { it.toDomain() ?: AccountTaskList(false, 0, 0, 0L, "", 0L, "", emptyList()) }
    }

    override suspend fun claimAccountTask(task: AccountTaskKind): AppResult<AccountTaskClaimResult, String> {
        // Unknown has no server-side counterpart, so it fails locally and no request is sent.
        if (task == AccountTaskKind.Unknown) return AppResult.Failure("无效任务")

        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<AccountTaskApi.ClaimResponse>, Unit>(
                "/api/account_task/claim",
                body = AccountTaskApi.ClaimRequest(task.apiValue),
            ),
        )
            .map {
                // When the claim payload can't be mapped, the result keeps the requested task kind
                // with Unknown status and zeroed amounts.
                it.toDomain() ?: AccountTaskClaimResult(
                    task,
                    AccountTaskStatus.Unknown,
                    0L,
                    0L,
                    "",
                    0L,
                    "",
                )
            }
    }
}
