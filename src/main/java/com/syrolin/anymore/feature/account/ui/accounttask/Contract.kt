/*
 * Defines the account task screen's contract: an immutable State snapshot holding TaskUi rows,
 * Event types sent in from the UI, and Effect types for one-off outcomes, with UserMessage kept
 * inside State rather than emitted as an Effect.
 */
package com.syrolin.anymore.feature.account.ui.accounttask

import com.syrolin.anymore.service.account.domain.AccountTaskAction
import com.syrolin.anymore.service.account.domain.AccountTaskKind
import com.syrolin.anymore.service.account.domain.AccountTaskStatus

object Contract {
    /**
     * The defaults form the initial snapshot: isLoading is true, the task list is empty, and
     * claimingTask and userMessage are null.
     */
    data class State(
        val isLoading: Boolean = true,
        val enabled: Boolean = false,
        val totalRewardDisplay: String = "",
        val voucherValidDays: Int = 0,
        val tasks: List<TaskUi> = emptyList(),
        val claimingTask: AccountTaskKind? = null,
        val userMessage: UserMessage? = null,
    )

    data class TaskUi(
        val task: AccountTaskKind,
        val title: String,
        val description: String,
        val action: AccountTaskAction,
        val status: AccountTaskStatus,
        val lockReason: String,
        val rewardDisplay: String,
    )

    sealed interface Event {
        data object Refresh : Event
        data class OpenTask(val task: AccountTaskKind) : Event
        data class Claim(val task: AccountTaskKind) : Event
        data object DismissMessage : Event
    }

    sealed interface Effect {
        data object NavigateBindPhone : Effect
        data object NavigateIdentity : Effect
        data class ShowInfo(val text: String) : Effect
        data object ShowClaimSuccess : Effect
        data object ShowLoadFailed : Effect
    }

    /**
     * Unlike an Effect, a UserMessage is part of State, so it persists until a new State replaces
     * it.
     */
    sealed interface UserMessage {
        data object LoadFailed : UserMessage
        data class RemoteError(val text: String) : UserMessage
    }
}
