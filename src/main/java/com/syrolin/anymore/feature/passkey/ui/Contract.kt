/*
 * The UI sends Event values and renders a single State. Its userMessage holds at most one pending
 * message at a time.
 */
package com.syrolin.anymore.feature.passkey.ui

/** MVI 契约：Passkey 管理页的 UI 事件、状态与一次性消息。 */
object Contract {

    sealed interface Event {
        /** 刷新凭据列表。 */
        data object Refresh : Event

        /** 触发"注册新 Passkey"。 */
        data object RegisterClick : Event

        /** 一次性消息已被展示，清除它。 */
        data object DismissMessage : Event
    }

    /**
     * isLoading defaults to true, so the initial State shows loading until the first load result
     * replaces it.
     */
    data class State(
        val isLoading: Boolean = true,
        val isRegistering: Boolean = false,
        val credentials: List<CredentialUi> = emptyList(),
        val userMessage: UserMessage? = null,
    )

    /** 一次性消息（展示后经 [Event.DismissMessage] 清除）。 */
    sealed interface UserMessage {
        data object AccountUnavailable : UserMessage
        data object PlatformUnsupported : UserMessage
        data object LoadFailed : UserMessage
        data object ChallengeFailed : UserMessage
        data object RegistrationCancelled : UserMessage
        data object RegisterFailed : UserMessage
        data object RegisterSuccess : UserMessage
        /**
         * The only message that carries text; it is shown as given rather than chosen from a fixed
         * case.
         */
        data class RemoteError(val text: String) : UserMessage
    }

    /**
     * A display-ready row: the timestamps are plain strings, and lastUsedAt may be null.
     */
    data class CredentialUi(
        val credentialId: String,
        val deviceName: String,
        val createdAt: String,
        val lastUsedAt: String?,
    )
}
