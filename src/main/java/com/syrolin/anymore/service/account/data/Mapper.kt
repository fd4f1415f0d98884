/*
 * Converts account-service API responses into domain models, and domain inputs into API requests,
 * with one extension function for each pair of types. The functions hold no state and can be
 * called in any order. Most of them copy fields one to one and rename snake_case fields to
 * camelCase. A few derive values instead: the nickname review flag, whether a deletion request is
 * pending, and which login device counts as the current one. List mappers delegate to the
 * single-item mappers, so element order is kept.
 */
package com.syrolin.anymore.service.account.data

import com.syrolin.anymore.service.account.domain.AccountInfo
import com.syrolin.anymore.service.account.domain.AccountTaskAction
import com.syrolin.anymore.service.account.domain.AccountTaskClaimResult
import com.syrolin.anymore.service.account.domain.AccountTaskItem
import com.syrolin.anymore.service.account.domain.AccountTaskKind
import com.syrolin.anymore.service.account.domain.AccountTaskList
import com.syrolin.anymore.service.account.domain.AccountTaskStatus
import com.syrolin.anymore.service.account.domain.DeletionCheck
import com.syrolin.anymore.service.account.domain.IdentityStatus
import com.syrolin.anymore.service.account.domain.IdentityVerificationDetail
import com.syrolin.anymore.service.account.domain.LoginDevice
import com.syrolin.anymore.service.account.domain.UpdatePasswordInput
import com.syrolin.anymore.service.account.domain.UpdateProfileResult
import com.syrolin.anymore.service.account.domain.UserPermissions

/**
 * Flattens the nested membership and storage_usage objects into top-level fields; from storage
 * usage only the used byte count is kept.
 */
fun UserInfoApi.Response.toDomain(): AccountInfo = AccountInfo(
    userId = user_id,
    username = username,
    email = email,
    nickname = nickname,
    avatar = avatar,
    role = role,
    phone = phone,
    gender = gender,
    familyName = family_name,
    givenName = given_name,
    hasMembership = membership.has_membership,
    membershipPlanName = membership.plan_name,
    storageUsedBytes = storage_usage.used
)

fun IdentityApi.DetailResponse.toDomain(): IdentityVerificationDetail = IdentityVerificationDetail(
    status = IdentityStatus.fromApi(status),
    name = name,
    idCardNumber = id_card_number,
    verifiedAt = verified_at
)

/**
 * info comes from the caller, not the response. The review flag is true only when the status
 * equals "pending" exactly, so null or any other value gives false.
 */
fun UpdateProfileApi.Response.toDomain(info: String): UpdateProfileResult = UpdateProfileResult(
    info = info,
    nicknameReviewPending = nickname_review_status == "pending"
)

/**
 * A null canCancel becomes false. The pending fields come from the optional pendingRequest, so
 * with no request hasPendingRequest is false and both fields are null.
 */
fun DeletionApi.CheckResponse.toDomain(): DeletionCheck = DeletionCheck(
    canRequest = canRequest,
    reason = reason,
    reasonCode = reasonCode,
    canCancel = canCancel == true,
    hasPendingRequest = pendingRequest != null,
    pendingScheduledAt = pendingRequest?.scheduled_at,
    pendingDaysLeft = pendingRequest?.daysLeft
)

/**
 * The server's is_current wins whenever it is present; the isCurrentDevice argument is used only
 * when is_current is null.
 */
fun DevicesApi.DeviceDto.toDomain(isCurrentDevice: Boolean): LoginDevice = LoginDevice(
    id = id,
    deviceName = device_name,
    deviceType = device_type,
    ipAddress = ip_address,
    createdAt = created_at,
    lastActiveAt = last_active_at,
    status = status,
    isCurrentDevice = is_current ?: isCurrentDevice
)

fun List<DevicesApi.DeviceDto>.toDomain(): List<LoginDevice> =
    if (isEmpty()) emptyList()
    else {
        // Without a server flag, the most recently active device is taken as the current one
        val currentDeviceId = maxByOrNull { it.last_active_at }?.id
        // The null check stops every device whose id is null from being marked current when the
        // chosen device has a null id.
        map { dto -> dto.toDomain(isCurrentDevice = currentDeviceId != null && dto.id == currentDeviceId) }
    }

fun PermissionsApi.Response.toDomain(): UserPermissions = UserPermissions(
    permissions = permissions
)

fun UpdatePasswordInput.toApiRequest() = UpdatePasswordApi.Request(
    oldPassword = oldPassword,
    newPassword = newPassword,
    confirmPassword = confirmPassword
)

fun AccountInfo.toUpdateRequest(
    nickname: String?,
    gender: String?,
    familyName: String?,
    givenName: String?
): UpdateProfileApi.Request = UpdateProfileApi.Request(
    nickname = nickname,
    gender = gender,
    family_name = familyName,
    given_name = givenName
)

fun AccountTaskApi.ListResponse.toDomain(): AccountTaskList = AccountTaskList(
    enabled = enabled,
    voucherValidDays = voucher_valid_days,
    claimableCount = claimable_count,
    claimableBytes = claimable_bytes,
    claimableBytesDisplay = claimable_bytes_display,
    totalBytes = total_bytes,
    totalBytesDisplay = total_bytes_display,
    tasks = tasks.map { it.toDomain() }
)

/**
 * The string codes for task, action and status are resolved through each enum's fromApi; the other
 * fields are copied as they are.
 */
fun AccountTaskApi.TaskDto.toDomain(): AccountTaskItem = AccountTaskItem(
    task = AccountTaskKind.fromApi(task),
    title = title,
    description = description,
    action = AccountTaskAction.fromApi(action),
    status = AccountTaskStatus.fromApi(status),
    lockReason = lock_reason,
    rewardBytes = reward_bytes,
    rewardDisplay = reward_display,
    claimedAt = claimed_at,
    voucherId = voucher_id
)

fun AccountTaskApi.ClaimResponse.toDomain(): AccountTaskClaimResult = AccountTaskClaimResult(
    task = AccountTaskKind.fromApi(task),
    status = AccountTaskStatus.fromApi(status),
    voucherId = voucher_id,
    bytes = bytes,
    bytesDisplay = bytes_display,
    expiresAt = expires_at,
    expiresAtDisplay = expires_at_display
)
