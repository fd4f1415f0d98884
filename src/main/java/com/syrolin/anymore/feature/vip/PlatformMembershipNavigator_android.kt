/*
 * Provides the Android actual for the shared membership navigator entry, passing the presentation
 * mode unchanged and supplying QR payment requests from QrPaymentBridge's request stream.
 */
package com.syrolin.anymore.feature.vip

import androidx.compose.runtime.Composable
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.lib.pay.QrPaymentBridge

/** Android 实现：把二维码支付请求流交给会员导航。 */
@Composable
actual fun PlatformMembershipNavigator(presentationMode: MembershipPresentationMode) {
    MembershipNavigator(
        presentationMode = presentationMode,
        qrPaymentRequests = QrPaymentBridge.requests,
    )
}
