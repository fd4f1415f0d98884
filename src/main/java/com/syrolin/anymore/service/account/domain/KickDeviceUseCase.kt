/*
 * Kicks a login session unless it is the current device, checking the loaded device list before
 * delegating to the repository.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class KickDeviceUseCase(
    private val repository: Repository,
    private val getLoginDevicesUseCase: GetLoginDevicesUseCase,
) {
    suspend operator fun invoke(input: KickDeviceInput): AppResult<Unit, String> =
        when (val result = getLoginDevicesUseCase()) {
            is AppResult.Success -> {
                val devices = result.data
                // Blocks only when an entry both matches the id and is flagged current; for
                // example, sessionId 5 on a non-current device 5, or an unknown id, still goes to
                // the repository.
                val currentDevice =
                    devices?.firstOrNull { device -> device.id == input.sessionId && device.isCurrentDevice }
                if (currentDevice != null) {
                    AppResult.Failure("不能踢出当前设备")
                } else {
                    repository.kickDevice(input)
                }
            }

            is AppResult.Failure -> AppResult.Failure(result.error)
            is AppResult.Exception -> AppResult.Exception(result.throwable)
        }
}
