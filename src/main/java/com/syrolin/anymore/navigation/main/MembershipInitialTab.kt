package com.syrolin.anymore.navigation.main

/**
 * Declaration order sets the ordinals, so Default is ordinal 0.
 */
internal enum class MembershipInitialTab {
    Default,
    Vip,
    Traffic,
    Wallet,
}
