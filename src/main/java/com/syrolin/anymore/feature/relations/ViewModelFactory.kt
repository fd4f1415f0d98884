/*
 * Builds the relations screen's ViewModel from use cases held by UserWiring, plus the tab index
 * given when the factory is constructed. Any other requested class is rejected with
 * IllegalArgumentException.
 */
package com.syrolin.anymore.feature.relations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrolin.anymore.service.user.UserWiring
import kotlin.reflect.KClass

/**
 * initialTabIndex is passed unchanged to each ViewModel this factory creates.
 */
internal class ViewModelFactory(
    private val initialTabIndex: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return when (modelClass) {
            // Matching uses exact KClass equality, so a subclass is rejected; the unchecked cast
            // is sound only because this branch fixes T to this class.
            com.syrolin.anymore.feature.relations.ui.ViewModel::class -> com.syrolin.anymore.feature.relations.ui.ViewModel(
                listRelationsUseCase = UserWiring.listRelationsUseCase,
                profileBatchUseCase = UserWiring.profileBatchUseCase,
                followByUsernameUseCase = UserWiring.followByUsernameUseCase,
                unfollowByUsernameUseCase = UserWiring.unfollowByUsernameUseCase,
                unblockByUidUseCase = UserWiring.unblockByUidUseCase,
                initialTabIndex = initialTabIndex,
            ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
        }
    }
}
