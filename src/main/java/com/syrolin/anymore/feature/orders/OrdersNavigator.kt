package com.syrolin.anymore.feature.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syrolin.anymore.feature.orders.ui.OrdersScreen
import com.syrolin.anymore.feature.orders.ui.OrdersViewModel
import com.syrolin.lib.pay.QrPaymentRequest
import com.syrolin.lib.pay.ThirdPartyPaymentLauncher
import kotlinx.coroutines.flow.SharedFlow

/**
 * Hosts the orders screen. The payment launcher is remembered across
 * recompositions and handed to the view model through its factory.
 */
@Composable
fun OrdersNavigator(qrPaymentRequests: SharedFlow<QrPaymentRequest>? = null) {
    val launcher = remember { ThirdPartyPaymentLauncher() }
    val factory = OrdersViewModelFactory(launcher)
    // The factory is used only when no OrdersViewModel is stored yet; recompositions get the
    // existing one.
    val viewModel: OrdersViewModel = viewModel(factory = factory)
    val state by viewModel.state.collectAsState()
    // Forwards every incoming QR payment request to the view model.
    LaunchedEffect(qrPaymentRequests) {
        // Null collects nothing. SharedFlow collection never completes, so this runs until the
        // effect leaves composition or the flow instance changes.
        qrPaymentRequests?.collect { viewModel.onQrPaymentRequest(it) }
    }
    OrdersScreen(state = state, onEvent = viewModel::onEvent)
}
