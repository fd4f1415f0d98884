/*
 * Builds RegisterViewModel with the registration use case from AuthWiring and throws
 * IllegalArgumentException, naming the class, for any other requested type.
 */
package com.syrolin.anymore.feature.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrolin.anymore.feature.register.ui.RegisterViewModel
import com.syrolin.anymore.service.auth.AuthWiring
import kotlin.reflect.KClass

internal class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * Matches the exact KClass, so a subclass of RegisterViewModel falls to the error branch.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        when (modelClass) {
            RegisterViewModel::class ->
                RegisterViewModel(AuthWiring.registerUseCase) as T
            else -> throw IllegalArgumentException(
                "Unknown ViewModel class: ${modelClass.simpleName}",
            )
        }
}
