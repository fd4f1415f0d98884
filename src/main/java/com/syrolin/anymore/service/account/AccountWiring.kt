/*
 * Builds the account feature's use cases once, as properties of a singleton, all backed by one
 * repository that talks to the business API client. Callers take ready use cases from
 * AccountWiring instead of constructing them. Property initializers run in declaration order when
 * the object is first accessed, so every use case exists from then on, and two of them are built
 * from other use cases declared above them.
 */
package com.syrolin.anymore.service.account

import com.syrolin.anymore.service.account.data.RepositoryImpl
import com.syrolin.anymore.service.account.domain.BindMobileUseCase
import com.syrolin.anymore.service.account.domain.CancelDeletionUseCase
import com.syrolin.anymore.service.account.domain.ClaimAccountTaskUseCase
import com.syrolin.anymore.service.account.domain.ConfirmVerifyDocumentsUseCase
import com.syrolin.anymore.service.account.domain.GetAccountInfoUseCase
import com.syrolin.anymore.service.account.domain.GetAccountTaskListUseCase
import com.syrolin.anymore.service.account.domain.GetDeletionCheckUseCase
import com.syrolin.anymore.service.account.domain.GetLoginDevicesUseCase
import com.syrolin.anymore.service.account.domain.GetVerifyStatusUseCase
import com.syrolin.anymore.service.account.domain.KickDeviceUseCase
import com.syrolin.anymore.service.account.domain.Repository
import com.syrolin.anymore.service.account.domain.RequestDeletionUseCase
import com.syrolin.anymore.service.account.domain.SaveVerifyDocumentUseCase
import com.syrolin.anymore.service.account.domain.SendBindCodeUseCase
import com.syrolin.anymore.service.account.domain.SubmitVerifyInfoUseCase
import com.syrolin.anymore.service.account.domain.SubmitVerifyReviewUseCase
import com.syrolin.anymore.service.account.domain.SyncUserLocaleAfterLoginUseCase
import com.syrolin.anymore.service.account.domain.UpdateAvatarUseCase
import com.syrolin.anymore.service.account.domain.UpdateLocaleUseCase
import com.syrolin.anymore.service.account.domain.UpdatePasswordUseCase
import com.syrolin.anymore.service.account.domain.UpdateProfileUseCase
import com.syrolin.anymore.service.api.provider.BusinessApiProvider

object AccountWiring {
    /**
     * Lazy, but the first property initializer below reads it, so in practice the repository is
     * built while the object initializes; BusinessApiProvider.apiClient is read only at that
     * moment.
     */
    private val repository by lazy {
        RepositoryImpl(
            apiClient = BusinessApiProvider.apiClient
        )
    }
    /**
     * Each use case below receives the same single repository instance, passed as the domain
     * Repository type.
     */
    val getAccountInfoUseCase: GetAccountInfoUseCase =
        GetAccountInfoUseCase(repository as Repository)
    val updateProfileUseCase: UpdateProfileUseCase =
        UpdateProfileUseCase(repository as Repository)
    val sendBindCodeUseCase: SendBindCodeUseCase =
        SendBindCodeUseCase(repository as Repository)
    val bindMobileUseCase: BindMobileUseCase =
        BindMobileUseCase(repository as Repository)
    val updatePasswordUseCase: UpdatePasswordUseCase =
        UpdatePasswordUseCase(repository as Repository)
    val getVerifyStatusUseCase: GetVerifyStatusUseCase =
        GetVerifyStatusUseCase(repository as Repository)
    val submitVerifyInfoUseCase: SubmitVerifyInfoUseCase =
        SubmitVerifyInfoUseCase(repository as Repository)
    val confirmVerifyDocumentsUseCase: ConfirmVerifyDocumentsUseCase =
        ConfirmVerifyDocumentsUseCase(repository as Repository)
    val submitVerifyReviewUseCase: SubmitVerifyReviewUseCase =
        SubmitVerifyReviewUseCase(repository as Repository)
    val updateAvatarUseCase: UpdateAvatarUseCase =
        UpdateAvatarUseCase(repository as Repository)
    val getDeletionCheckUseCase: GetDeletionCheckUseCase =
        GetDeletionCheckUseCase(repository as Repository)
    val requestDeletionUseCase: RequestDeletionUseCase =
        RequestDeletionUseCase(repository as Repository)
    val cancelDeletionUseCase: CancelDeletionUseCase =
        CancelDeletionUseCase(repository as Repository)
    val saveVerifyDocumentUseCase: SaveVerifyDocumentUseCase =
        SaveVerifyDocumentUseCase(repository as Repository)
    val updateLocaleUseCase: UpdateLocaleUseCase =
        UpdateLocaleUseCase(repository as Repository)
    /**
     * Must stay below updateLocaleUseCase: it receives that already-built instance, and reading
     * the property before its initializer has run would hand over null rather than a use case.
     */
    val syncUserLocaleAfterLoginUseCase: SyncUserLocaleAfterLoginUseCase =
        SyncUserLocaleAfterLoginUseCase(updateLocaleUseCase)
    val getLoginDevicesUseCase: GetLoginDevicesUseCase =
        GetLoginDevicesUseCase(repository as Repository)
    /**
     * Depends on getLoginDevicesUseCase as well as the repository, so the same ordering rule
     * applies: that property must be declared first.
     */
    val kickDeviceUseCase: KickDeviceUseCase =
        KickDeviceUseCase(repository as Repository, getLoginDevicesUseCase)
    val getAccountTaskListUseCase: GetAccountTaskListUseCase =
        GetAccountTaskListUseCase(repository as Repository)
    /**
     * Nothing here is built on demand; adding a use case adds its construction to the work done
     * when AccountWiring is first touched.
     */
    val claimAccountTaskUseCase: ClaimAccountTaskUseCase =
        ClaimAccountTaskUseCase(repository as Repository)
}
