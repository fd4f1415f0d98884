/*
 * Groups the screen state, user events, device row model and message variants in one object, so
 * they are referenced as Contract.State, Contract.Event and similar.
 */
package com.syrolin.anymore.feature.account.ui.devices

object Contract {

    /**
     * Defaults describe a load in progress with no devices, no pending kick and no message.
     */
    data class State(
        val isLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val devices: List<DeviceUi> = emptyList(),
        val kickTarget: DeviceUi? = null,
        val isKicking: Boolean = false,
        val loadFailed: Boolean = false,
        val userMessage: UserMessage? = null,
    )

    sealed interface Event {
        data object Load : Event
        data object Refresh : Event
        data class RequestKick(val device: DeviceUi) : Event
        data object CancelKick : Event
        data object ConfirmKick : Event
        data object DismissMessage : Event
    }

    data class DeviceUi(
        val id: Int,
        val deviceName: String,
        val deviceType: String,
        val ipAddress: String,
        val loginTimeDisplay: String,
        val isCurrentDevice: Boolean,
    )

    sealed interface UserMessage {
        data object LoadFailed : UserMessage
        data object KickSuccess : UserMessage
        data object KickFailed : UserMessage
        /**
         * The only message carrying a value; the other variants are data objects without fields.
         */
        data class RemoteError(val text: String) : UserMessage
    }
}
