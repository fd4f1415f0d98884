/*
 * Exposes menu-entry state for the account task list as a StateFlow. Creating the view model
 * fetches once, then fetches again on every signal from AccountTaskMenuRefresh; each fetch runs in
 * viewModelScope and stops when the view model is cleared.
 */
package com.syrolin.anymore.feature.account.ui.accounttask

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.service.account.domain.AccountTaskStatus
import com.syrolin.lib.foundation.AppResult

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 驱动「我」页菜单项「小号任务汇编」的待完成胶囊：记录任务列表的 enabled 开关，
 * 以及是否存在非 Claimed（待完成）的任务。拉取出错时保守按 enabled=true 处理。
 */
class ProfileAccountTaskMenuViewModel : ViewModel() {
    private val _state = MutableStateFlow(AccountTaskMenuState())
    val state: StateFlow<AccountTaskMenuState> = _state.asStateFlow()

    init {
        refresh()
        // 收到外部刷新请求时重新拉取。
        viewModelScope.launch {
            // collect suspends for as long as the scope is active, so it needs its own launch,
            // separate from the first refresh.
            AccountTaskMenuRefresh.requests.collect { refresh() }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            when (val result = AccountWiring.getAccountTaskListUseCase()) {
                is AppResult.Success -> {
                    val data = result.data
                    // A null payload yields false for both values; hasPending is also false for an
                    // empty list, and true when, for example, one of three tasks is not Claimed.
                    val enabled = data?.enabled == true
                    val hasPending = data?.tasks?.any { it.status != AccountTaskStatus.Claimed } == true
                    // Positional arguments fill the first two constructor parameters of
                    // AccountTaskMenuState in declaration order.
                    _state.update { it.copy(enabled, hasPending) }
                }
                // 拉取出错：只降级不弹 toast；保守按 enabled=true 处理，不让后端异常静默吞掉入口。
                else -> {
                    _state.update { it.copy(showEntry = true) }
                }
            }
        }
    }
}
