/*
 * Picks the membership screen's tab order: with a membership, Traffic comes first and Membership
 * last. Without one the order is reversed, and Wallet stays in the middle either way.
 */
package com.syrolin.anymore.feature.vip

import com.syrolin.anymore.feature.vip.ui.Contract

fun membershipOrderedTabs(hasMembership: Boolean): List<Contract.Tab> {
    return if (hasMembership) {
        listOf(Contract.Tab.Traffic, Contract.Tab.Wallet, Contract.Tab.Membership)
    } else {
        listOf(Contract.Tab.Membership, Contract.Tab.Wallet, Contract.Tab.Traffic)
    }
}

fun defaultMembershipOrderedTabs(): List<Contract.Tab> = membershipOrderedTabs(hasMembership = false)
