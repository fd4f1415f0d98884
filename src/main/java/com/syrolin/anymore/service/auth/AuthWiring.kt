/*
 * Builds every authentication use case once, all sharing a single RepositoryImpl that uses
 * BusinessApiProvider's client.
 */
package com.syrolin.anymore.service.auth

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.auth.data.RepositoryImpl
import com.syrolin.anymore.service.auth.domain.CancelQrLoginUseCase
import com.syrolin.anymore.service.auth.domain.CompleteLoginSessionUseCase
import com.syrolin.anymore.service.auth.domain.ConfirmQrLoginUseCase
import com.syrolin.anymore.service.auth.domain.CreateQrLoginUseCase
import com.syrolin.anymore.service.auth.domain.GetPasskeyLoginChallengeUseCase
import com.syrolin.anymore.service.auth.domain.IssueEmbedTicketUseCase
import com.syrolin.anymore.service.auth.domain.LoginUseCase
import com.syrolin.anymore.service.auth.domain.LogoutUseCase
import com.syrolin.anymore.service.auth.domain.PasskeyLoginUseCase
import com.syrolin.anymore.service.auth.domain.PollQrLoginUseCase
import com.syrolin.anymore.service.auth.domain.RefreshSessionIfNeededUseCase
import com.syrolin.anymore.service.auth.domain.RegisterUseCase
import com.syrolin.anymore.service.auth.domain.ResetPasswordUseCase
import com.syrolin.anymore.service.auth.domain.ScanQrLoginUseCase

/**
 * 只放组合定义，不放认证决策。
 */
object AuthWiring {
    /**
     * The lazy delegate defers little: the use case properties below read repository during object
     * initialization, so BusinessApiProvider.apiClient is fetched the first time any AuthWiring
     * member is accessed.
     */
    private val repository by lazy {
        RepositoryImpl(
            apiClient = BusinessApiProvider.apiClient
        )
    }
    /**
     * Every use case gets this same repository instance, so any state it keeps is shared among
     * them.
     */
    val loginUseCase = LoginUseCase(repository)
    /**
     * Must stay below loginUseCase: object properties initialize in declaration order, and a
     * loginUseCase declared later would still be null when passed here.
     */
    val registerUseCase = RegisterUseCase(repository, loginUseCase)
    val resetPasswordUseCase = ResetPasswordUseCase(repository)
    val scanQrLoginUseCase = ScanQrLoginUseCase(repository)
    val confirmQrLoginUseCase = ConfirmQrLoginUseCase(repository)
    val cancelQrLoginUseCase = CancelQrLoginUseCase(repository)
    val createQrLoginUseCase = CreateQrLoginUseCase(repository)
    val pollQrLoginUseCase = PollQrLoginUseCase(repository)
    val completeLoginSessionUseCase = CompleteLoginSessionUseCase(repository)
    val getPasskeyLoginChallengeUseCase = GetPasskeyLoginChallengeUseCase(repository)
    val passkeyLoginUseCase = PasskeyLoginUseCase(repository)
    val logoutUseCase = LogoutUseCase(repository)
    val refreshSessionIfNeededUseCase = RefreshSessionIfNeededUseCase(repository)
    val issueEmbedTicketUseCase = IssueEmbedTicketUseCase(repository)
}
