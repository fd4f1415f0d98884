/*
 * Keeps the change-password form in a StateFlow, updates it from UI events, and checks the input
 * when Submit arrives. Valid input goes to the account update-password use case in a coroutine. On
 * success a one-shot logout effect is emitted through a SharedFlow; otherwise an error key is
 * written to state.
 */
package com.syrolin.anymore.feature.account.ui.changepassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.service.account.domain.UpdatePasswordInput
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [Contract] 规则：
 * 1. 改密码页面在点击提交按钮后，只有满足最基本输入正确才能触发提交请求。
 * 2. ViewModel 只通过 [AccountWiring.updatePasswordUseCase] 调用 Use Case。
 * 3. 改密码成功后，发送退出登录的 effect。
 *
 * 输入规则：
 * - 所有密码不能小于 6 个字符。
 * - 新密码与确认密码必须相同。
 */
class ChangePasswordViewModel : ViewModel() {

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * With no replay, LogoutAfterSuccess reaches only collectors already subscribed when it is
     * emitted.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>()
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    fun onEvent(event: Contract.Event) {
        when (event) {
            is Contract.Event.OldPasswordChange -> _state.update {
                // Editing any field clears the shown error, so an old validation message goes away
                // as soon as the user types.
                it.copy(oldPassword = event.value, errorMessage = null)
            }
            is Contract.Event.NewPasswordChange -> _state.update {
                it.copy(newPassword = event.value, errorMessage = null)
            }
            is Contract.Event.ConfirmPasswordChange -> _state.update {
                it.copy(confirmPassword = event.value, errorMessage = null)
            }
            Contract.Event.Submit -> submit()
            Contract.Event.ClearError -> _state.update { it.copy(errorMessage = null) }
        }
    }

    private fun submit() {
        // The request below uses this snapshot, even if the fields change while the coroutine
        // runs.
        val current = _state.value
        // The length check runs first, so old "abc" with new and confirm "abcdef" reports the
        // minimum-length key, not a mismatch.
        if (!meetsMinimumInput(current)) {
            _state.update { it.copy(errorMessage = ERROR_PASSWORD_MIN) }
            return
        }
        // Plain string equality, so it is case-sensitive and whitespace counts.
        if (current.newPassword != current.confirmPassword) {
            _state.update { it.copy(errorMessage = ERROR_PASSWORD_MISMATCH) }
            return
        }

        viewModelScope.launch {
            _state.update { it.copy(isSubmitting = true, errorMessage = null) }
            val result = AccountWiring.updatePasswordUseCase(
                UpdatePasswordInput(
                    oldPassword = current.oldPassword,
                    newPassword = current.newPassword,
                    confirmPassword = current.confirmPassword
                )
            )
            // The busy flag is cleared before branching, so every result type resets it.
            _state.update { it.copy(isSubmitting = false) }

            when (result) {
                is AppResult.Success -> _effect.emit(Contract.Effect.LogoutAfterSuccess)
                is AppResult.Failure -> _state.update {
                    // A null or blank server error falls back to the generic key, so "  " becomes
                    // ERROR_SUBMIT_FAILED.
                    it.copy(errorMessage = result.error?.ifBlank { ERROR_SUBMIT_FAILED } ?: ERROR_SUBMIT_FAILED)
                }
                is AppResult.Exception -> _state.update {
                    // Any exception maps to the network key, whatever its cause.
                    it.copy(errorMessage = ERROR_NETWORK)
                }
            }
        }
    }

    /**
     * 旧密码、新密码和确认密码是否都达到最小长度。
     */
    fun meetsMinimumInput(state: Contract.State): Boolean =
        listOf(state.oldPassword, state.newPassword, state.confirmPassword)
            .all { it.length >= MIN_PASSWORD_LENGTH }

    companion object {
        const val MIN_PASSWORD_LENGTH = 6

        /**
         * UI 层错误文案使用的稳定可本地化 key。
         */
        const val ERROR_PASSWORD_MIN = "__password_min__"
        /**
         * These keys are stored in errorMessage for the UI to turn into localized text.
         */
        const val ERROR_PASSWORD_MISMATCH = "__password_mismatch__"
        const val ERROR_SUBMIT_FAILED = "__submit_failed__"
        const val ERROR_NETWORK = "__network__"
    }
}
