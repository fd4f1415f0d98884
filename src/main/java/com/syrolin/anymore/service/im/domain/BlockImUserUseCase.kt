/*
 * Forwards a block request for one peer uid straight to the repository.
 */
package com.syrolin.anymore.service.im.domain

import com.syrolin.lib.foundation.AppResult

/** 拉黑用户。 */
class BlockImUserUseCase(private val repository: Repository) {
    suspend operator fun invoke(peerUid: String): AppResult<Unit, String> = repository.blockUser(peerUid)
}
