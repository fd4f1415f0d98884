/*
 * Declares eighteen plain constants with no fields or methods; their declaration order fixes each
 * one's ordinal.
 */
package com.syrolin.anymore.navigation.main

enum class ProfileOverlaySection {
    Membership,
    MembershipTraffic,
    CheckIn,
    AccountTask,
    Orders,
    Account,
    Identity,
    Passkey,
    Devices,
    ProfileHome,
    SharePrefs,
    Storage,
    Appearance,
    About,
    WalletRecharge,
    WalletConsumption,
    WalletTraffic,
    MyShares
}
