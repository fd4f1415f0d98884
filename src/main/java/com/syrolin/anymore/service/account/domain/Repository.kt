/*
 * Declares the account data operations the use cases delegate to: profile, tasks, mobile binding,
 * identity verification, login sessions and deletion. Every call suspends and returns AppResult
 * with a String error type, so callers handle success, failure and exception cases the same way.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun getAccountInfo(): AppResult<AccountInfo, String>

    suspend fun getAccountTaskList(): AppResult<AccountTaskList, String>

    suspend fun claimAccountTask(task: AccountTaskKind): AppResult<AccountTaskClaimResult, String>

    suspend fun sendBindCode(mobile: String): AppResult<Unit, String>

    suspend fun bindMobile(
        mobile: String,
        code: String,
    ): AppResult<Unit, String>

    suspend fun updateLocale(locale: AppLocale): AppResult<Unit, String>

    suspend fun getVerifyStatus(): AppResult<IdentityVerificationDetail, String>

    /**
     * Success carries a String result for the saved document.
     */
    suspend fun saveVerifyDocument(
        type: VerifyDocumentType,
        filePath: String,
    ): AppResult<String, String>

    /**
     * This and the next two verification calls each return the resulting IdentityStatus.
     */
    suspend fun submitVerifyInfo(input: VerifyInfoInput): AppResult<com.syrolin.anymore.service.account.domain.IdentityStatus, String>

    suspend fun submitVerifyReview(): AppResult<com.syrolin.anymore.service.account.domain.IdentityStatus, String>

    suspend fun confirmVerifyDocuments(): AppResult<com.syrolin.anymore.service.account.domain.IdentityStatus, String>

    suspend fun updatePassword(input: UpdatePasswordInput): AppResult<Unit, String>

    suspend fun updateAvatar(filePath: String): AppResult<UpdateAvatarResult, String>

    suspend fun updateProfile(input: ProfileUpdateInput): AppResult<UpdateProfileResult, String>

    suspend fun getLoginDevices(): AppResult<List<com.syrolin.anymore.service.account.domain.LoginDevice>, String>

    /**
     * KickDeviceUseCase calls this only when the target session is not flagged as the current
     * device.
     */
    suspend fun kickDevice(input: KickDeviceInput): AppResult<Unit, String>

    suspend fun getDeletionCheck(): AppResult<DeletionCheck, String>

    /**
     * Takes the account password; success carries a DeletionRequestResult.
     */
    suspend fun requestDeletion(password: String): AppResult<DeletionRequestResult, String>

    suspend fun cancelDeletion(): AppResult<Unit, String>
}
