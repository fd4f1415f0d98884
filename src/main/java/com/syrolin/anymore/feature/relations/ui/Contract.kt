/*
 * Defines the state, events and one-off effects for a user relations screen. The screen reads an
 * immutable State, sends Event values, and receives Effect.ShowMessage for transient messages.
 * Each row in the user list carries a RelationAction. tabIndexToType turns the selected tab index
 * into a RelationType.
 */
package com.syrolin.anymore.feature.relations.ui

import com.syrolin.anymore.service.user.domain.RelationType

object Contract {

    enum class RelationAction {
        Unfollow,
        FollowBack,
        Unblock
    }

    data class RelationUserUi(
        val uid: String,
        val username: String,
        val nickname: String,
        val avatar: String,
        val signature: String = "",
        val mutual: Boolean = false,
        val followAt: Long = 0,
        val action: RelationAction
    )

    sealed interface UserMessage {
        data object LoadFailed : UserMessage
        data object UnfollowSuccess : UserMessage
        data object UnfollowFailed : UserMessage
        data object FollowSuccess : UserMessage
        data object FollowFailed : UserMessage
        data object UnblockSuccess : UserMessage
        data object UnblockFailed : UserMessage
        /**
         * Unlike the fixed messages above, this one carries free text.
         */
        data class RemoteError(val text: String) : UserMessage
    }

    /**
     * isLoading defaults to true, so a freshly built State starts out loading. Because
     * actionLoadingUids is a set, each uid can be marked as busy at most once.
     */
    data class State(
        val selectedTabIndex: Int = 0,
        val isLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val isLoadingMore: Boolean = false,
        val hasMore: Boolean = false,
        val users: List<RelationUserUi> = emptyList(),
        val actionLoadingUids: Set<String> = emptySet(),
        val errorMessage: UserMessage? = null
    )

    sealed interface Event {
        data object Refresh : Event
        data object LoadMore : Event
        data class SelectTab(val index: Int) : Event
        data class Unfollow(val username: String, val uid: String) : Event
        data class Follow(val username: String, val uid: String) : Event
        data class Unblock(val uid: String) : Event
    }

    sealed interface Effect {
        data class ShowMessage(val message: UserMessage) : Effect
    }

    /**
     * Index 0, and any unmapped index such as 7 or -1, falls back to Following, so this never
     * throws.
     */
    fun tabIndexToType(index: Int): RelationType {
        return when (index) {
            1 -> RelationType.Followers
            2 -> RelationType.Friends
            3 -> RelationType.Blocklist
            else -> RelationType.Following
        }
    }
}
