/*
 * Builds LauncherViewModel by chaining RepositoryImpl, UseCase and the view model.
 * CertificateApiProvider is registered before its apiClient is read for the repository.
 */
package com.syrolin.anymore.feature.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.syrolin.anymore.feature.launcher.data.RepositoryImpl
import com.syrolin.anymore.feature.launcher.domain.UseCase
import com.syrolin.anymore.feature.launcher.ui.LauncherViewModel
import com.syrolin.anymore.service.api.provider.CertificateApiProvider
import com.syrolin.lib.file.store.FileStore

import kotlin.reflect.KClass

/**
 * ViewModel 工厂。创建 ViewModel 前注册 CertificateApiProvider。
 */
internal class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras,
    ): T {
        // This runs on every create call, before the class is checked, so unsupported classes also
        // trigger registration.
        CertificateApiProvider.register()
        when (modelClass) {
            LauncherViewModel::class -> {
                // The repository is given CertificateApiProvider.apiClient, which is read only
                // after the registration above.
                val repository = RepositoryImpl(
                    apiClient = CertificateApiProvider.apiClient,
                    fileStore = FileStore,
                )
                val useCase = UseCase(repository)
                @Suppress("UNCHECKED_CAST")
                return LauncherViewModel(useCase) as T
            }

            else -> {
                // Any class other than LauncherViewModel ends creation with this exception.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
            }
        }
    }
}
