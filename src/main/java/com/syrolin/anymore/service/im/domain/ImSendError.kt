/*
 * Lists the ways a send can fail; only Rejected carries any data.
 */
package com.syrolin.anymore.service.im.domain

sealed interface ImSendError {
    data object NotConnected : ImSendError

    data object Reconnecting : ImSendError

    data object SdkError : ImSendError

    data object ImageUploadFailed : ImSendError

    data object ImageTooLarge : ImSendError

    data object ImageUnsupported : ImSendError

    /**
     * displayMessage defaults to an empty string when none is supplied.
     */
    data class Rejected(
        val info: String,
        val displayMessage: String = "",
    ) : ImSendError
}
