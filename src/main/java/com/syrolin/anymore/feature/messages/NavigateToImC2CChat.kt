package com.syrolin.anymore.feature.messages

import com.syrolin.anymore.service.im.ImWiring

/**
 * Asks the Messages hub to open the one-to-one chat with [peerUid]; the hub opens it when it
 * shows. Callers select the Messages tab themselves.
 */
fun navigateToImC2CChat(peerUid: String, name: String = "", avatar: String = "") {
    ImWiring.chatCoordinator.openC2C(peerUid, name, avatar)
}
