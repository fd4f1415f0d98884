package com.syrolin.anymore.feature.orders

import androidx.compose.runtime.Composable
import com.syrolin.lib.pay.QrPaymentBridge

/**
 * Android entry point for the orders screen.
 */
@Composable
fun PlatformOrdersNavigator() {
    // Feeds the screen with the payment requests published by the bridge.
    OrdersNavigator(QrPaymentBridge.requests)
}
