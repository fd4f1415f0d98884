/*
 * Builds the profile ViewModel by hand for the lifecycle library, taking each use case from the
 * UserWiring and FileWiring objects. The KClass-based create override matches the requested class
 * against the profile ViewModel; any other class throws.
 */
package com.syrolin.anymore.feature.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrolin.anymore.service.file.FileWiring
import com.syrolin.anymore.service.user.UserWiring
import kotlin.reflect.KClass
import com.syrolin.anymore.feature.profile.ui.ViewModel as ProfileViewModel

internal class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * Erasure stops the cast to T from being checked at runtime; it holds because the branch runs
     * only when modelClass equals that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras,
    ): T {
        // KClass values are compared by equality, so only the exact ProfileViewModel class
        // matches, not a subclass or supertype.
        return when (modelClass) {
            // Nine use cases come from UserWiring and folder listing from FileWiring; each create
            // call builds a new instance, leaving reuse to the ViewModelStore.
            ProfileViewModel::class -> ProfileViewModel(
                getUserProfileUseCase = UserWiring.getUserProfileUseCase,
                getProfileRelationUseCase = UserWiring.getProfileRelationUseCase,
                getProfileStatsUseCase = UserWiring.getProfileStatsUseCase,
                followByUsernameUseCase = UserWiring.followByUsernameUseCase,
                unfollowByUsernameUseCase = UserWiring.unfollowByUsernameUseCase,
                listProfileFilesUseCase = UserWiring.listProfileFilesUseCase,
                listProfileRecentUseCase = UserWiring.listProfileRecentUseCase,
                transferProfileFilesUseCase = UserWiring.transferProfileFilesUseCase,
                reportProfileUseCase = UserWiring.reportProfileUseCase,
                listFoldersUseCase = FileWiring.listFoldersUseCase,
            ) as T

            else -> {
                // Fails at creation time, naming the unmatched class by its simple name.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
            }
        }
    }
}
