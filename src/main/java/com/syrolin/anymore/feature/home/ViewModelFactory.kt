/*
 * Builds the home screen's ui.ViewModel by passing it one UseCase made from a shared repository
 * plus use cases read from the service wiring objects. Any other requested class ends in an
 * exception, so this factory serves that single type.
 */
package com.syrolin.anymore.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrolin.anymore.feature.home.data.RepositoryImpl
import com.syrolin.anymore.feature.home.domain.UseCase
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.checkin.CheckinWiring
import com.syrolin.anymore.service.discovery.DiscoveryWiring
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.service.membership.MembershipWiring
import com.syrolin.anymore.service.traffic.TrafficWiring
import com.syrolin.anymore.service.user.UserWiring
import com.syrolin.anymore.service.wallet.WalletWiring
import kotlin.reflect.KClass

internal class ViewModelFactory : ViewModelProvider.Factory {

    /**
     * Created on the first matching create call, then reused for every ViewModel this factory
     * instance builds, so they share one repository over BusinessApiProvider.apiClient.
     */
    private val repository by lazy { RepositoryImpl(BusinessApiProvider.apiClient) }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // Exact class match only, so a subclass or another ViewModel type falls through to the
        // exception.
        if (modelClass == com.syrolin.anymore.feature.home.ui.ViewModel::class) {
            return com.syrolin.anymore.feature.home.ui.ViewModel(
                UseCase(
                    repository,
                    DiscoveryWiring.listCollectionsUseCase,
                    UserWiring.getUserProfileUseCase,
                    ImWiring.getLoginInfoUseCase,
                    CheckinWiring.getStatusUseCase,
                    TrafficWiring.getBalanceUseCase,
                    MembershipWiring.getCurrentMembershipUseCase,
                    UserWiring.getProfileStatsUseCase,
                    WalletWiring.getBalanceUseCase,
                )
            ) as T
        }
        // A null simpleName, as for anonymous classes, prints as "null".
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
    }
}
