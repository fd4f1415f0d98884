/*
 * Builds the discovery screen's view model from use cases taken from the discovery, file and user
 * wiring objects. The lifecycle library calls create with the requested class. Only the discovery
 * view model is supported, and any other class throws.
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

internal class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // The cast to T holds because this branch runs only when T is the discovery view model.
        if (modelClass == DiscoveryViewModel::class) {
            return DiscoveryViewModel(
                listCollectionsUseCase = DiscoveryWiring.listCollectionsUseCase,
                getCollectionDetailUseCase = DiscoveryWiring.getCollectionDetailUseCase,
                getFileViewUseCase = DiscoveryWiring.getFileViewUseCase,
                transferFileUseCase = DiscoveryWiring.transferFileUseCase,
                reportFileUseCase = DiscoveryWiring.reportFileUseCase,
                listFoldersUseCase = FileWiring.listFoldersUseCase,
                followByUsernameUseCase = UserWiring.followByUsernameUseCase,
            ) as T
        }
        // Throws at creation time, so asking this factory for the wrong class fails right away.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
    }
}
