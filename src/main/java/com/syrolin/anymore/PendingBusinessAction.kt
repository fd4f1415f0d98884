package com.syrolin.anymore

import com.syrolin.anymore.service.api.provider.MembershipUpgradeRequest

/**
 * Actions the user must resolve, each carrying a message to show. MembershipRequired reads its
 * message from the wrapped upgrade request, while the other cases store the message directly.
 */
sealed interface PendingBusinessAction {
    val message: String

    data class MembershipRequired(val request: MembershipUpgradeRequest) : PendingBusinessAction {
        override val message: String get() = request.message
    }

    data class InsufficientTraffic(override val message: String) : PendingBusinessAction
    data class PhoneBindRequired(override val message: String) : PendingBusinessAction
    data class PhoneBindAndIdentityRequired(override val message: String) : PendingBusinessAction
}
