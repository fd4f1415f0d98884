/*
 * Fetches IM login info from the repository with no arguments and returns its result unchanged.
 */
package com.syrolin.anymore.service.im.domain

import com.syrolin.lib.foundation.AppResult

/**
 * 取 IM 登录信息。
 */
class GetImLoginInfoUseCase(private val repository: Repository) {
    suspend operator fun invoke(): AppResult<ImLoginInfo, String> = repository.fetchLoginInfo()
}
