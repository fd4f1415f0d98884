/*
 * Defines the bind-phone screen's contract. State is the form snapshot held by the view model, and
 * Event lists the inputs passed to onEvent. UserMessage is the pending prompt stored in State.
 * Effect carries one-time signals on a separate flow.
 */
package com.syrolin.anymore.feature.account.ui.bindphone

/**
 * 「绑定手机号」页的表单状态、意图与一次性事件。
 */
object Contract {

    /** 表单字段与加载状态；文案由 [UserMessage] 表示。 */
    data class State(
        val mobile: String = "",
        val code: String = "",
        val isSendingCode: Boolean = false,
        val isBinding: Boolean = false,
        /** 待展示的提示；为空表示无提示。 */
        val userMessage: UserMessage? = null,
    )

    /** 界面提示的种类。 */
    sealed interface UserMessage {
        data object SendFailed : UserMessage
        data object SendCodeSuccess : UserMessage
        data object BindFailed : UserMessage
        /**
         * The text comes from a failed request and may be empty.
         */
        data class RemoteError(val text: String) : UserMessage
    }

    /** 界面意图。 */
    sealed interface Event {
        data class MobileChange(val value: String) : Event
        data class CodeChange(val value: String) : Event
        data object SendCode : Event
        data object ConfirmBind : Event
        data object DismissMessage : Event
    }

    /** 一次性事件。 */
    sealed interface Effect {
        data object BindSuccess : Effect
    }
}
