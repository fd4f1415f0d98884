/*
 * Drives the account task screen. It loads the task list through the account use case into one
 * immutable State and turns user events into state changes or one-shot effects. State holds the
 * tasks, the loading flag, the task being claimed and any message, while the effect flow carries
 * navigation and toast requests. Loading runs once on construction and again after each successful
 * claim, and only one claim can run at a time.
 */
package com.syrolin.anymore.feature.account.ui.accounttask

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syrolin.anymore.feature.account.ui.hero.ProfileHeroRefresh
import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.service.account.domain.AccountTaskAction
import com.syrolin.anymore.service.account.domain.AccountTaskKind
import com.syrolin.anymore.service.account.domain.AccountTaskStatus
import com.syrolin.anymore.service.traffic.TrafficWiring
import com.syrolin.lib.foundation.AppResult

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** 账号任务页 ViewModel：加载列表与单项领取。 */
class AccountTaskViewModel : ViewModel() {
  private val _state = MutableStateFlow(Contract.State())
  val state: StateFlow<Contract.State> = _state.asStateFlow()

  /**
   * With no replay, effects emitted while nothing collects are lost. The one-slot buffer lets a
   * single pending effect be emitted without waiting for a slow collector.
   */
  private val _effect = MutableSharedFlow<Contract.Effect>(extraBufferCapacity = 1)
  val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

  /**
   * Starts loading at construction, so the screen gets data without sending Refresh first.
   */
  init {
    load()
  }

  fun onEvent(event: Contract.Event) {
    when (event) {
      Contract.Event.Refresh -> load()
      is Contract.Event.Claim -> claim(event.task)
      Contract.Event.DismissMessage ->
        _state.update { it.copy(userMessage = null) }
      is Contract.Event.OpenTask -> openTask(event.task)
    }
  }

  private fun openTask(task: AccountTaskKind) {
    // An event for a task not in the current list is ignored, for example one sent before the
    // first load finishes.
    val ui = _state.value.tasks.firstOrNull { it.task == task } ?: return
    when (ui.status) {
      AccountTaskStatus.Locked -> viewModelScope.launch { _effect.emit(Contract.Effect.NavigateBindPhone) }
      AccountTaskStatus.Todo -> viewModelScope.launch {
        when (ui.action) {
          AccountTaskAction.BindPhone -> _effect.emit(Contract.Effect.NavigateBindPhone)
          AccountTaskAction.VerifyIdentity -> _effect.emit(Contract.Effect.NavigateIdentity)
          AccountTaskAction.Unknown -> Unit
        }
      }
      else -> Unit
    }
  }

  private fun load() {
    viewModelScope.launch {
      // The loading flag is set only when the list is empty. A refresh after a claim keeps the old
      // tasks visible and shows no loading.
      _state.update { it.copy(isLoading = it.tasks.isEmpty(), userMessage = null) }
      when (val result = AccountWiring.getAccountTaskListUseCase()) {
        is AppResult.Success -> {
          val data = result.data
          // Both null data and enabled == false lead to the else branch, which marks the feature
          // disabled and clears the tasks.
          if (data?.enabled == true) {
            _state.update {
              it.copy(
                isLoading = false,
                enabled = true,
                totalRewardDisplay = data.totalBytesDisplay,
                voucherValidDays = data.voucherValidDays,
                tasks = data.tasks.map { item ->
                  Contract.TaskUi(
                    task = item.task,
                    title = item.title,
                    description = item.description,
                    action = item.action,
                    status = item.status,
                    lockReason = item.lockReason,
                    rewardDisplay = item.rewardDisplay,
                  )
                },
              )
            }
          } else {
            _state.update { it.copy(isLoading = false, enabled = false, tasks = emptyList()) }
          }
        }
        is AppResult.Failure -> {
          // A null error becomes an empty string. The same text goes to a one-shot toast and to
          // the lasting userMessage.
          val msg = result.error.orEmpty()
          _effect.emit(Contract.Effect.ShowInfo(msg))
          _state.update {
            it.copy(
              isLoading = false,
              userMessage = Contract.UserMessage.RemoteError(msg),
            )
          }
        }
        is AppResult.Exception -> {
          _effect.emit(Contract.Effect.ShowLoadFailed)
          _state.update {
            it.copy(
              isLoading = false,
              userMessage = Contract.UserMessage.LoadFailed,
            )
          }
        }
      }
    }
  }

  private fun claim(task: AccountTaskKind) {
    // Checks the current value before launching, so a Claim for any task is dropped while another
    // claim is in progress.
    if (_state.value.claimingTask != null) return
    viewModelScope.launch {
      _state.update { it.copy(claimingTask = task, userMessage = null) }
      when (val result = AccountWiring.claimAccountTaskUseCase(task)) {
        is AppResult.Success -> {
          // The balance result is not used here. The two notify calls let other views refresh
          // after the claim.
          TrafficWiring.getBalanceUseCase()
          ProfileHeroRefresh.notifyChanged()
          AccountTaskMenuRefresh.notifyChanged()
          _effect.emit(Contract.Effect.ShowClaimSuccess)
          // Clears the claiming task before reloading, so new claims are accepted while the list
          // refreshes.
          _state.update { it.copy(claimingTask = null) }
          load()
        }
        is AppResult.Failure -> {
          val msg = result.error.orEmpty()
          _effect.emit(Contract.Effect.ShowInfo(msg))
          _state.update {
            it.copy(
              claimingTask = null,
              userMessage = Contract.UserMessage.RemoteError(msg),
            )
          }
        }
        is AppResult.Exception -> {
          _effect.emit(Contract.Effect.ShowLoadFailed)
          _state.update {
            it.copy(
              claimingTask = null,
              userMessage = Contract.UserMessage.LoadFailed,
            )
          }
        }
      }
    }
  }
}
