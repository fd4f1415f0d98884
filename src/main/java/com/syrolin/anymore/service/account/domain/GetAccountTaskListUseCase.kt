/*
 * Loads the account task list from the repository, returning an AccountTaskList on success or an
 * error string.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class GetAccountTaskListUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(): AppResult<AccountTaskList, String> = repository.getAccountTaskList()
}
