/*
 * Builds one shared repository over the business API client and hands it to four use cases, so
 * every caller of this object works through the same repository instance.
 */
package com.syrolin.anymore.service.passkey

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.passkey.data.RepositoryImpl
import com.syrolin.anymore.service.passkey.domain.BeginPasskeyRegistrationUseCase
import com.syrolin.anymore.service.passkey.domain.DeletePasskeyUseCase
import com.syrolin.anymore.service.passkey.domain.ListPasskeyCredentialsUseCase
import com.syrolin.anymore.service.passkey.domain.RegisterPasskeyUseCase

object PasskeyWiring {
    /**
     * Lazy in form only: the use-case fields below read it while the object initializes, so it is
     * built then.
     */
    private val repository: RepositoryImpl by lazy { RepositoryImpl(BusinessApiProvider.apiClient) }

    val listCredentialsUseCase = ListPasskeyCredentialsUseCase(repository)
    val beginRegistrationUseCase = BeginPasskeyRegistrationUseCase(repository)
    val registerPasskeyUseCase = RegisterPasskeyUseCase(repository)
    val deletePasskeyUseCase = DeletePasskeyUseCase(repository)
}
