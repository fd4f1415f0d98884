/*
 * Route strings for the membership screens; every sub-route nests under the account/membership
 * prefix.
 */
package com.syrolin.anymore.feature.account

object AccountMembershipRoutes {
    const val Membership = "account/membership"
    const val Vip = "account/membership/vip"
    const val Coupons = "account/membership/coupons"
    const val Traffic = "account/membership/traffic"
    const val Wallet = "account/membership/wallet"
}
