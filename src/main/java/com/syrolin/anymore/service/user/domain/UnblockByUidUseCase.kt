/*
 * Use case that unblocks a peer by uid through Repository.unblockByUid, returning its AppResult
 * unchanged.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class UnblockByUidUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(peerUid: String): AppResult<Unit, String> {
        return repository.unblockByUid(peerUid)
    }
}
