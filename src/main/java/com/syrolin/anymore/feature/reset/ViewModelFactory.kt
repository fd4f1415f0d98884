/*
 * Builds the reset feature's ResetViewModel with the reset-password use case from AuthWiring, and
 * throws IllegalArgumentException naming any other requested class.
 */
package com.syrolin.anymore.feature.reset

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrolin.anymore.feature.reset.ui.ResetViewModel
import com.syrolin.anymore.service.auth.AuthWiring
import kotlin.reflect.KClass

internal class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * The unchecked cast holds because the ResetViewModel branch runs only when T is
     * ResetViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        when (modelClass) {
            ResetViewModel::class -> ResetViewModel(AuthWiring.resetPasswordUseCase) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
        }
}
