/*
 * Creates the captcha view model by hand. Each call for CaptchaViewModel registers certificates
 * through CertificateApiProvider and builds RepositoryImpl over the business API client. It wraps
 * that repository in UseCase and returns a new view model; any other class is rejected.
 */
package com.syrolin.anymore.feature.captcha

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.syrolin.anymore.feature.captcha.data.RepositoryImpl
import com.syrolin.anymore.feature.captcha.domain.UseCase
import com.syrolin.anymore.feature.captcha.ui.CaptchaViewModel
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.api.provider.CertificateApiProvider

import kotlin.reflect.KClass

/**
 * Factory for creating CaptchaViewModel with dependencies.
 * Registers API certificates and creates dependencies internally.
 */
class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras,
    ): T {
        // Matches on KClass equality, so subclasses of CaptchaViewModel fall through to the
        // exception.
        when (modelClass) {
            CaptchaViewModel::class -> {
                // Create dependencies internally
                CertificateApiProvider.register()
                val repository = RepositoryImpl(BusinessApiProvider.apiClient)
                val useCase = UseCase(repository)
                // The cast holds because modelClass matched CaptchaViewModel::class exactly.
                @Suppress("UNCHECKED_CAST")
                return CaptchaViewModel(
                    useCase = useCase,
                ) as T
            }
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
    }
}
