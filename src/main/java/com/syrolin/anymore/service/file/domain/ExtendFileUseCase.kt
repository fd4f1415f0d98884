/*
 * Forwards a file id and a day count to repository.extendFile as plain ints rather than an input
 * object, and returns its AppResult.
 */
package com.syrolin.anymore.service.file.domain

import com.syrolin.lib.foundation.AppResult

class ExtendFileUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(fileId: Int, extendDays: Int): AppResult<Unit, String> {
        return repository.extendFile(fileId, extendDays)
    }
}
