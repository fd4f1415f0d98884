/*
 * Names the section a caller asks the membership entry to open on.
 */
package com.syrolin.anymore.feature.vip

enum class MembershipEntryTab {
    Membership,
    Traffic,
    Wallet,
}
