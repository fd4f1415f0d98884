/*
 * Turns launcher events into runs of the bootstrap use case, exposing loading and error state as a
 * StateFlow and navigation as one-shot effects. Check and RetryClick both start the same run. On
 * failure the screen stays on the error message. On Ready, loading is cleared and exactly one
 * navigation effect is emitted, chosen by the login flag.
 */
package com.syrolin.anymore.feature.launcher.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.launcher.domain.BootstrapResult
import com.syrolin.anymore.feature.launcher.domain.UseCase
import com.syrolin.anymore.service.api.provider.CertificateApiProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LauncherViewModel(
    private val useCase: UseCase
) : ViewModel() {
    /**
     * Starts loading with no error, matching what each run resets to.
     */
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * With replay 0 and no extra buffer, emit suspends until current collectors take the effect
     * and drops it if none are collecting, so navigation is seen only by a collector active at
     * that moment.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>(replay = 0)
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    /**
     * 统一事件入口。
     */
    fun onEvent(event: Contract.Event) {
        when (event) {
            is Contract.Event.Check -> {
                check()
            }

            is Contract.Event.RetryClick -> {
                check()
            }
        }
    }

    /**
     * 执行启动流程中的两阶段证书准备：
     * - Phase 1: 尝试加载本地证书并注册业务请求层，然后继续。
     * - Phase 2: 与远程同步证书，注册并校验后保存，拉取失败时回退到本地证书。
     *
     * 用-如果存在有效登录记录，则进入Main 否则 Auth
     *
     */
    private fun check() {
        // Each event launches a separate coroutine, and a retry does not cancel an earlier run.
        viewModelScope.launch {
            // Clearing errorMessage here hides a previous failure while a retry is in progress.
            _state.update { it.copy(isLoading = true, errorMessage = null) }
            //注册证书接口
            CertificateApiProvider.register()
            val result = useCase.invoke()
            when (result) {
                is BootstrapResult.CertificateFailed -> {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    }
                }

                is BootstrapResult.Ready -> {
                    _state.update {
                        it.copy(isLoading = false)
                    }
                    //如果存在有效登陆缓存则导航至主页 否则则直接至auth
                    if (result.hasValidLogin) {
                        _effect.emit(Contract.Effect.NavigateToMain)
                    } else {
                        _effect.emit(Contract.Effect.NavigateToAuth)
                    }
                }
            }

        }
    }
}
