/*
 * Turns a presentation mode and a requested entry tab into a MembershipEntryConfig for opening the
 * membership screen. Only Full mode reads the tab: Traffic and Wallet always pin their matching
 * Contract.Tab, and forceInitialTab matters only for the Membership tab.
 */
package com.syrolin.anymore.feature.vip

import com.syrolin.anymore.feature.vip.ui.Contract
import com.syrolin.anymore.navigation.main.MembershipPresentationMode

/**
 * The defaults request Full presentation with no tab choice at all.
 */
data class MembershipEntryConfig(
    val presentationMode: MembershipPresentationMode = MembershipPresentationMode.Full,
    val explicitTab: Contract.Tab? = null,
    val applyDynamicFirstTab: Boolean = false
)

internal fun membershipEntryConfig(
    presentationMode: MembershipPresentationMode,
    initialTab: MembershipEntryTab,
    forceInitialTab: Boolean = false
): MembershipEntryConfig =
    when (presentationMode) {
        MembershipPresentationMode.Full ->
            when (initialTab) {
                // Unless forced, the membership entry lets the first tab be chosen dynamically.
                MembershipEntryTab.Membership -> MembershipEntryConfig(
                    presentationMode = MembershipPresentationMode.Full,
                    explicitTab = if (forceInitialTab) Contract.Tab.Membership else null,
                    applyDynamicFirstTab = !forceInitialTab
                )

                MembershipEntryTab.Traffic -> MembershipEntryConfig(
                    presentationMode = MembershipPresentationMode.Full,
                    explicitTab = Contract.Tab.Traffic
                )

                MembershipEntryTab.Wallet -> MembershipEntryConfig(
                    presentationMode = MembershipPresentationMode.Full,
                    explicitTab = Contract.Tab.Wallet
                )
            }

        /**
         * MembershipOnly and TrafficOnly ignore initialTab and forceInitialTab, leaving
         * explicitTab null and applyDynamicFirstTab false.
         */
        MembershipPresentationMode.MembershipOnly,
        MembershipPresentationMode.TrafficOnly -> MembershipEntryConfig(
            presentationMode = presentationMode
        )
    }
