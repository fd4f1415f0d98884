/*
 * Runs a relations list screen that has four tabs: it keeps the screen state in a StateFlow and
 * sends one-time messages through a SharedFlow. Every UI event goes through onEvent. Loads ask
 * listRelationsUseCase for a page at a cursor, map each item with toUi for the current tab's type,
 * and pass the rows through enrichUsers before writing them to state. The two load jobs share
 * nextCursor: a first-page load cancels any running load and resets the cursor, and paging
 * continues from whatever cursor the last successful page returned. Follow, unfollow and unblock
 * mark the row's uid as busy while the request runs, then patch the list or reload it.
 */
package com.syrolin.anymore.feature.relations.ui

import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.user.domain.FollowByUsernameUseCase
import com.syrolin.anymore.service.user.domain.ListRelationsUseCase
import com.syrolin.anymore.service.user.domain.ProfileBatchUseCase
import com.syrolin.anymore.service.user.domain.RelationType
import com.syrolin.anymore.service.user.domain.UnblockByUidUseCase
import com.syrolin.anymore.service.user.domain.UnfollowByUsernameUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Relations 页面协调器。 */
class ViewModel(
    private val listRelationsUseCase: ListRelationsUseCase,
    private val profileBatchUseCase: ProfileBatchUseCase,
    private val followByUsernameUseCase: FollowByUsernameUseCase,
    private val unfollowByUsernameUseCase: UnfollowByUsernameUseCase,
    private val unblockByUidUseCase: UnblockByUidUseCase,
    initialTabIndex: Int = 0,
) : androidx.lifecycle.ViewModel() {

    /**
     * Cursor sent for the next page. It is reset to 0 when a first-page load starts and then taken
     * from each successful page response. A null page also sets it to 0, so loadNextPage reads 0
     * as "nothing to page from".
     */
    private var nextCursor: Long = 0L

    /** The first-page load running, cancelled by the next one so an older tab's rows never land. */
    private var loadJob: Job? = null

    /** The next-page load running, cancelled by a first-page load so its page joins no other list. */
    private var loadMoreJob: Job? = null

    /**
     * An out-of-range starting tab is clamped, so 5 becomes 3 and -1 becomes 0.
     */
    private val _state = MutableStateFlow(Contract.State(selectedTabIndex = initialTabIndex.coerceIn(0, 3)))
    /** 当前页面状态。 */
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * This flow has no replay and no buffer, so emit waits for current collectors, and a message
     * emitted while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>()
    /** 一次性副作用。 */
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    init {
        // Loads the first page of the starting tab as soon as the ViewModel is built, without the
        // refresh indicator.
        loadFirstPage(refreshing = false)
    }

    /** 处理协议事件入口。 */
    fun onEvent(event: Contract.Event) {
        when (event) {
            is Contract.Event.SelectTab -> {
                // The tab is written before the load because loadFirstPage reads the tab type from
                // state inside its coroutine.
                _state.update { it.copy(selectedTabIndex = event.index) }
                loadFirstPage(refreshing = false)
            }

            Contract.Event.Refresh -> loadFirstPage(refreshing = true)
            Contract.Event.LoadMore -> loadNextPage()
            is Contract.Event.Follow -> follow(event.username, event.uid)
            is Contract.Event.Unfollow -> unfollow(event.username, event.uid)
            is Contract.Event.Unblock -> unblock(event.uid)
        }
    }

    private fun currentTabType(): RelationType = Contract.tabIndexToType(_state.value.selectedTabIndex)

    /**
     * Starts a first-page load for the current tab. With refreshing true, only isRefreshing is
     * set. Otherwise isLoading is set only when the list is empty: a tab switch over 20 existing
     * rows shows neither flag and keeps those rows until the new page replaces them.
     */
    private fun loadFirstPage(refreshing: Boolean) {
        // Both jobs are cancelled, so a page for the previous tab or cursor cannot overwrite or
        // append to this load's result.
        loadJob?.cancel()
        loadMoreJob?.cancel()
        loadJob = viewModelScope.launch {
            nextCursor = 0L
            _state.update {
                it.copy(
                    isLoading = !refreshing && it.users.isEmpty(),
                    isRefreshing = refreshing,
                    isLoadingMore = false,
                    errorMessage = null,
                )
            }
            // The type is read inside the coroutine, after the state update, so it matches the tab
            // selected when this load began.
            val type = currentTabType()
            when (val result = listRelationsUseCase(type, cursor = 0L)) {
                is AppResult.Success -> {
                    val page = result.data
                    nextCursor = page?.nextCursor ?: 0L
                    val users = page?.list.orEmpty()
                        .map { it.toUi(type) }
                        .enrichUsers()
                    // The new page replaces the whole list instead of appending. errorMessage
                    // stays null, since the update above already cleared it.
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            hasMore = page?.hasMore == true,
                            users = users,
                        )
                    }
                }
                is AppResult.Failure -> {
                    // On failure the existing rows stay. The remote error text is shown when it is
                    // non-blank, and the generic LoadFailed message otherwise.
                    val error = result.error
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            errorMessage = if (!error.isNullOrBlank()) Contract.UserMessage.RemoteError(error) else Contract.UserMessage.LoadFailed,
                        )
                    }
                }
                is AppResult.Exception -> {
                    // Exceptions always show LoadFailed; their details never reach the UI.
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            errorMessage = Contract.UserMessage.LoadFailed,
                        )
                    }
                }
            }
        }
    }

    private fun loadNextPage() {
        val state = _state.value
        // The guard reads a snapshot before the coroutine sets isLoadingMore. It skips paging
        // during a first load, a page load already running, or after the last page. A cursor of 0
        // asks for the first page again: a first-page load (a refresh or a tab switch) running or
        // failed has reset it, so paging waits for that load's page.
        if (state.isLoading || state.isLoadingMore || !state.hasMore || nextCursor == 0L) return
        // The busy flag is set inside the coroutine, so two LoadMore events in a row can both pass
        // the guard before either one sets it.
        loadMoreJob = viewModelScope.launch {
            _state.update { it.copy(isLoadingMore = true) }
            val type = currentTabType()
            // Sends the cursor stored by the last successful page. The tab type is read again in
            // case it changed.
            when (val result = listRelationsUseCase(type, cursor = nextCursor)) {
                is AppResult.Success -> {
                    val page = result.data
                    nextCursor = page?.nextCursor ?: 0L
                    val users = page?.list.orEmpty()
                        .map { it.toUi(type) }
                        .enrichUsers()
                    // The page is appended to the rows already shown. Rows are not checked for
                    // duplicates.
                    _state.update {
                        it.copy(
                            isLoadingMore = false,
                            hasMore = page?.hasMore == true,
                            users = it.users + users,
                        )
                    }
                }
                is AppResult.Failure, is AppResult.Exception -> {
                    // A failed page leaves nextCursor and hasMore unchanged, so the next LoadMore
                    // retries the same cursor. No message is shown.
                    _state.update { it.copy(isLoadingMore = false) }
                }
            }
        }
    }

    /**
     * Adds profile data to the rows using one batch call for the uids the list reports as needing
     * it. It returns the list unchanged when no rows need enrichment, when the uid list is empty,
     * or when the call fails, so a load never fails because of enrichment. Briefs are looked up by
     * uid (if two briefs share a uid, the last one wins), and rows without a brief are kept as
     * they are.
     */
    private suspend fun List<Contract.RelationUserUi>.enrichUsers(): List<Contract.RelationUserUi> {
        if (!needsProfileEnrichment()) return this
        val uids = uidsNeedingProfileEnrichment()
        if (uids.isEmpty()) return this
        return when (val result = profileBatchUseCase(uids)) {
            is AppResult.Success -> result.data.orEmpty().associateBy { it.uid }.let { briefs ->
                map { item -> briefs[item.uid]?.let { brief -> item.mergeProfile(brief) } ?: item }
            }
            is AppResult.Failure, is AppResult.Exception -> this
        }
    }

    /**
     * Follows by username but tracks the busy row by uid. On the Followers tab the row is updated
     * in place to mutual with an Unfollow action. On any other tab the list reloads with the
     * refresh indicator, because the new relation can change which rows belong there.
     */
    private fun follow(username: String, uid: String) {
        viewModelScope.launch {
            setActionLoading(uid, true)
            when (val result = followByUsernameUseCase(username)) {
                is AppResult.Success -> {
                    setActionLoading(uid, false)
                    // The tab is read after the request finishes, so a tab switch made during the
                    // request decides whether the row is patched or the list reloads.
                    if (currentTabType() == RelationType.Followers) {
                        _state.update { state ->
                            state.copy(
                                users = state.users.map { user ->
                                    if (user.uid == uid) {
                                        user.copy(
                                            mutual = true,
                                            action = Contract.RelationAction.Unfollow,
                                        )
                                    } else {
                                        user
                                    }
                                },
                            )
                        }
                    } else {
                        loadFirstPage(refreshing = true)
                    }
                    // The success message is emitted after the state change, so the list already
                    // shows the new relation when the message appears.
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.FollowSuccess))
                }
                is AppResult.Failure -> {
                    setActionLoading(uid, false)
                    // A blank error becomes null, so the generic FollowFailed message is used
                    // instead of an empty remote error.
                    val reason = result.error?.ifBlank { null }
                    _effect.emit(
                        Contract.Effect.ShowMessage(
                            reason?.let(Contract.UserMessage::RemoteError) ?: Contract.UserMessage.FollowFailed
                        )
                    )
                }
                is AppResult.Exception -> {
                    setActionLoading(uid, false)
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.FollowFailed))
                }
            }
        }
    }

    /**
     * On the Followers tab the row stays and switches back to a non-mutual FollowBack action. On
     * every other tab the row is removed locally without a reload.
     */
    private fun unfollow(username: String, uid: String) {
        viewModelScope.launch {
            setActionLoading(uid, true)
            when (val result = unfollowByUsernameUseCase(username)) {
                is AppResult.Success -> {
                    setActionLoading(uid, false)
                    val type = currentTabType()
                    _state.update { state ->
                        state.copy(
                            users = if (type == RelationType.Followers) {
                                state.users.map { user ->
                                    if (user.uid == uid) {
                                        user.copy(
                                            mutual = false,
                                            action = Contract.RelationAction.FollowBack,
                                        )
                                    } else {
                                        user
                                    }
                                }
                            } else {
                                // This removes every row with the uid, including duplicates that
                                // paging may have appended.
                                state.users.filterNot { it.uid == uid }
                            },
                        )
                    }
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.UnfollowSuccess))
                }
                is AppResult.Failure -> {
                    setActionLoading(uid, false)
                    val reason = result.error?.ifBlank { null }
                    _effect.emit(
                        Contract.Effect.ShowMessage(
                            reason?.let(Contract.UserMessage::RemoteError) ?: Contract.UserMessage.UnfollowFailed
                        )
                    )
                }
                is AppResult.Exception -> {
                    setActionLoading(uid, false)
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.UnfollowFailed))
                }
            }
        }
    }

    /**
     * Unblocks by uid. On success the row is removed from whichever tab is showing.
     */
    private fun unblock(uid: String) {
        viewModelScope.launch {
            setActionLoading(uid, true)
            when (val result = unblockByUidUseCase(uid)) {
                is AppResult.Success -> {
                    setActionLoading(uid, false)
                    _state.update { state -> state.copy(users = state.users.filterNot { it.uid == uid }) }
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.UnblockSuccess))
                }
                is AppResult.Failure -> {
                    setActionLoading(uid, false)
                    val reason = result.error?.ifBlank { null }
                    _effect.emit(
                        Contract.Effect.ShowMessage(
                            reason?.let(Contract.UserMessage::RemoteError) ?: Contract.UserMessage.UnblockFailed
                        )
                    )
                }
                is AppResult.Exception -> {
                    setActionLoading(uid, false)
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.UnblockFailed))
                }
            }
        }
    }

    /**
     * Adds the uid to actionLoadingUids while a request runs and removes it when the request ends.
     * Each branch of follow, unfollow and unblock clears the uid before emitting its message.
     */
    private fun setActionLoading(uid: String, loading: Boolean) {
        _state.update {
            it.copy(
                actionLoadingUids = if (loading) {
                    it.actionLoadingUids + uid
                } else {
                    it.actionLoadingUids - uid
                },
            )
        }
    }

}
