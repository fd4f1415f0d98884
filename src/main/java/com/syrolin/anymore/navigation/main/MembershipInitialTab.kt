package com.syrolin.anymore.navigation.main

/**
 * The membership tab that a mobile ProfileSection sub-destination opens on.
 */
enum class MembershipInitialTab {
    Default,
    Vip,
    Traffic,
    Wallet,
}
