/*
 * Builds the orders view model around one payment launcher; viewModel() calls create only when no
 * stored instance exists, so a launcher passed later is not used by it.
 */
package com.syrolin.anymore.feature.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrolin.anymore.feature.orders.ui.OrdersViewModel
import com.syrolin.anymore.feature.orders.ui.createOrdersViewModel
import com.syrolin.lib.pay.ThirdPartyPaymentLauncher
import kotlin.reflect.KClass

/**
 * Creates the [OrdersViewModel] for the Compose entry point from the given
 * launcher. [create] only accepts [OrdersViewModel].
 */
internal class OrdersViewModelFactory(
    private val launcher: ThirdPartyPaymentLauncher,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras,
    ): T {
        // Any other class fails here with IllegalArgumentException naming that class.
        require(modelClass == OrdersViewModel::class) {
            "Unknown ViewModel: ${modelClass.simpleName}"
        }
        // The check above makes T exactly OrdersViewModel, so this unchecked cast holds.
        return createOrdersViewModel(launcher) as T
    }
}
