/*
 * Opens a one-to-one chat with the given peer from a bridge call, passing the profile's nickname
 * and avatar, then switches the mobile main tab to Messages.
 */
package com.syrolin.anymore.feature.main.bridge

import com.syrolin.anymore.feature.messages.navigateToImC2CChat
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.service.user.domain.UserProfile

import kotlinx.coroutines.CoroutineScope

internal class AnymoreBridgeHostOpenChat2(
    private val profile: UserProfile,
    private val peerUid: String,
    private val host: AnymoreBridgeHost,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        navigateToImC2CChat(
            peerUid,
            profile.nickname,
            profile.avatar,
        )
        // Runs only after the chat navigation call returns, so if that call throws, the tab stays
        // unchanged.
        host.navigationState.selectMobileTab(MobileMainTab.Messages)
    }
}
