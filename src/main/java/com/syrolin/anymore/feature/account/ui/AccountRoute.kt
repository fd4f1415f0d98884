/*
 * Holds the fixed route strings for the account screens, each under the "account/" prefix, with
 * sub-pages nested under their parent's path. The relations routes are chosen through
 * relationsRoute from a tab number rather than built from it, so only the two defined strings can
 * come out.
 */
package com.syrolin.anymore.feature.account.ui

/**
 * Navigation routes used by the account screens.
 */
object AccountRoute {
    const val Root = "account/root"
    const val ProfileHome = "account/profile-home"
    const val Account = "account/settings"
    const val Preferences = "account/preferences"
    const val Orders = "account/orders"
    const val CheckIn = "account/checkin"
    const val Identity = "account/identity"
    const val About = "account/about"
    const val AccountTask = "account/task-center"
    /**
     * Nested under the task-center path, so it reads as a child of AccountTask.
     */
    const val TaskBindPhone = "account/task-center/bind-phone"

    const val Membership = "account/membership"
    const val MembershipVip = "account/membership/vip"
    const val MembershipWallet = "account/membership/wallet"
    const val MembershipTraffic = "account/membership/traffic"
    const val MembershipCoupons = "account/membership/coupons"
    /**
     * Wallet pages use their own "account/wallet/" prefix, apart from MembershipWallet under
     * membership.
     */
    const val WalletRecharge = "account/wallet/recharge"
    const val WalletConsumption = "account/wallet/consumption"
    const val WalletTraffic = "account/wallet/traffic"

    /** Dynamic: [tab] 1=followers, any other value=following. */
    fun relationsRoute(tab: Int): String = if (tab == 1) RelationsFollowers else RelationsFollowing

    /**
     * The trailing digit is the tab, so relationsRoute(1) gives ".../1" while relationsRoute(0) or
     * relationsRoute(2) gives ".../0".
     */
    const val RelationsFollowing = "account/relations/0"
    const val RelationsFollowers = "account/relations/1"

    const val Devices = "account/devices"
    const val Passkey = "account/passkey"
    const val Storage = "account/storage"
    const val SharePrefs = "account/share-prefs"
    const val MyShares = "account/myshares"
}
