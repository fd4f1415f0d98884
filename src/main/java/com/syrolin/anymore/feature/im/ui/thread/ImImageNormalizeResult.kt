/*
 * Outcome of preparing an outgoing chat image: either a ready image, or one of two data-less
 * rejection reasons.
 */
package com.syrolin.anymore.feature.im.ui.thread

import com.syrolin.anymore.service.im.domain.ImOutgoingChatImage

internal sealed interface ImImageNormalizeResult {
    data class Ready(val image: ImOutgoingChatImage) : ImImageNormalizeResult

    data object Unsupported : ImImageNormalizeResult

    data object TooLarge : ImImageNormalizeResult
}
