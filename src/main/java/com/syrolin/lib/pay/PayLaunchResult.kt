package com.syrolin.lib.pay

/** [PaymentActivity] 向 [PaymentCoordinator] 上报的结果（支付宝 resultStatus 6001 → [Cancelled]）。 */
enum class PayLaunchResult {
    /**
     * PaymentActivity maps Alipay resultStatus 9000 to this value.
     */
    Launched,
    QrPresented,
    Cancelled,
    Failed,
}
