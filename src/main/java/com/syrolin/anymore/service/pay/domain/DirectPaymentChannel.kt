/*
 * Lists the direct payment channels, each tied to the string key used to look it up.
 */
package com.syrolin.anymore.service.pay.domain

enum class DirectPaymentChannel(val key: String) {
    Alipay("alipay"),
    Wechat("wechat"),
    OfflineTransfer("offline_transfer"),
    ;

    companion object {
        /**
         * Returns null when no channel's key matches exactly, since the comparison is
         * case-sensitive.
         */
        fun fromKey(key: String): DirectPaymentChannel? {
            return entries.firstOrNull { it.key == key }
        }
    }
}
