/*
 * Enumerates the five sub-tabs of the membership wallet.
 */
package com.syrolin.anymore.feature.vip

enum class MembershipWalletSubTab {
    Overview,
    Coupons,
    Orders,
    Logs,
    ConsumeLogs,
}
