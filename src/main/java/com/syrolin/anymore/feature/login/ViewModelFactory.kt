/*
 * Builds the login feature's view models by hand, choosing the constructor by the requested KClass
 * and passing in use cases from the AuthWiring and AccountWiring singletons when a
 * ViewModelProvider asks for one.
 */
package com.syrolin.anymore.feature.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrolin.anymore.feature.login.ui.LoginViewModel
import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.service.auth.AuthWiring
import kotlin.reflect.KClass

internal class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras,
    ): T {
        return when (modelClass) {
            // The unchecked cast to T holds because this branch matched; any other class throws
            // IllegalArgumentException naming it.
            LoginViewModel::class ->
                LoginViewModel(
                    AuthWiring.loginUseCase,
                    AuthWiring.getPasskeyLoginChallengeUseCase,
                    AuthWiring.passkeyLoginUseCase,
                    AccountWiring.syncUserLocaleAfterLoginUseCase,
                ) as T
            else -> throw IllegalArgumentException(
                "Unknown ViewModel class: ${modelClass.simpleName}",
            )
        }
    }
}
