/*
 * Builds the discovery page view model by taking each use case from the discovery, file and user
 * wiring objects. The creation extras are not read. Only that one view model class is supported.
 */
package com.syrolin.anymore.feature.discovery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.syrolin.anymore.service.discovery.DiscoveryWiring
import com.syrolin.anymore.service.file.FileWiring
import com.syrolin.anymore.service.user.UserWiring

import kotlin.reflect.KClass

import com.syrolin.anymore.feature.discovery.ui.ViewModel as DiscoveryViewModel

internal class DiscoveryPageViewModelFactory : ViewModelProvider.Factory {
    /**
     * The cast cannot go wrong, because this branch runs only when the requested class equals the
     * discovery view model class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = when {
        modelClass == DiscoveryViewModel::class -> DiscoveryViewModel(
            listCollectionsUseCase = DiscoveryWiring.listCollectionsUseCase,
            getCollectionDetailUseCase = DiscoveryWiring.getCollectionDetailUseCase,
            getFileViewUseCase = DiscoveryWiring.getFileViewUseCase,
            transferFileUseCase = DiscoveryWiring.transferFileUseCase,
            reportFileUseCase = DiscoveryWiring.reportFileUseCase,
            listFoldersUseCase = FileWiring.listFoldersUseCase,
            followByUsernameUseCase = UserWiring.followByUsernameUseCase,
        ) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
    }
}
