/*
 * Builds the membership view model from the payment launcher and entry config given at
 * construction; the lifecycle library calls create with the requested class, and any other class
 * is rejected with an error.
 */
package com.syrolin.anymore.feature.vip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrolin.anymore.feature.vip.ui.MembershipViewModel
import com.syrolin.anymore.feature.vip.ui.createMembershipViewModel
import com.syrolin.lib.pay.ThirdPartyPaymentLauncher
import kotlin.reflect.KClass

/** 手动 Factory：只创建 [MembershipViewModel]。 */
internal class MembershipViewModelFactory(
    private val launcher: ThirdPartyPaymentLauncher,
    private val entryConfig: MembershipEntryConfig,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return when (modelClass) {
            // The creation extras are ignored and each call reuses the same launcher and config,
            // so every created model gets the same dependencies; the unchecked cast holds because
            // only this branch returns.
            MembershipViewModel::class ->
                createMembershipViewModel(launcher, entryConfig) as T

            else -> throw IllegalArgumentException("Unknown ViewModel: ${modelClass.simpleName}")
        }
    }
}
